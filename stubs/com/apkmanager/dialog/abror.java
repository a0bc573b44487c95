// Stand-in for an outside start-up dialog hook that the launcher calls first: it does nothing.
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    public static void sD(Activity activity) {
    }
}
