// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad.ads;

public class WindInterstitialAd extends WindAd {
}
