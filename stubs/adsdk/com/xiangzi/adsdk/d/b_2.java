/* Stand-in for the ad SDK's result listener: a() on success, b(error) on failure (see XzAdSdkManager). */
package com.xiangzi.adsdk.d;

import com.xiangzi.adsdk.core.XzAdError;

public interface b_2 {
    void a();

    void b(XzAdError adError);
}
