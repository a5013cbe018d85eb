/* Stand-in for the ad SDK's app and user description (see XzAdSdkManager). */
package com.xiangzi.adsdk.core.baseinfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class XzBaseInfo {

    private final Map<String, Object> values;

    private XzBaseInfo(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppCode(String appCode) {
            return put("appCode", appCode);
        }

        public Builder setAndroidId(String androidId) {
            return put("androidId", androidId);
        }

        public Builder setOaid(String oaid) {
            return put("oaid", oaid);
        }

        public Builder setChannel(String channel) {
            return put("channel", channel);
        }

        public Builder setLv(String lv) {
            return put("lv", lv);
        }

        public Builder setRegisterTime(long registerTime) {
            return put("registerTime", registerTime);
        }

        public Builder setVc(int vc) {
            return put("vc", vc);
        }

        public Builder setUserId(String userId) {
            return put("userId", userId);
        }

        public Builder setVn(String vn) {
            return put("vn", vn);
        }

        public XzBaseInfo build() {
            return new XzBaseInfo(new LinkedHashMap<>(values));
        }
    }
}
