/*
 * Settings screen that shows the app name and version, opens the privacy and user agreement pages,
 * and holds a hidden environment switch. Five quick taps on the version row reveal a code panel;
 * the right code swaps it for a domain panel with the stored choice highlighted, and picking an
 * entry stores 0, 1 or 2 under sp_app_static_final_domain and restarts the app.
 */
package com.zalvabex.feichang.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.base.BaseActivity;
import com.zalvabex.feichang.g.AppConfig;
import com.zalvabex.feichang.h.BrowserHelper;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.G)
public class SettingActivity extends BaseActivity {

    @ViewInject(R.id.Bw)
    private TextView titleText;

    /**
     * Code-entry panel, hidden until five quick taps on the version row.
     */
    @ViewInject(R.id.Pm)
    private LinearLayout envPanel;

    @ViewInject(R.id.Xu)
    TextView versionText;
    @ViewInject(R.id.Rm)
    LinearLayout versionLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        versionText.setText(AppConfig.getInstance().getAppName() + " " + AppConfig.getInstance().getVersionName());
        titleText.setText(R.string.R3);
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVersionTapped();
            }
        });
    }

    @Event(R.id.setting_back)
    private void onBack(View view) {
        finish();
    }

    /**
     * Single xUtils click handler for the two agreement links, the code confirm button and the
     * three environment buttons; ew, fw and gw store 2, 0 and 1, the same mapping verifyCode uses
     * for highlighting.
     */
    @Event(value = {R.id.ym, R.id.Am, R.id.Tv, R.id.ew, R.id.fw, R.id.gw},
            type = View.OnClickListener.class)
    private void tabClick(View view) {
        switch (view.getId()) {
            case R.id.ym:
                BrowserHelper.getInstance().openUrl(this, "http://toolapi.example/agreement/privacy?sysname=feichang");
                break;
            case R.id.Am:
                BrowserHelper.getInstance().openUrl(this, "http://toolapi.example/agreement/userAgreement?sysname=feichang");
                break;
            case R.id.Tv:
                verifyCode(codeInput.getText().toString());
                break;
            case R.id.ew:
                switchDomain(2);
                break;
            case R.id.fw:
                switchDomain(0);
                break;
            case R.id.gw:
                switchDomain(1);
                break;
        }
    }

    /**
     * Hides the panel, saves the choice with apply and restarts through BrowserHelper; the toast
     * says the change takes effect after a restart.
     */
    private void switchDomain(int domain) {
        domainPanel.setVisibility(View.GONE);
        AppConfig.getInstance().getSp().edit().putInt("sp_app_static_final_domain", domain).apply();
        Toast.makeText(this, "环境修改成功，重启app生效！", Toast.LENGTH_SHORT).show();
        BrowserHelper.getInstance().restartApp(this);
        finish();
    }

    /**
     * Hides the keyboard first, then rejects an empty entry and any code other than the fixed one
     * with different toasts. A match swaps the code panel for the domain panel, resets all three
     * buttons to W1 and marks the stored domain, default 0, with X1.
     */
    private void verifyCode(String code) {
        hideKeyboard(this);
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "不知道暗号，不能获取宝藏！", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("1602".equals(code)) {
            envPanel.setVisibility(View.GONE);
            domainPanel.setVisibility(View.VISIBLE);

            // Highlight the currently selected environment
            int domain = AppConfig.getInstance().getSp().getInt("sp_app_static_final_domain", 0);
            devDomainButton.setBackgroundResource(R.drawable.W1);
            testDomainButton.setBackgroundResource(R.drawable.W1);
            prodDomainButton.setBackgroundResource(R.drawable.W1);
            switch (domain) {
                case 0:
                    devDomainButton.setBackgroundResource(R.drawable.X1);
                    break;
                case 1:
                    testDomainButton.setBackgroundResource(R.drawable.X1);
                    break;
                case 2:
                    prodDomainButton.setBackgroundResource(R.drawable.X1);
                    break;
            }
        } else {
            Toast.makeText(this, "不知道暗号别瞎输入！", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Times of the last five version taps, oldest first; null after a reveal and recreated on the
     * next tap.
     */
    long[] tapTimes = null;

    // Five taps within one second reveal the code input panel
    private void onVersionTapped() {
        if (tapTimes == null) {
            tapTimes = new long[5];
        }
        // Shifts the window left, dropping the oldest tap. Taps at 100, 300, 500, 700 and 900 ms
        // give tapTimes[0] = 100, and 900 − 100 = 800 ≤ 1000 reveals the panel. Until five taps
        // exist the unused slots hold 0, so the difference is the uptime itself.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - tapTimes[0] <= 1000) {
            tapTimes = null;
            envPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches make the same hide call and differ only in the log line; when nothing has
     * focus getCurrentFocus() is null, and the resulting exception is caught and logged.
     */
    public void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                /*隐藏软键盘*/
                Log.i("DialogFragment", "HideSoftKeyBoard: true -----");
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Log.i("Fragment", "HideSoftKeyBoard: false ----- ");
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Log.i("DialogFragment", "HideSoftKeyBoard: ex = " + e.getMessage());
        }
    }

    @ViewInject(R.id.ew)
    private TextView prodDomainButton;
    @ViewInject(R.id.gw)
    private TextView testDomainButton;
    @ViewInject(R.id.fw)
    private TextView devDomainButton;
    @ViewInject(R.id.Tv)
    private TextView confirmButton;
    @ViewInject(R.id.g3)
    private EditText codeInput;

    /**
     * Environment panel shown after the right code and hidden again when an entry is picked.
     */
    @ViewInject(R.id.Um)
    private LinearLayout domainPanel;

}
