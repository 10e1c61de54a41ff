// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public void setAdnMaterialType(int a0) { }
    public void setAdnName(java.lang.String a0) { }
    public void setAdnType(int a0) { }
    public void setWinEcpm(int a0) { }
}
