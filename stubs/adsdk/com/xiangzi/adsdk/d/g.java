/* Stand-in for the ad SDK's splash ad listener (see XzAdSdkManager). */
package com.xiangzi.adsdk.d;

import com.xiangzi.adsdk.core.XzAdError;
import com.xiangzi.adsdk.model.XzAdCallbackModel;

public interface g {
    void onAdPresent();

    void onAdClicked();

    void onAdSkip();

    void onAdLoaded();

    void a();

    void c(XzAdCallbackModel adCallbackModel);

    void d(XzAdError adError);
}
