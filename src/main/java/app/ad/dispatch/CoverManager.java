/*
 * Decides when a cover ad may be prepared and shown for an Activity, keeping one ActivityState per
 * Activity in a synchronized weak map. prepareCover and tryShowCoverOnClick first check that the
 * Activity is alive and that TimeRecorder allows ads, then post the AdCoverManager call to the
 * main thread. Each show attempt gets a fresh token, and the timeout runnable, the posted show and
 * ShowCallback change the state only while that token is still current. After a successful show
 * sets shownOnce, further clicks on that Activity return false until resetActivityState drops its
 * entry.
 */
package app.ad.dispatch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.time.TimeRecorder;
import ads2.AdCoverManager;

public final class CoverManager {
    public static final String ACTION_TAG = "DrawInterstitialClick";
    /**
     * Fifteen seconds after an attempt starts, the delayed runnable clears showing if no callback
     * has done so.
     */
    public static final long SHOW_TIMEOUT_MS = 15000;
    /**
     * Weak keys let an entry disappear once its Activity is garbage-collected; the synchronized
     * wrapper guards each single get or put, not a get followed by a put.
     */
    public static final Map<Activity, ActivityState> activityStates = Collections.synchronizedMap(new WeakHashMap<Activity, ActivityState>());
    /**
     * Prepare, show and timeout work is posted here, so it runs on the main looper in the order it
     * was posted.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Per-Activity flags: prepared means a prepare was posted and not undone, and showing means
     * the attempt numbered showToken is still waiting for a result.
     */
    public static class ActivityState {
        public boolean prepared;
        public boolean shownOnce;
        public boolean showing;
        /**
         * Raised by one for each show attempt; runnables and callbacks capture the value current
         * when they were created and do nothing once it has moved on.
         */
        public int showToken;
        /**
         * Start of the current attempt, read from elapsedRealtime, so changes to the wall clock do
         * not shift the timeout.
         */
        public long showStartMillis;

        public ActivityState() {
            this.prepared = false;
            this.showing = false;
            this.showStartMillis = 0;
            this.showToken = 0;
            this.shownOnce = false;
        }
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    // Log output is discarded in this build.
    public static void log(String msg) {
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    /**
     * Any Throwable from the TimeRecorder check counts as allowed, so a failing check never blocks
     * ads.
     */
    public static boolean isAdAllowed(Activity activity) {
        try {
            return new TimeRecorder(activity).isAfterHours();
        } catch (Throwable ignored) {
            return true;
        }
    }

    public static void prepareCover(final Activity activity) {
        if (!isActivityAlive(activity)) {
            log("prepareCover abort: activity not alive");
            return;
        }
        if (!isAdAllowed(activity)) {
            log("prepareCover skip: blocked by rule act=" + activity.getClass().getSimpleName());
            return;
        }
        ActivityState st = activityStates.get(activity);
        if (st == null) {
            st = new ActivityState();
            activityStates.put(activity, st);
            log("prepareCover init state act=" + activity.getClass().getSimpleName());
        }
        if (st.prepared) {
            log("prepareCover skip: already prepared act=" + activity.getClass().getSimpleName());
            return;
        }
        // Set before posting so repeat calls skip at once; the posted run clears it again for a
        // dead Activity, a blocked rule or an exception from AdCoverManager, letting a later call
        // retry.
        st.prepared = true;
        final ActivityState fst = st;
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Both checks repeat here because the Activity may have finished or the rule
                // changed before the main thread ran this.
                if (!isActivityAlive(activity)) {
                    fst.prepared = false;
                    return;
                }
                if (!isAdAllowed(activity)) {
                    fst.prepared = false;
                    log("prepareCover post skip: blocked by rule act=" + activity.getClass().getSimpleName());
                    return;
                }
                try {
                    log("call zads.cover (prepare) act=" + activity.getClass().getSimpleName());
                    AdCoverManager.coverActivity(activity);
                } catch (Throwable t) {
                    fst.prepared = false;
                    log("prepareCover exception: " + t.getMessage());
                }
            }
        });
    }

    /**
     * Removing the entry resets every flag; the next prepare or click creates a fresh state.
     */
    public static void resetActivityState(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStates.remove(activity);
        log("reset act=" + activity.getClass().getSimpleName());
    }

    /**
     * Returns true once a show attempt has been scheduled, not once the cover appears. Returns
     * false when the Activity is dead, ads are blocked, a show already succeeded or one is still
     * in flight.
     */
    public static boolean tryShowCoverOnClick(final Activity activity, final boolean isQuickly) {
        if (!isActivityAlive(activity)) {
            log("tryShowCoverOnClick abort: activity not alive");
            return false;
        }
        if (!isAdAllowed(activity)) {
            log("tryShowCoverOnClick skip: blocked by rule act=" + activity.getClass().getSimpleName());
            return false;
        }
        ActivityState st = activityStates.get(activity);
        if (st == null) {
            st = new ActivityState();
            activityStates.put(activity, st);
            log("tryShowCoverOnClick init state act=" + activity.getClass().getSimpleName());
        }
        // prepareCover posts its work before the show below is posted, and the main looper runs
        // them in that order, so AdCoverManager receives the prepare call first.
        if (!st.prepared) {
            log("tryShowCoverOnClick auto prepareCover act=" + activity.getClass().getSimpleName());
            prepareCover(activity);
        }
        if (st.shownOnce) {
            log("tryShowCoverOnClick skip: already shownOnce act=" + activity.getClass().getSimpleName());
            return false;
        }
        if (st.showing) {
            log("tryShowCoverOnClick skip: showing act=" + activity.getClass().getSimpleName());
            return false;
        }
        // Example: a second click after a failure moves showToken from 1 to 2, so a late callback
        // or timeout from attempt 1 is ignored.
        st.showToken = st.showToken + 1;
        final int token = st.showToken;
        st.showing = true;
        st.showStartMillis = SystemClock.elapsedRealtime();
        final ActivityState fst = st;
        // Releases the "showing" flag if no callback arrives for this attempt in time.
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: attempt 2 starting at 1000 ms fires near 16000 ms; the age is 15000,
                // which is not below the limit, so showing is released. A newer token or an
                // attempt that already got its result leaves the state alone.
                if (fst.showToken != token) {
                    return;
                }
                if (!fst.showing) {
                    return;
                }
                long age = SystemClock.elapsedRealtime() - fst.showStartMillis;
                if (age >= SHOW_TIMEOUT_MS) {
                    fst.showing = false;
                    log("showCover timeout -> release showing act=" + activity.getClass().getSimpleName() + " ageMs=" + age);
                }
            }
        }, SHOW_TIMEOUT_MS);
        // Each early exit clears showing only while the token is still this attempt's, so it never
        // releases a newer attempt.
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive(activity)) {
                    if (fst.showToken == token) {
                        fst.showing = false;
                    }
                    return;
                }
                if (!isAdAllowed(activity)) {
                    if (fst.showToken == token) {
                        fst.showing = false;
                    }
                    log("showCover post skip: blocked by rule act=" + activity.getClass().getSimpleName());
                    return;
                }
                try {
                    log("call zads.showCover(cb) act=" + activity.getClass().getSimpleName() + " isQuickly=" + isQuickly);
                    // ShowCallback carries the state and token so that the result applies to this
                    // attempt only.
                    AdCoverManager.showCoverWithCallback(activity, isQuickly, new ShowCallback(fst, token, activity));
                } catch (Throwable t) {
                    if (fst.showToken == token) {
                        fst.showing = false;
                    }
                    log("showCover exception: " + t.getMessage());
                }
            }
        });
        return true;
    }
}
