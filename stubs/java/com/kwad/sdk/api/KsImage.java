// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsImage {
    public boolean isValid() { return false; }
    public java.net.URL getImageUrl() { return null; }
}
