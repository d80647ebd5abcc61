/*
 * A list of items with an int size. Each ListBean has a title, an image path, a term, an h5url and
 * its own ShareBean.
 */
package com.solverel.common.entity.responses.user;

import com.solverel.common.entity.responses.share.ShareBean;
import java.util.List;

public class WitnessTogether {
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Share data sits on each item rather than once on the list, so sharing uses the tapped item's
     * share.
     */
    public static class ListBean {
        private String title;
        private String path;
        private String term;
        private String h5url;
        private ShareBean share;

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public String getTerm() {
            return term;
        }

        public String getH5url() {
            return h5url;
        }

        public ShareBean getShare() {
            return share;
        }
    }
}
