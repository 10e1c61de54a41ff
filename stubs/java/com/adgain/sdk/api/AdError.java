// Stand-in for the AdGain ad SDK: only the members the app calls.
package com.adgain.sdk.api;

public class AdError {
    private final int errorCode;
    private final String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
