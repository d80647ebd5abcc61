/*
 * Carries the login result: token fields mapped from the snake_case keys of a standard OAuth 2.0
 * token response, plus user name, user info, audit flag, phone data, message count and
 * authorities. Every method reads or writes one field.
 */
package com.solverel.common.entity.responses.user;

import com.google.gson.annotations.SerializedName;

/**
 * 登录实体
 */

public class LoginResponse {
	/**
	 * myinfo and loginUsername have getters but no setters, so only reflection such as
	 * deserialization fills them.
	 */
	private MyInfo myinfo;

	public String getLoginUsername() {
		return loginUsername;
	}

	private String loginUsername;//登录用户名

	public MyInfo getMyinfo() {
		return myinfo;
	}

	public boolean isAudit() {
		return audit;
	}

	public void setAudit(boolean audit) {
		this.audit = audit;
	}

	private boolean audit;

	public boolean isHasTel() {
		return hasTel;
	}

	/**
	 * Returns the same field as isHasTel; both names read hasTel.
	 */
	public boolean getHasTel(){
		return hasTel;
	}

	public void setHasTel(boolean hasTel) {
		this.hasTel = hasTel;
	}

	private boolean hasTel;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	private String tel;

	public int getMsgCount() {
		return msgCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	private int msgCount;



	private String scope;
	/**
	 * expires_in is kept as text, so callers must parse it before using it as a duration.
	 */
	@SerializedName("expires_in")
	private String expiresIn;
	@SerializedName("token_type")
	private String tokenType;
	@SerializedName("access_token")
	private String accessToken;


	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getTokenType() {
		return tokenType;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public Authority getAuthorities() {
		return authorities;
	}

	public void setAuthorities(Authority authorities) {
		this.authorities = authorities;
	}

	private Authority authorities;

}
