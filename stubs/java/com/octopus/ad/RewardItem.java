// Stand-in for the Octopus ad SDK: only the members the app calls.
package com.octopus.ad;

public class RewardItem {
}
