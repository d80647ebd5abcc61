package com.solverel.common.entity;

/**
 * The user-info body; its result is the user's contact and order details.
 */
public class UserInfoBean {
    private com.solverel.common.entity.responses.message.UserInfoBean result;

    public com.solverel.common.entity.responses.message.UserInfoBean getResult() {
        return result;
    }
}
