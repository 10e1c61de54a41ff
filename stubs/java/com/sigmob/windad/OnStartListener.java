// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class OnStartListener {
    public void onStartSuccess() { }
    public void onStartFail(java.lang.String s) { }
}
