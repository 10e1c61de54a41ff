// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class WindAdError {
    public String getErrorCode() { return null; }
    public int getMessage() { return 0; }
}
