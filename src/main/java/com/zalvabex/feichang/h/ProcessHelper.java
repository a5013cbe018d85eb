/*
 * Starts GuardService from the application context, so callers need no activity. A repeated call
 * delivers a new start command to the running service instead of creating a second one.
 */
package com.zalvabex.feichang.h;

import android.content.Context;
import android.content.Intent;

import com.valvavo.android.answer.AppApplication;

/**
 * Starts the app's guard, GuardService, in its own process.
 */
public class ProcessHelper {

    private static final ProcessHelper INSTANCE = new ProcessHelper();

    public static ProcessHelper getInstance() {
        return INSTANCE;
    }

    public void startGuard() {
        Context context = AppApplication.getContext();
        context.startService(new Intent(context, GuardService.class));
    }
}
