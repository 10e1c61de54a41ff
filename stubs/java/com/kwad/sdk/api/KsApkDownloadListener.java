// Stand-in for the Kuaishou ad SDK: only the members the app calls.
package com.kwad.sdk.api;

public class KsApkDownloadListener {
    public void onIdle() { }
    public void onDownloadFailed() { }
    public void onDownloadFinished() { }
    public void onProgressUpdate(int progress) { }
    public void onInstalled() { }
    public void onDownloadStarted() { }
    public void onPaused(int progress) { }
}
