/* Stand-in for the ad SDK's callback data (see XzAdSdkManager). */
package com.xiangzi.adsdk.model;

public class XzAdCallbackModel {
}
