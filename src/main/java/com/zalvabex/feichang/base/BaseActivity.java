package com.zalvabex.feichang.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.h.ToastUtil;

import org.xutils.x;

/**
 * Injects xutils' @ContentView, @ViewInject and @Event, and holds what the screens share.
 */
public class BaseActivity extends Activity {

    /** The permissions that the splash asks for. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
    }

    /**
     * What a server answer other than success leads to: the server's message is shown.
     */
    public void handlerLoginAction(Activity activity, String action, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    /**
     * The network dialog, with the given message or the default one when it is empty.
     */
    public void showNetLessDialogShowMsg(String message) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setTitle(R.string.net_title)
                .setMessage(TextUtils.isEmpty(message) ? getString(R.string.net_message) : message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
