/*
 * Drives the splash screen's startup chain: a first-open privacy request, an optional agreement
 * dialog and permission request, the OAID step, a device report whose response configures settings
 * and the ad SDK, an optional update dialog, a splash ad, a token login and finally the jump to
 * MainActivity. Network callbacks hand parsed results to mainHandler (257 device report, 258 start
 * login, 259 login result), while handler sequences timed steps (0 and 1 OAID fallbacks, 3 after
 * ad SDK init, 4 jump). equipmentResponse stays null until the device report arrives, so
 * checkUpdate calls made before then fall through to startServices. chengyuReady and readyToJump
 * let the idiom import on a worker thread and the login finish in either order.
 */
package com.zalvabex.feichang.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.android.common.executor.ExecutorManager;
import com.android.common.utils.EncryptUtil;
import com.android.common.utils.JsonUtil;
import com.android.common.utils.LogUtil;
import com.android.common.utils.StringUtil;
import com.zalvabex.feichang.R;
import com.zalvabex.feichang.b.OaidResultCallback;
import com.zalvabex.feichang.b.SplashCallback;
import com.zalvabex.feichang.base.BaseActivity;
import com.zalvabex.feichang.chengyu.Chengyu;
import com.zalvabex.feichang.chengyu.ChengyuDb;
import com.zalvabex.feichang.d.AgreementDialog;
import com.zalvabex.feichang.d.UpdateDialog;
import com.zalvabex.feichang.f.OaidCallback;
import com.zalvabex.feichang.f.RewardCallback;
import com.zalvabex.feichang.g.AppConfig;
import com.zalvabex.feichang.g.OaidManager;
import com.zalvabex.feichang.g.SdkInitializer;
import com.zalvabex.feichang.h.AdHelper;
import com.zalvabex.feichang.h.AppInitializer;
import com.zalvabex.feichang.h.DeviceInfo;
import com.zalvabex.feichang.h.MessageFactory;
import com.zalvabex.feichang.h.PermissionHelper;
import com.zalvabex.feichang.h.ProcessHelper;
import com.zalvabex.feichang.h.SignUtil;
import com.zalvabex.feichang.h.SpUtil;
import com.zalvabex.feichang.h.ToastUtil;
import com.zalvabex.feichang.net.AppURL;
import com.zalvabex.feichang.net.NetRequestUtil;
import com.zalvabex.feichang.net.request.EquipmentRequest;
import com.zalvabex.feichang.net.request.PrivacyRequest;
import com.zalvabex.feichang.net.request.TokenLoginRequest;
import com.zalvabex.feichang.net.response.EquipmentResponse;
import com.zalvabex.feichang.net.response.TokenLoginResponse;
import com.xiangzi.adsdk.core.XzAdError;
import com.xiangzi.adsdk.core.XzAdSdkManager;
import com.xiangzi.adsdk.core.baseinfo.XzBaseInfo;
import com.xiangzi.adsdk.core.builder.XzAdSlot;
import com.xiangzi.adsdk.model.XzAdCallbackModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import pub.devrel.easypermissions.EasyPermissions;

@ContentView(R.layout.F)
public class RTSplashActivity extends BaseActivity implements SplashCallback {

    /**
     * Set at the start of reportDeviceInfo, and both callers check it first, so the OAID callback
     * and the 5s fallback don't send a second report; a failed report is not retried.
     */
    private boolean deviceInfoSent = false;
    /**
     * chengyuReady is written on the import thread (on the main thread out of audit) and
     * readyToJump on the main thread; both are volatile, so whichever becomes true second sees
     * the other and leads to message 4 and the jump.
     */
    private volatile boolean chengyuReady = false;
    private volatile boolean readyToJump = false;

