// Stand-in for the app's ad event glue (ads are off): receives no events.
package app.fishing.ads;

import com.yandex.mobile.ads.feed.FeedAdEventListener;

public final class AdEventListener implements FeedAdEventListener {
}
