// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad;

public class WindAdBiddingLossReason {
    public static int LOSS_REASON_LOW_PRICE = 0;
    public static int LOSS_REASON_RETURN_TIMEOUT = 0;
}
