/*
 * Reports the outcome of a reward ad: failure, completion or a text message.
 */
package com.zalvabex.feichang.f;

public interface RewardCallback {
    void onRewardFailed();

    void onRewardDone();

    void onRewardMessage(String str);
}
