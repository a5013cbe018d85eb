package com.zalvabex.feichang.h;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens addresses in the browser and restarts the app.
 */
public class BrowserHelper {

    private static final BrowserHelper INSTANCE = new BrowserHelper();

    public static BrowserHelper getInstance() {
        return INSTANCE;
    }

    public void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Starts the launcher activity again on a cleared task, so that settings read at start take
     * effect. The process stays.
     */
    public void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
