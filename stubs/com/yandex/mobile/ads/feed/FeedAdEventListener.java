// Stand-in for the Yandex Mobile Ads feed event listener type; no event is ever sent.
package com.yandex.mobile.ads.feed;

public interface FeedAdEventListener {
}
