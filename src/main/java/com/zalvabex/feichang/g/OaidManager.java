package com.zalvabex.feichang.g;

import android.app.Application;
import android.text.TextUtils;

import com.android.common.utils.LogUtil;
import com.zalvabex.feichang.b.OaidResultCallback;
import com.zalvabex.feichang.f.OaidCallback;

import java.util.UUID;

/**
 * The device's anonymous id. The vendors' OAID service is not on this device, so the id is a
 * random one made once per install and kept in AppConfig.
 */
public class OaidManager {

    private static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean log, OaidCallback callback) {
        String oaid = getOaid();
        if (log) {
            LogUtil.info("oaid=" + oaid);
        }
        callback.onOaidResult(oaid);
    }

    public void requestOaid(Application application, OaidResultCallback callback) {
        callback.onResult(getOaid());
    }

    private synchronized String getOaid() {
        String oaid = AppConfig.getInstance().getOaid();
        if (TextUtils.isEmpty(oaid)) {
            oaid = UUID.randomUUID().toString();
            AppConfig.getInstance().setOaid(oaid);
        }
        return oaid;
    }
}
