package com.solverel.common.entity.responses;

/**
 * The envelope of every Rx call of ApiService:
 * {"code": "...", "success": true, "login": true, "msg": "...", "sceneId": "...", "result": T}.
 * code is a String ("R23055", "R05004", ...).
 */
public class BaseResponse<T> {

    private String code;
    private boolean success;
    private boolean login;
    private String msg;
    private String sceneId;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
