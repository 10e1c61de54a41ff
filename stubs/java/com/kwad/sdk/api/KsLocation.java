// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsLocation {
    public KsLocation(double a0, double a1) { }
}
