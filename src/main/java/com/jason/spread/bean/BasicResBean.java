/*
 * Holds just the error and message of a reply, for requests whose answer has no data part.
 */
package com.jason.spread.bean;

/**
 * Reply that carries only the outcome.
 */
public class BasicResBean {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
