/*
 * Generic reply envelope with a numeric code, a message and a result of type T, all exposed
 * through getters only.
 */
package com.tencent.qcloud.tim.demo.bean;

public class BaseBean<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
