/*
 * Checked exception thrown before connecting when the device has no connected active network.
 */
package com.pellevel.excption;

/**
 * 没有可用的网络连接
 */
public class NoNetworkActivityException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoNetworkActivityException(String message) {
        super(message);
    }
}
