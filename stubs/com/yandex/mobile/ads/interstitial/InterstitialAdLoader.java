// Stand-in for the Yandex Mobile Ads interstitial loader: loads nothing.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

public final class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }
}
