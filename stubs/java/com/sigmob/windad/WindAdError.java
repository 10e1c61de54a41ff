// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class WindAdError {
    public int getErrorCode() { return 0; }

    public String getMessage() { return ""; }
}
