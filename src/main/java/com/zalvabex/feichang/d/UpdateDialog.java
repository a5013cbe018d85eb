/*
 * Fills a dialog from the update info in the device report: a title formatted with the version
 * name, the update text, and two buttons. Update opens the download address through BrowserHelper
 * and then dismisses the dialog; cancel only dismisses it. The dialog stays cancellable, so back
 * also closes it without opening anything.
 */
package com.zalvabex.feichang.d;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.h.BrowserHelper;
import com.zalvabex.feichang.net.response.EquipmentResponse;

/**
 * Shows the update that the device report describes. Update opens the download address; either
 * choice dismisses the dialog.
 */
public class UpdateDialog extends Dialog {

    private final Activity activity;
    private final EquipmentResponse.AppUp appUp;

    public UpdateDialog(Activity activity, EquipmentResponse.AppUp appUp) {
        super(activity);
        this.activity = activity;
        this.appUp = appUp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_version)).setText(activity.getString(R.string.update_title, appUp.getVn()));
        ((TextView) findViewById(R.id.update_content)).setText(appUp.getContent());
        findViewById(R.id.update_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view intent starts from the stored activity rather than the dialog's own
                // context, and the dialog is dismissed right afterwards.
                BrowserHelper.getInstance().openUrl(activity, appUp.getUrl());
                dismiss();
            }
        });
        findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
