/*
 * Starts ActivityMain under Robolectric with native graphics and prints the toolbar title and the
 * four texts of each laid-out list row. It then draws the window into a bitmap and saves it as a
 * PNG. Its only assertion is that PNG compression succeeded.
 */
package com.melbetec.fishing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: prints the main screen and writes target/main-screen.png.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        // try-with-resources closes the controller, which ends the activity when the example
        // finishes.
        try (ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup()) {
            ActivityMain activity = controller.get();
            shadowOf(getMainLooper()).idle();
            System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar_base)).getTitle());
            ListView list = activity.findViewById(R.id.listViewFishes);
            // Prints only the rows already laid out, not every adapter row.
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  " + ((TextView) row.findViewById(R.id.tvListTitle)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tvListDescription)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tvListFamily)).getText()
                        + " | " + ((TextView) row.findViewById(R.id.tvListLatinTitle)).getText());
            }
            View root = activity.getWindow().getDecorView();
            // The NATIVE graphics mode on the class makes this draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory; if target does not exist, opening the
            // stream fails.
            File out = new File("target/main-screen.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
        }
    }
}
