package com.norrafen.app.bean;

/**
 * Common reply of the partners: a code or status, a message and a data payload.
 */
public class BaseBean<T> {
    private int code;
    private int status;
    private int rspCode;
    private String msg;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
