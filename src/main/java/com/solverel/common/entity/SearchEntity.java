/*
 * Two small keyword holders: SearchHotBean has no constructor or setter, while MySearchHotBean
 * takes its keyword in its constructor.
 */
package com.solverel.common.entity;

import java.io.Serializable;

public class SearchEntity {

    /**
     * Both nested classes are static, so they serialize without SearchEntity, which is not
     * Serializable, having to be serializable.
     */
    public static class SearchHotBean implements Serializable {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }

    public static class MySearchHotBean implements Serializable {
        private String keyword;

        public MySearchHotBean(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
