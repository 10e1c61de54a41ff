// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad.ads;

/** Every Sigmob stand-in ad: any placement loads; showing it reports what a watched ad reports. */
public class WindAd {
    /** The price every Sigmob stand-in ad bids, as the SDK gives it (a test may change it). */
    public static String standInEcpm = "120";

    /** The events a Sigmob ad reports to its listener. */
    public interface Events {
        void loaded(String placementId);

        void shown(String placementId);

        void completed(String placementId);

        void closed(String placementId);
    }

    private String placementId;
    private Events events;

    public void loadAd(String placementId, Events events) {
        this.placementId = placementId;
        this.events = events;
        standin.Main.post(() -> events.loaded(placementId));
    }

    public void show(android.view.ViewGroup container) {
        if (container != null) container.addView(new android.widget.FrameLayout(container.getContext()));
        Events e = events;
        String id = placementId;
        if (e != null) standin.Main.post(() -> e.shown(id), () -> e.completed(id), () -> e.closed(id));
    }

    public String getEcpm() { return standInEcpm; }

    public void sendWinNotificationWithInfo(java.util.Map<String, Object> info) { }

    public void sendLossNotificationWithInfo(java.util.Map<String, Object> info) { }
}
