// Stand-in for the Sigmob ad SDK: only the members the app calls.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
