// Stand-in for the app's ad loader glue (ads are off): an interstitial that shows nothing.
package app.fishing.config;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

public final class AdLoaderConfig extends InterstitialAd {
    public AdLoaderConfig(int code) {
    }
}
