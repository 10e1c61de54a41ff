/*
 * Keeps one process-wide AdRouteDispatcher in a volatile static field, so a value set on one
 * thread is seen by readers on others. It is null until setEngine is called.
 */
package app.ad.dispatch;

public class AdEngineHolder {
    public static volatile AdRouteDispatcher engine;

    public static void setEngine(AdRouteDispatcher e) {
        engine = e;
    }

    public static AdRouteDispatcher getEngine() {
        return engine;
    }

    public static boolean hasEngine() {
        return engine != null;
    }
}
