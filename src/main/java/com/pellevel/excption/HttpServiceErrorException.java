/*
 * Checked exception thrown when the server answers with any HTTP status other than 200.
 */
package com.pellevel.excption;

/**
 * 服务器返回了非成功的 HTTP 状态
 */
public class HttpServiceErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    public HttpServiceErrorException(String message) {
        super(message);
    }
}
