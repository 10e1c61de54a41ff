// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsInitCallback {
    public void onFail(int code, java.lang.String msg) { }
    public void onSuccess() { }
}
