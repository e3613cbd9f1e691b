/*
 * Stand-in for the platform framework's BusinessException (com.quanovio.plugin, not in this repository):
 * an unchecked exception carrying a message code and a message.
 */
package com.quanovio.plugin.base.exception;

public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String msgCode;

    public BusinessException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
