/*
 * Full-screen promotional red-bag screen that reports its show, click and close events through the
 * ad SDK under the pullback category. On creation it hides the system navigation, records a
 * timestamp for the current time-of-day window and wires two images. Tapping the animation opens
 * the splash screen, and the close button stores an exit time. The shared flag
 * Constants.IS_SHOW_RED_BAG is set true on each resume and false just before the splash screen is
 * opened.
 */
package com.valvavo.android.answer.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvabex.feichang.R;
import com.valvavo.android.answer.utils.CommonUtil;
import com.valvavo.android.answer.utils.Constants;
import com.xiangzi.adsdk.core.XzAdSdkManager;
import com.zalvabex.feichang.activity.RTSplashActivity;
import com.zalvabex.feichang.h.SpUtil;

public class RedBagActivity extends AppCompatActivity {

    ImageView imageClose;

    protected void hideBottomMenu() {
        //隐藏虚拟按钮
        try {
            // API 12 to 18 only hide the navigation bar; 19 and above also go fullscreen in
            // immersive sticky mode, so an edge swipe shows the bars only briefly; API 11 and
            // below change nothing.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideBottomMenu();
        setContentView(R.layout.activity_redbag);
        /*
          在activity的onCreate中上报，进入页面即上报
          */
        XzAdSdkManager.get().report("pullback", "pullback_show");
        Log.e("DOLL", "pullback_show222 -------------------->");
        // Placed in onCreate, so the time is recorded each time the screen is created, not each
        // time it comes back to the front.
        reSaveTime();
        ImageView animationView = findViewById(R.id.xz_lottieAnimationView);
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Cleared before launching, so the flag already reads false once the splash
                    // screen starts.
                    Constants.IS_SHOW_RED_BAG = false;
                    XzAdSdkManager.get().report("pullback", "pullback_click");
                    Intent intent = new Intent(RedBagActivity.this, RTSplashActivity.class);
                    // Extras for the splash screen: isShowAd set to false and a RedBagA marker.
                    intent.putExtra("isShowAd", false);
                    intent.putExtra("RedBagA", "RedBagA");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } catch (Throwable ignored) {
                }
                // Also called after the try, so the screen closes even when starting the splash
                // screen throws; on success finish runs twice.
                finish();
            }
        });
        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the close time under app_exit_time through SpUtil before reporting and
                // closing.
                SpUtil.putLong(RedBagActivity.this, "app_exit_time", System.currentTimeMillis());
                XzAdSdkManager.get().report("pullback", "pullback_close");
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume; only the animation tap clears it, so leaving through the close
        // button keeps it true.
        Constants.IS_SHOW_RED_BAG = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void reSaveTime() {
        int hourOfDay = CommonUtil.getHourOfDay();
        //早晨
        if (6 <= hourOfDay && hourOfDay <= 9) {
            SpUtil.putLong(this, "moning", System.currentTimeMillis());
        }
        //中午
        if (11 <= hourOfDay && hourOfDay <= 13) {
            SpUtil.putLong(this, "noom", System.currentTimeMillis());
        }
        //晚上
        if (18 <= hourOfDay && hourOfDay <= 20) {
            SpUtil.putLong(this, "night", System.currentTimeMillis());
        }
    }

    private void reSaveTimeFive() {
        // Finer windows of two hours each with their own keys. None of the five ranges share an
        // hour, so each call writes at most one key.
        int hourOfDay = CommonUtil.getHourOfDay();
        //6-7点
        if (6 <= hourOfDay && hourOfDay <= 7) {
            SpUtil.putLong(this, "moning_top", System.currentTimeMillis());
        }
        //9-10点
        if (9 <= hourOfDay && hourOfDay <= 10) {
            SpUtil.putLong(this, "moning_bottom", System.currentTimeMillis());
        }
        //12-13点
        if (12 <= hourOfDay && hourOfDay <= 13) {
            SpUtil.putLong(this, "noom_2", System.currentTimeMillis());
        }
        //17-18点
        if (17 <= hourOfDay && hourOfDay <= 18) {
            SpUtil.putLong(this, "night_top", System.currentTimeMillis());
        }
        //20-21点
        if (20 <= hourOfDay && hourOfDay <= 21) {
            SpUtil.putLong(this, "night_bottom", System.currentTimeMillis());
        }


    }

}
