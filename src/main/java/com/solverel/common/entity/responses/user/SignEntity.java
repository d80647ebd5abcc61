/*
 * Sign-in state: the sign flag, score, money and the current date as text, the counts in countDto,
 * and a details list of title and detail pairs.
 */
package com.solverel.common.entity.responses.user;

import java.util.List;

public class SignEntity {
    /**
     * A primitive boolean, so it reads false whenever no value was set.
     */
    private boolean sign;
    private String score;
    private String money;
    private String currDate;
    private CountDtoBean countDto;
    private List<DetailsBean> details;

    public boolean isSign() {
        return sign;
    }

    public String getScore() {
        return score;
    }

    public String getMoney() {
        return money;
    }

    public String getCurrDate() {
        return currDate;
    }

    public CountDtoBean getCountDto() {
        return countDto;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Both counts are kept as strings, so comparing or adding them needs parsing first.
     */
    public static class CountDtoBean {
        private String count;
        private String signs;

        public String getCount() {
            return count;
        }

        public String getSigns() {
            return signs;
        }
    }

    public static class DetailsBean {
        private String title;
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
