package com.zalvabex.feichang.h;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's guard: a sticky service in a process of its own (see the manifest), so that the
 * system starts it again when it is killed.
 */
public class GuardService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
