/* Stand-in for the ad SDK's ad request (see XzAdSdkManager). */
package com.xiangzi.adsdk.core.builder;

public class XzAdSlot {

    private final String adLocation;

    private XzAdSlot(String adLocation) {
        this.adLocation = adLocation;
    }

    public String getAdLocation() {
        return adLocation;
    }

    public static class Builder {
        private String adLocation;

        public Builder setAdLocation(String adLocation) {
            this.adLocation = adLocation;
            return this;
        }

        public Builder setJudge(boolean judge) {
            return this;
        }

        public XzAdSlot build() {
            return new XzAdSlot(adLocation);
        }
    }
}
