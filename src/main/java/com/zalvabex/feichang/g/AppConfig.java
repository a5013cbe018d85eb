/*
 * Reads and writes the app's settings in one private SharedPreferences file, reopened through the
 * application context on each access, so AppApplication.onCreate must run first. Missing strings
 * read as "". Writes use apply, which updates the in-memory values at once and saves to disk in
 * the background. The version, app name and channel come from the package manager, not from the
 * file.
 */
package com.zalvabex.feichang.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.valvavo.android.answer.AppApplication;
import com.zalvabex.feichang.h.DeviceInfo;

/**
 * The app's settings, all on one SharedPreferences.
 */
public class AppConfig {

    /**
     * SpUtil opens the same file by this name, so values written through either class are visible
     * to the other.
     */
    public static final String SP_NAME = "feichang_config";
    private static final String APP_CODE = "feichang";

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getSp() {
        return AppApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "", so a value that was never set looks the same as an empty one.
     */
    private String getString(String key) {
        return getSp().getString(key, "");
    }

    private void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /** 1 until the user has agreed to the privacy terms, then 0. */
    public int getFirstOpen() {
        // A missing flag counts as not agreed, so a fresh install reports 1 until setPrivacyAgreed
        // runs.
        return getSp().getBoolean("sp_privacy_agreed", false) ? 0 : 1;
    }

    public void setPrivacyAgreed() {
        getSp().edit().putBoolean("sp_privacy_agreed", true).apply();
    }

    public String getEquipmentId() {
        return getString("sp_equipment_id");
    }

    public void setEquipmentId(String equipmentId) {
        putString("sp_equipment_id", equipmentId);
    }

    public String getToken() {
        return getString("sp_token");
    }

    public void setToken(String token) {
        putString("sp_token", token);
    }

    /**
     * Any non-empty stored token counts as logged in; the token's validity is not checked here.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public String getUsercode() {
        return getString("sp_usercode");
    }

    public void setUsercode(String usercode) {
        putString("sp_usercode", usercode);
    }

    public void setAudit(boolean audit) {
        getSp().edit().putBoolean("sp_audit", audit).apply();
    }

    public void setUserPic(String userPic) {
        putString("sp_user_pic", userPic);
    }

    public String getAndroidId() {
        return getString("sp_android_id");
    }

    public void setAndroidId(String androidId) {
        putString("sp_android_id", androidId);
    }

    public String getOaid() {
        return getString("sp_oaid");
    }

    public void setOaid(String oaid) {
        putString("sp_oaid", oaid);
    }

    public String getSim() {
        return getString("sp_sim");
    }

    public void setSim(String sim) {
        putString("sp_sim", sim);
    }

    public String getAppCode() {
        return APP_CODE;
    }

    public String getChannel() {
        // Read from the manifest on each call and never stored in the file.
        return DeviceInfo.getChannel(AppApplication.getContext());
    }

    public String getAppName() {
        Context context = AppApplication.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // When the package lookup fails, this returns 0 and getVersionName returns "".
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        Context context = AppApplication.getContext();
        try {
            // Flags 0 asks only for the basic package info, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any failure becomes null, and both version getters map null to their default value.
            return null;
        }
    }
}
