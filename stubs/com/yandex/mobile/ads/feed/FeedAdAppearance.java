// Stand-in for the Yandex Mobile Ads feed card appearance; ads are off, no card is drawn.
package com.yandex.mobile.ads.feed;

public final class FeedAdAppearance {
    public static final class Builder {
        public Builder(int cardWidth) {
        }

        public Builder setCardCornerRadius(double cardCornerRadius) {
            return this;
        }

        public FeedAdAppearance build() {
            return new FeedAdAppearance();
        }
    }
}
