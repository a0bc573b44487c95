/*
 * Steps shared by the screen tests: starting activities, draining the main looper, forcing draws
 * so animations advance, and reading toolbar titles, list rows, click intents and background
 * resources. Both start helpers idle the looper after setup, so posted work has run before a test
 * reads views.
 */
package com.melbetec.fishing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Shared steps of the screen tests. */
final class Screens {
    private Screens() {
    }

    static ActivityMain startMain() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks now due on the main looper without moving the clock forward.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets animations run: the window never draws by itself here. */
    static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty steps of 50 ms advance the clock by one second, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(new Canvas(bitmap));
        }
    }

    static String title(Activity activity, int toolbarId) {
        // String.valueOf turns a null title into "null" instead of throwing.
        return String.valueOf(((Toolbar) activity.findViewById(toolbarId)).getTitle());
    }

    /** The text that each row of the list shows in the given view. */
    static List<String> rows(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is built fresh from the adapter, so rows that are off screen are
            // included.
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Clicks a row and returns the intent of the activity that it starts. */
    static Intent click(Activity activity, ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // The item id comes from the adapter, and the list click listeners read that id as the
        // row's index.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        // Null when the click started nothing; assertOpens would then throw on the null intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that the intent opens the given page of the given item. */
    static void assertOpens(Intent intent, Class<?> type, int fragmentId, long itemId) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(fragmentId, intent.getIntExtra("intent_fragment_id", 0));
        // The defaults 0 and -1 make a missing extra fail the check.
        assertEquals(itemId, intent.getLongExtra("intent_list_item_id", -1));
    }

    static int backgroundRes(View view) {
        // Returns the resource id that Robolectric recorded as the source of the background
        // drawable.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
