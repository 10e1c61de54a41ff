package com.qq.e.comm.util;

/** Stand-in for the GDT (com.qq.e) ad SDK: an error with a message. */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
