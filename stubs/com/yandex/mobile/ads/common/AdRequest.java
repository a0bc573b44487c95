// Stand-in for the Yandex Mobile Ads request: an empty request that nothing sends.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
