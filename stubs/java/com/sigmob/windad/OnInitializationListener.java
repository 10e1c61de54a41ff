// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class OnInitializationListener {
    public void onInitializationSuccess() { }
    public void onInitializationFail(java.lang.String s) { }
}
