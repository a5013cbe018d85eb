package com.zalvabex.feichang.g;

import com.android.common.utils.LogUtil;

/**
 * Switches on the extra SDKs when the device report asks for them (ansky). None is part of this
 * build, so init records that they were started, once per process.
 */
public class SdkInitializer {

    private static final SdkInitializer INSTANCE = new SdkInitializer();

    private boolean initialized;

    public static SdkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (initialized) return;
        initialized = true;
        LogUtil.info("sdk init");
    }
}
