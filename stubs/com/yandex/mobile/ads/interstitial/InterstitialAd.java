// Stand-in for the Yandex Mobile Ads interstitial: show() shows nothing.
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
    public void show() {
    }
}
