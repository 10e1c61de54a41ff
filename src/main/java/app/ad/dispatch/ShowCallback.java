/*
 * Receives the result of one cover show attempt and updates that Activity's CoverManager state,
 * ignoring any result whose token no longer matches showToken.
 */
package app.ad.dispatch;

import android.app.Activity;

import fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine;

public class ShowCallback implements IAdProviderEngine.LoadCallback {
    public final CoverManager.ActivityState state;
    public final Activity activity;
    public final int token;

    public ShowCallback(CoverManager.ActivityState activityState, int i, Activity activity) {
        this.state = activityState;
        this.token = i;
        this.activity = activity;
    }

    @Override // fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine.LoadCallback
    public void onSuccess() {
        // A mismatch means a newer attempt has started. On a match, shownOnce blocks further shows
        // for this Activity until its state is reset.
        if (state.showToken != token) {
            return;
        }
        state.shownOnce = true;
        state.showing = false;
        CoverManager.logMessage("showCover success -> mark shownOnce act=" + activity.getClass().getSimpleName());
    }

    @Override // fennelor.kidspaint.business.common.ad.v3.core.IAdProviderEngine.LoadCallback
    public void onFail(String msg) {
        if (state.showToken != token) {
            return;
        }
        // Clearing showing lets a later click retry the show.
        state.showing = false;
        String m = msg == null ? "" : msg;
        // A null message is treated as empty. A message containing one of these phrases also
        // clears prepared, so the next click prepares again.
        if (m.contains("not_ready") || m.contains("not prepared") || m.contains("no prepared")) {
            state.prepared = false;
        }
        CoverManager.logMessage("showCover fail -> keep can retry act=" + activity.getClass().getSimpleName() + " msg=" + msg);
    }
}
