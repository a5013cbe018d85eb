package com.zalvabex.feichang.b;

/**
 * The splash's way back into its flow.
 */
public interface SplashCallback {
    void onContinue();
}
