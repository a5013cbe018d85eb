/*
 * Shows a dialog whose WebView loads the given address, with agree and disagree buttons that
 * report the choice to the callback. Neither button dismisses the dialog, so closing it is left to
 * the callback. The dialog cannot be cancelled, so the two buttons are the user's only way out.
 */
package com.zalvabex.feichang.d;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalvabex.feichang.R;

/**
 * Shows the service agreement at the given address; agree and disagree go to the callback.
 */
public class AgreementDialog extends Dialog {

    public interface Callback {
        void onDisagree();

        void onAgree();
    }

    private final String url;
    private final Callback callback;

    public AgreementDialog(Activity activity, String url, Callback callback) {
        super(activity);
        this.url = url;
        this.callback = callback;
        // Back presses and outside touches do nothing, so the callback must end the dialog.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        WebView webView = findViewById(R.id.agreement_web);
        // The page loads each time onCreate runs, and no WebView settings are changed here.
        webView.loadUrl(url);
        findViewById(R.id.agreement_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAgree();
            }
        });
        findViewById(R.id.agreement_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDisagree();
            }
        });
    }
}
