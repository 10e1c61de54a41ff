// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(java.lang.String a0, java.lang.String a1) { }
    public void setCustomController(com.sigmob.windad.WindCustomController a0) { }
}
