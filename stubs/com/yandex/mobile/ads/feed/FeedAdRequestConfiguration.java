// Stand-in for the Yandex Mobile Ads feed request configuration; ads are off, nothing is requested.
package com.yandex.mobile.ads.feed;

public final class FeedAdRequestConfiguration {
    public static final class Builder {
        public Builder(String adUnitId) {
        }

        public FeedAdRequestConfiguration build() {
            return new FeedAdRequestConfiguration();
        }
    }
}
