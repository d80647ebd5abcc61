package com.calnora.cservice;

/**
 * The envelope of the car-service Rx calls: {"error": {"code": 0, "message": "...", "url": "..."},
 * "result": T}. Success is error.code == 0. Written in Java so that Kotlin callers see result and
 * error as platform types (they read both without null checks).
 */
public class CBaseReponseBody<T> {

    private ErrorBody error;
    private T result;

    public ErrorBody getError() {
        return error;
    }

    public T getResult() {
        return result;
    }

    public static class ErrorBody {
        private int code;
        private String message;
        private String url;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}