    /**
     * Created while the activity is constructed on the main thread, so without an explicit Looper
     * it dispatches there. Returning false lets Handler fall through to its own handleMessage,
     * which does nothing for a plain Handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                // 5s fallback from initOaid: reports the device if neither OAID callback has done
                // so yet.
                case 0:
                    if (!deviceInfoSent) {
                        reportDeviceInfo();
                    }
                    break;
                // 3s fallback: asks for the OAID directly when OaidManager.init hasn't called
                // back; the init callback removes this message otherwise.
                case 1:
                    onOaidReady();
                    break;
                // Queued 100 ms after either ad SDK init callback in handleEquipmentResponse.
                case 3:
                    onSettingsReady();
                    break;
                // Posted by handleLoginResponse one second after a successful login, and by the
                // idiom check or import when a jump is already waiting.
                case 4:
                    jumpToMain(true);
                    break;
            }
            return false;
        }
    });

    /**
     * Bound to the main looper so responses parsed in network callbacks are handled on the UI
     * thread, where dialogs and activity starts happen.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 257:
                    handleEquipmentResponse((EquipmentResponse) message.obj);
                    break;
                case 259:
                    handleLoginResponse((TokenLoginResponse) message.obj);
                    break;
                case 258:
                    requestTokenLogin();
                    break;
            }
        }
    };

    /**
     * Reached via message 258 once the splash ad is skipped, ends, fails or is bypassed on first
     * launch. The body is the plain JSON, with the SignUtil signature in the sppid header. A
     * failure shows the network dialog; a parse error is printed and swallowed, so no 259 follows
     * and the chain stops there.
     */
    private void requestTokenLogin() {
        TokenLoginRequest tokenLoginRequest = new TokenLoginRequest();
        tokenLoginRequest.setGps_info("");
        tokenLoginRequest.setSim(AppConfig.getInstance().getSim());
        tokenLoginRequest.setOperator(DeviceInfo.getOperator(getApplicationContext()));

        String json = JsonUtil.getInstance().toJson(tokenLoginRequest);
        String url = AppURL.getHOST() + AppURL.APP_TOKEN_LOGIN;

        RequestParams params = new RequestParams(url);
        String sign = SignUtil.sign(tokenLoginRequest, null);
        params.addHeader("sppid", sign);
        params.setBodyContentType("application/json");
        params.setBodyContent(json);

        NetRequestUtil.getInstance().post(this, params, new NetRequestUtil.NetResponseListener() {
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                LogUtil.error(throwable.getMessage());
                showNetLessDialogShowMsg("");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response carries the login token, so its body is not logged
                    LogUtil.info("RTSplashActivity_APP_TOKEN_LOGIN");
                    TokenLoginResponse response = JsonUtil.getInstance().fromJson(result, TokenLoginResponse.class);
                    mainHandler.sendMessage(MessageFactory.obtain(259, response));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * On ret_code 1 stores the token, user code and novice reward fields, then queues message 4
     * one second later right after starting any reward ad, without waiting for its callbacks. Any
     * other code goes to handlerLoginAction with the server's action and text.
     */
    private void handleLoginResponse(TokenLoginResponse response) {
        if (response.getRet_code() == 1) {
            AppConfig.getInstance().setToken(response.getToken());
            AppConfig.getInstance().setUsercode(response.getUsercode());
            SpUtil.putBoolean(this, "SP_IS_SHOW_NEW_USER", response.getIs_novice() == 1);
            SpUtil.putValue(this, "SP_NEW_USER_RESULT_ID", response.getNovice_resultid());
            SpUtil.putValue(this, "SP_NEW_USER_LOCATION_CODE", response.getNovice_location_code());
            SpUtil.putValue(this, "SP_NEW_USER_AMOUNT", response.getNovice_amount());
            // Reset before any reward ad runs; onRewardDone sets it true and onRewardFailed keeps
            // it false.
            SpUtil.setNewUserFlag(false);
            // The reward ad is loaded only for a novice with a non-empty location code; the same
            // event is reported on done, on failure and on the non-novice branch.
            if (response.getIs_novice() == 1 && !TextUtils.isEmpty(response.getNovice_location_code())) {
                AdHelper.loadRewardAd(this, response.getNovice_location_code(), new RewardCallback() {
                    @Override
                    public void onRewardFailed() {
                        SpUtil.setNewUserFlag(false);
                        AdHelper.reportEvent(RTSplashActivity.this, "reward_rewardvideo_v2_gr", null);
                    }

                    @Override
                    public void onRewardDone() {
                        SpUtil.setNewUserFlag(true);
                        AdHelper.reportEvent(RTSplashActivity.this, "reward_rewardvideo_v2_gr", null);
                    }

                    @Override
                    public void onRewardMessage(String str) {
                    }
                });
            } else {
                AdHelper.reportEvent(this, "reward_rewardvideo_v2_gr", null);
            }
            handler.sendEmptyMessageDelayed(4, 1000);
        } else {
            handlerLoginAction(this, response.getRet_action(), response.getMsg_desc());
        }
    }

    /**
     * Reached after the privacy request fails or shows no agreement, or through checkUpdate while
     * no device response exists; starts the OAID step that leads to the device report.
     */
    private void startServices() {
        AppInitializer.getInstance().init();
        initOaid();
    }

    /**
     * Any Exception from SdkInitializer.init is printed and turned into a false result.
     */
    private boolean initSdkSafely() {
        try {
            SdkInitializer.getInstance().init();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private void initOaid() {
        // Fallbacks: report the device after 5s, query the OAID after 3s if no callback arrived
        handler.sendEmptyMessageDelayed(0, 5000);
        handler.sendEmptyMessageDelayed(1, 3000);
        LogUtil.error("initBox");
        OaidManager.getInstance().init(getApplication(), false, new OaidCallback() {
            @Override
            public void onOaidResult(String oaid) {
                LogUtil.error("oadId_getOAID==" + oaid);
                // Cancelling message 1 first keeps the 3s fallback from calling onOaidReady a
                // second time if it hasn't fired yet.
                handler.removeMessages(1);
                onOaidReady();
            }
        });
    }

    /**
     * Reached from the init callback or the 3s fallback; its own callback cancels the 5s fallback
     * and sends the device report unless one has already started.
     */
    private void onOaidReady() {
        OaidManager.getInstance().requestOaid(getApplication(), new OaidResultCallback() {
            @Override
            public void onResult(String oaid) {
                LogUtil.error("oadId_onCallback --> " + oaid);
                handler.removeMessages(0);
                if (!deviceInfoSent) {
                    reportDeviceInfo();
                }
            }
        });
    }

    /**
     * First request of the chain, called from onCreate. Sends channel and first-open data as an
     * encrypted JSON body signed with signSecure. Only ret_code 1 together with showProtocol 1
     * shows the agreement dialog; a failure, an empty body, a null parse or any other values go
     * straight to startServices.
     */
    private void requestPrivacy() {
        PrivacyRequest privacyRequest = new PrivacyRequest();
        privacyRequest.setChannel(DeviceInfo.getChannel(this));
        privacyRequest.setAcs_channel(DeviceInfo.getChannel(this));
        privacyRequest.setFirstopen(AppConfig.getInstance().getFirstOpen());

        String json = JsonUtil.getInstance().toJson(privacyRequest);
        String url = AppURL.getHOST() + AppURL.APP_INFO_FIRST;

        RequestParams params = new RequestParams(url);
        String sign = SignUtil.signSecure(privacyRequest, null);
        String body = EncryptUtil.encrypt(json, "YOUR_16_BYTE_KEY");
        params.addHeader("sppid", sign);
        params.setBodyContentType("application/json");
        params.setBodyContent(body);

        NetRequestUtil.getInstance().post(this, params, new NetRequestUtil.NetResponseListener() {
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                LogUtil.error("APP_INFO_FIRST=" + throwable.toString());
                startServices();
            }

            @Override
            public void onSuccess(String result) {
                Log.e("xz", "RTSplashActivity_APP_INFO_FIRST=" + result);
                if (!StringUtil.isEmpty(result)) {
                    EquipmentResponse response = JsonUtil.getInstance().fromJson(result, EquipmentResponse.class);
                    if (response != null && response.getRet_code() == 1 && response.getShowProtocol() == 1) {
                        showAgreementDialog();
                    } else {
                        startServices();
                    }
                } else {
                    startServices();
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs on a worker thread. An already populated table marks the data ready and posts 4 if a
     * jump is already waiting; a null or empty result imports from the asset file. Exceptions are
     * swallowed, leaving chengyuReady false.
     */
    private void checkChengyuData() {
        ExecutorManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the executor thread, so a needed importChengyu also runs here rather
                    // than on the UI thread.
                    List<Chengyu> list = ChengyuDb.getInstance().getDb().findAll(Chengyu.class);
                    if (list == null || list.isEmpty()) {
                        importChengyu("chengyu.txt");
                    } else {
                        chengyuReady = true;
                        if (readyToJump) {
                            handler.sendEmptyMessage(4);
                        }
                    }
                } catch (Throwable t) {
                }
            }
        });
    }

    /**
     * Runs via message 3 and relies on equipmentResponse set by handleEquipmentResponse.
     * showPermissions 1 routes through requestPermissions, which reaches checkUpdate once
     * permissions are held; otherwise checkUpdate runs at once. The startGuard and initSdkSafely
     * calls depend only on their own flags and run after either branch.
     */
    private void onSettingsReady() {
        if (equipmentResponse.getShowPermissions() == 1) {
            requestPermissions();
        } else {
            checkUpdate(equipmentResponse);
        }
        if (equipmentResponse.getAlisaf() == 1) {
            try {
                ProcessHelper.getInstance().startGuard();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (equipmentResponse.getAnsky() == 1) {
            initSdkSafely();
        }
    }

    private AgreementDialog agreementDialog;

    /**
     * Does nothing once the activity is finishing. Any earlier dialog is dismissed and dropped so
     * only one is on screen. Disagreeing closes the splash; agreeing records consent and calls
     * requestPermissions, which with equipmentResponse still null ends in checkUpdate(null) and so
     * startServices, at once or after the permission flow.
     */
    private void showAgreementDialog() {
        if (isFinishing()) return;
        if (agreementDialog != null) {
            if (agreementDialog.isShowing()) {
                agreementDialog.dismiss();
            }
            agreementDialog = null;
        }
        agreementDialog = new AgreementDialog(this, "http://toolapi.example/agreement/serviceAgreement?sysname=feichang", new AgreementDialog.Callback() {
            @Override
            public void onDisagree() {
                agreementDialog.dismiss();
                finish();
            }

            @Override
            public void onAgree() {
                agreementDialog.dismiss();
                AppConfig.getInstance().setPrivacyAgreed();
                requestPermissions();
            }
        });
        // Swallow the back key so the agreement has to be answered
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        agreementDialog.show();
    }

    /**
     * Returns early while finishing. A null response means the device report hasn't arrived, so
     * the services step starts instead. With isupdate 1 the splash ad waits until the update
     * dialog is dismissed; otherwise it loads at once. Any Throwable raised in the block also
     * falls back to loadSplashAd, so the chain keeps moving.
     */
    private void checkUpdate(EquipmentResponse response) {
        try {
            if (isFinishing()) return;
            if (response == null) {
                startServices();
                return;
            }
            if (response.getAppUp().getIsupdate() == 1) {
                Dialog dialog = new UpdateDialog(this, response.getAppUp());
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadSplashAd(response);
                    }
                });
                if (!isFinishing()) {
                    dialog.show();
                }
            } else {
                loadSplashAd(response);
            }
        } catch (Throwable throwable) {
            loadSplashAd(response);
        }
    }

    /**
     * Container the splash ad is drawn into, injected by xUtils.
     */
    @ViewInject(R.id.Es)
    FrameLayout splashContainer;

    /**
     * Hands missing PERMISSIONS to PermissionHelper with request code 2000 and this activity as
     * callback; the flow then resumes through onRequestPermissionsResult and onResume, or
     * onContinue. With all of them already held it goes straight to checkUpdate.
     */
    private void requestPermissions() {
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            PermissionHelper.requestPermissions(this, 2000, PERMISSIONS, getClass().getSimpleName(), this);
        } else {
            checkUpdate(equipmentResponse);
        }
    }

    /**
     * Encrypts and signs the device request. A non-empty reply is parsed and sent as 257 to
     * handleEquipmentResponse on the main thread, an empty one shows the network dialog, and a
     * failure only shows a retry toast, since deviceInfoSent is already true.
     */
    private void reportDeviceInfo() {
        deviceInfoSent = true;
        EquipmentRequest equipmentRequest = new EquipmentRequest();
        String json = JsonUtil.getInstance().toJson(equipmentRequest);
        LogUtil.error("oadId_getEquipmentInfo==" + json);
        String url = AppURL.getHOST() + AppURL.APP_REPORT_DEVICE_INFO;
        RequestParams params = new RequestParams(url);
        String sign = SignUtil.sign(equipmentRequest, null);
        String body = EncryptUtil.encrypt(json, "YOUR_16_BYTE_KEY");
        params.addHeader("sppid", sign);
        params.setBodyContentType("application/json");
        params.setBodyContent(body);
        NetRequestUtil.getInstance().post(this, params, new NetRequestUtil.NetResponseListener() {
            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                LogUtil.info(throwable.toString());
                ToastUtil.show("请求失败，请重试");
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.info("RTSplashActivity_APP_REPORT_DEVICE_INFO=" + result);
                if (!StringUtil.isEmpty(result)) {
                    EquipmentResponse response = JsonUtil.getInstance().fromJson(result, EquipmentResponse.class);
                    mainHandler.sendMessage(MessageFactory.obtain(257, response));
                } else {
                    showNetLessDialogShowMsg("");
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Records that a jump was requested so a later import can complete it. Logged-in users also
     * need chengyuReady, which checkChengyuData or importChengyu set in audit and
     * handleEquipmentResponse otherwise; others leave at once.
     * Message 4 can arrive late or from the import thread, hence the lifecycle checks.
     */
    private void jumpToMain(boolean timeout) {
        readyToJump = true;
        if (AppConfig.getInstance().isLoggedIn()) {
            // Wait until the idiom data is available before leaving the splash
            if (chengyuReady && (!isFinishing() && !isDestroyed())) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The first_launch key reads false until the first pass here, which sets it with commit and
     * skips the ad, posting 258 directly. Later launches load the splash ad into splashContainer;
     * onAdSkip, c and d each post 258 to start the token login, while the other callbacks do
     * nothing.
     */
    private void loadSplashAd(EquipmentResponse response) {
        boolean notFirstLaunch = AppConfig.getInstance().getSp().getBoolean("first_launch", false);
        if (!notFirstLaunch) {
            AppConfig.getInstance().getSp().edit().putBoolean("first_launch", true).commit();
            mainHandler.sendEmptyMessage(258);
            return;
        }
        XzAdSlot adSlot = new XzAdSlot.Builder()
                .setAdLocation("splash")
                .setJudge(true)
                .build();
        XzAdSdkManager.getInstance().loadSplashAd(this, adSlot, splashContainer, new com.xiangzi.adsdk.d.g() {
            @Override
            public void onAdPresent() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
                mainHandler.sendEmptyMessage(258);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void a() {
            }

            @Override
            public void c(XzAdCallbackModel adCallbackModel) {
                mainHandler.sendEmptyMessage(258);
            }

            @Override
            public void d(XzAdError adError) {
                mainHandler.sendEmptyMessage(258);
            }
        });
    }

    /**
     * Runs on the main thread via 257 and keeps the response for the later onSettingsReady and
     * checkUpdate calls. ret_code 1 saves the URLs, equipment id, audit flag and related settings,
     * builds the ad SDK's base info and starts its init; both of that init's callbacks, a and b,
     * queue message 3. Any other code goes to handlerLoginAction.
     */
    private void handleEquipmentResponse(EquipmentResponse response) {
        equipmentResponse = response;
        int code = response.getRet_code();
        String action = response.getRet_action();
        String message = response.getMsg_desc();
        if (code == 1) {
            AppConfig.getInstance().getSp().edit().putString("SP_URL_PRIVACY", response.getProtocolUrl()).commit();
            AppConfig.getInstance().getSp().edit().putString("SP_URL_AGREEMENT", response.getProtocolUrl()).commit();

            AppConfig.getInstance().setEquipmentId(response.getEquipmentid());
            AppConfig.getInstance().getSp().edit().putString("sp_app_business_domain", response.getAppBusUrl()).commit();
            AppConfig.getInstance().getSp().edit().putString("SP_URL_OFFPROTOCOL", response.getUserOffProtocol()).commit();
            AppConfig.getInstance().setAudit(response.getIsAudit() == 1);
            AppConfig.getInstance().setUserPic(response.getUserPic());
            SpUtil.putBoolean(this, "SP_IS_SHOW_CALENDAR", response.getCyAuth() == 1);
            XzAdSdkManager.getInstance().openLog(false);

            long registerTime = response.getRegisterTime();
            SpUtil.putLong(this, "SP_REGISTER_TIME", registerTime);

            XzBaseInfo.Builder builder = new XzBaseInfo.Builder();
            builder.setAppCode(AppConfig.getInstance().getAppCode());
            builder.setAndroidId(AppConfig.getInstance().getAndroidId());
            builder.setOaid(AppConfig.getInstance().getOaid());
            builder.setChannel(AppConfig.getInstance().getChannel());
            builder.setLv("V0");
            builder.setRegisterTime(registerTime);
            builder.setVc(AppConfig.getInstance().getVersionCode());
            builder.setUserId(response.getEquipmentid());
            builder.setVn(AppConfig.getInstance().getVersionName());

            // The ad host is overridden only when b_2.i returns false for getAcsHost().
            if (!com.xiangzi.adsdk.e.b_2.i(response.getAcsHost())) {
                XzAdSdkManager.getInstance().setHostUrl(response.getAcsHost());
            }

            // The idiom check starts before the ad SDK init, so the import runs while the rest of
            // the flow continues. Out of audit no idiom data is needed, so it counts as ready.
            if (response.getIsAudit() == 1) {
                checkChengyuData();
            } else {
                chengyuReady = true;
            }

            XzAdSdkManager.getInstance().init(getApplication(), builder.build(), new com.xiangzi.adsdk.d.b_2() {
                @Override
                public void a() {
                    handler.sendEmptyMessageDelayed(3, 100);
                }

                @Override
                public void b(XzAdError adError) {
                    handler.sendEmptyMessageDelayed(3, 100);
                }
            });
        } else {
            handlerLoginAction(this, action, message);
        }
    }

    /**
     * Starts the chain with requestPrivacy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("xz", "splash onCreate");
        requestPrivacy();
    }

    /**
     * SplashCallback hook; continues at checkUpdate with the current equipmentResponse, which
     * before the device report is null and so leads to startServices.
     */
    @Override
    public void onContinue() {
        checkUpdate(equipmentResponse);
    }

    private EquipmentResponse equipmentResponse;

    /**
     * Passes the result to EasyPermissions, then sets permissionGranted only when no entry was
     * denied; an empty result array counts as granted. onResume acts on the flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        permissionGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionGranted = false;
                break;
            }
        }
    }

    private boolean permissionGranted = false;

    /**
     * Consumes permissionGranted once, clearing it before checkUpdate so a later resume doesn't
     * repeat the step.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (permissionGranted) {
                permissionGranted = false;
                checkUpdate(equipmentResponse);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Called on checkChengyuData's worker thread when the table is empty. Reads the asset as UTF-8
     * and saves one Chengyu per line, skipping blank lines without counting them. A line lacking
     * either marker makes indexOf return -1, so substring throws and the line is dropped but still
     * counted. A failure opening the asset skips everything and leaves chengyuReady false.
     */
    public void importChengyu(String fileName) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "utf-8"))) {
            String line;
            int count = 0;
            // Each line: idiom, then "拼音" and the pinyin, then "释义" and the meaning
            while ((line = reader.readLine()) != null) {
                if (StringUtil.isEmpty(line)) {
                    continue;
                }
                count++;
                try {
                    int pinyinIndex = line.indexOf("拼音");
                    int shiyiIndex = line.indexOf("释义");
                    Chengyu chengyu = new Chengyu();
                    // Each field starts three characters past the start of its two-character
                    // marker, skipping one more character. With 拼音 at index 5 and 释义 at 20, the
                    // idiom is 0–4, the pinyin 8–19 and the meaning 23 to the end, all trimmed.
                    chengyu.setChengyu(line.substring(0, pinyinIndex).trim());
                    chengyu.setPinyin(line.substring(pinyinIndex + 3, shiyiIndex).trim());
                    chengyu.setShiyi(line.substring(shiyiIndex + 3, line.length()).trim());
                    ChengyuDb.getInstance().getDb().save(chengyu);
                    // After 4000 counted lines the import stops, leaving later lines unsaved.
                    if (count >= 4000) {
                        break;
                    }
                } catch (Exception ex) {
                }
            }
            // At 4000 lines or at the end of the file the data is marked ready. If readyToJump is
            // already set, the jump is posted here; otherwise a later jumpToMain sees chengyuReady
            // itself.
            chengyuReady = true;
            if (readyToJump) {
                handler.sendEmptyMessage(4);
            }
        } catch (Throwable throwable) {
        }
    }
}
