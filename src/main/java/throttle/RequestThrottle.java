/*
 * Counts requests in fixed 1000 ms windows (50 * 20) on the elapsed-realtime clock. A request
 * after the window ends moves the count into previousCount and opens a new window.
 */
package throttle;

import android.os.SystemClock;

public final class RequestThrottle {

  public int requestCount;
  public int previousCount;
  public long windowStart;
  public long windowEnd;

  public int getRequestCount() {
    return requestCount;
  }

  public int getPreviousCount() {
    return previousCount;
  }

  public long getWindowEnd() {
    return windowEnd;
  }

  public long getWindowEndTime() {
    return windowEnd;
  }

  public void recordRequest() {
    // The increment comes before the expiry check, so three requests followed by one late request
    // give previousCount 4 and requestCount 0.
    requestCount += 1;
    final long now = SystemClock.elapsedRealtime();
    if (now > windowEnd) {
      windowStart = now;
      windowEnd = now + (50 * 20);
      previousCount = requestCount;
      requestCount = 0;
    }
  }

  public void resetWindow() {
    windowStart = SystemClock.elapsedRealtime();
    windowEnd = windowStart + (50 * 20);
    requestCount = previousCount = 0;
  }
}
