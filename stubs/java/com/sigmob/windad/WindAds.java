// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    public static com.sigmob.windad.WindAds sharedAds() { return SHARED; }
    public void setUserAge(int a0) { }
    public void setAdult(boolean a0) { }
    public void setPersonalizedAdvertisingOn(boolean a0) { }
    public void setSensorStatus(boolean a0) { }
    public void setIsAgeRestrictedUser(int a0) { }
    public void setUserGDPRConsentStatus(int a0) { }
    /**
     * Always reports success and ignores the options; the real SDK can report initialization
     * failure.
     */
    public void init(android.content.Context a0, com.sigmob.windad.WindAdOptions a1, com.sigmob.windad.OnInitializationListener a2) { standin.Main.post(a2::onInitializationSuccess); }
    public void start(com.sigmob.windad.OnStartListener a0) { standin.Main.post(a0::onStartSuccess); }
}
