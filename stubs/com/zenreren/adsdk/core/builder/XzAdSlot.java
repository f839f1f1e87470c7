/*
 * Stand-in for the ad SDK's slot: the ad location to load, built through Builder.
 */
package com.zenreren.adsdk.core.builder;

public class XzAdSlot {
    private final String adLocation;
    private final boolean judge;
    private final boolean preload;

    private XzAdSlot(Builder builder) {
        this.adLocation = builder.adLocation;
        this.judge = builder.judge;
        this.preload = builder.preload;
    }

    public String getAdLocation() {
        return adLocation;
    }

    public static class Builder {
        private String adLocation;
        private boolean judge = true;
        private boolean preload;

        public Builder setAdLocation(String adLocation) {
            this.adLocation = adLocation;
            return this;
        }

        public Builder setJudge(boolean judge) {
            this.judge = judge;
            return this;
        }

        public Builder setPreload(boolean preload) {
            this.preload = preload;
            return this;
        }

        public XzAdSlot build() {
            return new XzAdSlot(this);
        }
    }
}
