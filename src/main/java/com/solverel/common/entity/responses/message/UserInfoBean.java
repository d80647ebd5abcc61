/*
 * Holds a user's profile summary: order counts by stage, total score, contact details, image path
 * and store data. Nothing is derived; every accessor reads or writes a single field, and hasCStore
 * has only a getter.
 */
package com.solverel.common.entity.responses.message;

public class UserInfoBean  {
	private int waitOrderNum;
	private int waitTakeNum;// 待收货数量

	/**
	 * No setter exists, so hasCStore stays false unless it is set by reflection such as
	 * deserialization.
	 */
	public boolean isHasCStore() {
		return hasCStore;
	}

	private boolean hasCStore;// 是否有C仓

	/**
	 * The score is kept as text, so callers doing arithmetic must parse it and handle a null or
	 * non-numeric value.
	 */
	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public int getWaitCommentsNum() {
		return waitCommentsNum;
	}

	public void setWaitCommentsNum(int waitCommentsNum) {
		this.waitCommentsNum = waitCommentsNum;
	}

	public int getWaitOrderNum() {
		return waitOrderNum;
	}

	public void setWaitOrderNum(int waitOrderNum) {
		this.waitOrderNum = waitOrderNum;
	}

	public int getWaitPayNum() {
		return waitPayNum;
	}

	public void setWaitPayNum(int waitPayNum) {
		this.waitPayNum = waitPayNum;
	}

	public int getWaitSendNum() {
		return waitSendNum;
	}

	public void setWaitSendNum(int waitSendNum) {
		this.waitSendNum = waitSendNum;
	}

	public int getWaitTakeNum() {
		return waitTakeNum;
	}

	public void setWaitTakeNum(int waitTakeNum) {
		this.waitTakeNum = waitTakeNum;
	}

	private String totalScore;//总积分
	private int waitCommentsNum;
	private int waitPayNum; //待支付数量
	private int waitSendNum;//待发货数量

	public int getReturnOrderNum() {
		return returnOrderNum;
	}

	public void setReturnOrderNum(int returnOrderNum) {
		this.returnOrderNum = returnOrderNum;
	}

	private int returnOrderNum;//退换货数量


	private String name;


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomMgr() {
		return customMgr;
	}

	public void setCustomMgr(String customMgr) {
		this.customMgr = customMgr;
	}

	public String getMgrTel() {
		return mgrTel;
	}

	public void setMgrTel(String mgrTel) {
		this.mgrTel = mgrTel;
	}

	/**
	 * A long keeps only digits: a leading zero or plus sign is lost, and an unset value reads as
	 * 0.
	 */
	public long getMobile() {
		return mobile;
	}

	public void setMobile(long mobile) {
		this.mobile = mobile;
	}

	private String customMgr;
	private String mgrTel;
	private long mobile;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private String path;//图片地址

	public String getEmchat() {
		return emchat;
	}

	public void setEmchat(String emchat) {
		this.emchat = emchat;
	}

	private String emchat;

	/**
	 * hasTel and tel are independent fields; nothing here keeps the flag in step with whether tel
	 * is set.
	 */
	public boolean isHasTel() {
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

	private String tel;//用于打电话

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	private String storeId;
}
