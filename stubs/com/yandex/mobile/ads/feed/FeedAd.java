// Stand-in for the Yandex Mobile Ads feed: a feed that loads no ads.
package com.yandex.mobile.ads.feed;

import android.content.Context;

public final class FeedAd {
    public static final class Builder {
        public Builder(Context context, FeedAdRequestConfiguration configuration, FeedAdAppearance appearance) {
        }

        public FeedAd build() {
            return new FeedAd();
        }
    }
}
