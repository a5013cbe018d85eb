package com.zalvabex.feichang.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The phone's part under Robolectric: starts what the manifest's launch intent names, runs the
 * main looper, starts the app's activities that the app asks for, prints each screen, dialog,
 * toast, outside intent and ad SDK event, and takes the user's taps and permission answers.
 */
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PrintStream out;
    private ActivityController<? extends Activity> controller;
    private ShadowActivity.PermissionsRequest answered;
    private ShadowActivity.PermissionsRequest printed;
    private Dialog dialog;
    private int toasts = ShadowToast.shownToastCount();
    private int logs;

    public Phone(PrintStream out) {
        this.out = out;
    }

    /** Taps the launcher icon: the launch intent that the manifest gives. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        out.println("screen: " + controller.get().getClass().getSimpleName());
        return controller.get();
    }

    public Activity current() {
        return controller.get();
    }

    /** Runs the main looper for up to ms of phone time, or until the app waits for the user. */
    public void run(long ms) {
        run(ms, () -> false);
    }

    /**
     * Runs the main looper, 20 ms of phone time to 5 ms of real time so that answers from the
     * network come in, for up to ms of phone time, or until the app waits for the user or done
     * holds.
     */
    public void run(long ms, BooleanSupplier done) {
        for (long time = 0; time < ms && !waiting() && !done.getAsBoolean(); time += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            report();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** A dialog on the screen or a permission question that the user has not answered. */
    public boolean waiting() {
        return (dialog != null && dialog.isShowing()) || question() != null;
    }

    public ShadowActivity.PermissionsRequest question() {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        return request == answered ? null : request;
    }

    /** The user's answer to the permission question; the system pauses the screen meanwhile. */
    public void answer(boolean grant) {
        ShadowActivity.PermissionsRequest request = question();
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        out.println("permissions " + (grant ? "granted" : "denied"));
        controller.pause();
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controller.resume();
    }

    /** Taps the view with this text on the dialog in front, else on the screen. */
    public boolean tap(String text) {
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        view.performClick();
        report();
        return true;
    }

    private static View find(View view, String text) {
        for (TextView shown : shownTexts(view, new ArrayList<>())) {
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    /** The text views on the screen under view, in tree order. */
    private static List<TextView> shownTexts(View view, List<TextView> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Prints what came up since the last look and starts the activities that the app started. */
    private void report() {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest != dialog && latest.isShowing()) {
            dialog = latest;
            List<String> texts = new ArrayList<>();
            for (TextView shown : shownTexts(latest.getWindow().getDecorView(), new ArrayList<>())) {
                if (shown.getText().length() > 0) {
                    texts.add(shown.getText().toString());
                }
            }
            out.println("dialog: " + latest.getClass().getSimpleName() + " " + texts);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("XzAdSdk");
        for (; logs < items.size(); logs++) {
            out.println("ad sdk: " + items.get(logs).msg);
        }
        ShadowActivity.PermissionsRequest request = question();
        if (request != null && request != printed) {
            printed = request;
            out.println("permission question: " + String.join(", ", request.requestedPermissions));
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue; // the permission question above
            }
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                intent.setClassName(app, info.activityInfo.name);
                start(intent);
            } else {
                out.println("intent: " + intent.getAction() + " " + intent.getDataString());
            }
        }
    }
}
