/*
 * Sends POST requests through xutils' HTTP client and passes its callbacks on to a
 * NetResponseListener. Success and error are forwarded unchanged, and the listener's onFinished is
 * called after either. A cancelled request gets no call of its own, so the listener sees only
 * onFinished.
 */
package com.zalvabex.feichang.net;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * POST requests through xutils; the listener hears on the main thread.
 */
public class NetRequestUtil {

    public static final String BaseURL_OLD = "http://toolapi.example/old";

    private static final NetRequestUtil INSTANCE = new NetRequestUtil();

    public interface NetResponseListener {
        void onFailed(Throwable throwable, boolean isOnCallback);

        void onSuccess(String result);

        void onFinished();
    }

    public static NetRequestUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The context is never used; this overload only forwards to the other one.
     */
    public void post(Context context, RequestParams params, NetResponseListener listener) {
        post(params, listener);
    }

    public void post(RequestParams params, final NetResponseListener listener) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.onFailed(ex, isOnCallback);
            }

            // The listener is not told about cancellation itself, only through the onFinished call
            // that follows.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                listener.onFinished();
            }
        });
    }
}
