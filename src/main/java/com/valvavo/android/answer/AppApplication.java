package com.valvavo.android.answer;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * The app's Application: keeps the context that the utilities read and initialises xutils.
 */
public class AppApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        x.Ext.init(this);
    }
}
