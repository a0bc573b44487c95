// Stand-in for the Yandex Mobile Ads feed adapter: shows no ad and sends no event.
package com.yandex.mobile.ads.feed;

public final class FeedAdAdapter {
    public FeedAdAdapter(FeedAd feedAd) {
    }

    public void setEventListener(FeedAdEventListener eventListener) {
    }
}
