/*
 * Copies the error and reward fields out of a Bundle once, at construction, and exposes them
 * read-only. Keys missing from the Bundle read as 0, 0f or null, following the Bundle getters. A
 * null Bundle throws NullPointerException in the constructor.
 */
package ad.reward;

import android.os.Bundle;

public class RewardResult {

    private int errorCode;
    private String errorMsg;
    private String rewardName;
    private int rewardAmount;
    private float rewardPropose;

    public RewardResult (Bundle extra) {
        errorCode = extra.getInt("reward_extra_key_error_code");
        errorMsg = extra.getString("reward_extra_key_error_msg");
        rewardName =extra.getString("reward_extra_key_reward_name");
        rewardAmount = extra.getInt("reward_extra_key_reward_amount");
        rewardPropose = extra.getFloat("reward_extra_key_reward_propose");
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
