package com.solverel.common.entity.responses.user;

import com.solverel.common.entity.responses.message.UserInfoBean;

/**
 * The user info of UserPresenter.getUserInfo: the same body as the user info of the "mine" page.
 */
public class UserInfoResponse extends UserInfoBean {
}
