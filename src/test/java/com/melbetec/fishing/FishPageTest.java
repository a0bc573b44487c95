/*
 * Robolectric tests of the fish page. Each test reaches the page through the main list, so the
 * intent under test is the one a list row builds. They check the title, description, photo arrows
 * and page counter, and the tap that opens the full-screen pager on the same photo. They also
 * check the note dialog's OK and Cancel paths and the favourite item toggling its preference and
 * title. The checks read the default shared preferences and expect them to start with no note or
 * mark.
 */
package com.melbetec.fishing;

import static com.melbetec.fishing.Screens.backgroundRes;
import static com.melbetec.fishing.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 4 to 7: the fish page, the full-screen photo, the note and the favourite mark. */
@RunWith(RobolectricTestRunner.class)
public class FishPageTest {

    /** Opens the fish page through the row of the main list, as the app does. */
    private static ActivityFishes openFish(int index) {
        ActivityMain main = Screens.startMain();
        // The row click returns the started intent. It must target ActivityFishes with fragment id
        // 1 and the row index as item id before it is used to start the page.
        Intent intent = Screens.click(main, main.findViewById(R.id.listViewFishes), index);
        Screens.assertOpens(intent, ActivityFishes.class, 1, index);
        return Screens.start(ActivityFishes.class, intent);
    }

    private static String text(ActivityFishes activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fishRowOpensItsPageAndArrowsCycleThePhotos() {
        ActivityFishes activity = openFish(56);
        assertEquals("Судак", title(activity, R.id.toolbar_base));
        assertEquals(activity.getString(R.string.sudak), text(activity, R.id.fish_description));
        // The counter shows the photo position plus one, then the total, in the app's format.
        assertEquals("1  из  3", text(activity, R.id.page_counter));
        ImageView photo = activity.findViewById(R.id.big_image);
        assertEquals(R.mipmap.sudak1, backgroundRes(photo));

        // The right arrow wraps: from photo 1, three taps show 2, 3 and then 1 again.
        int[] right = {R.mipmap.sudak2, R.mipmap.sudak3, R.mipmap.sudak1};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.image_right).performClick();
            assertEquals(right[i], backgroundRes(photo));
            // Expected counter after tap i is (i+1)%3+1, giving 2, 3, 1 for i = 0, 1, 2.
            assertEquals((i + 1) % 3 + 1 + "  из  3", text(activity, R.id.page_counter));
        }
        // From photo 1 the left arrow wraps to the last photo, then steps down.
        int[] left = {R.mipmap.sudak3, R.mipmap.sudak2, R.mipmap.sudak1};
        String[] counters = {"3  из  3", "2  из  3", "1  из  3"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.image_left).performClick();
            assertEquals(left[i], backgroundRes(photo));
            assertEquals(counters[i], text(activity, R.id.page_counter));
        }
    }

    @Test
    public void tappingThePhotoOpensItFullScreen() {
        ActivityFishes activity = openFish(2);
        // One tap right makes index 1 the photo shown, and the full-screen intent must carry that
        // index.
        activity.findViewById(R.id.image_right).performClick();
        activity.findViewById(R.id.big_image).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityBigImageSwipe.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("intent_big_image_photo_id", -1));

        ActivityBigImageSwipe big = Screens.start(ActivityBigImageSwipe.class, intent);
        assertEquals(1, big.viewPager.getCurrentItem());
        // The pager may also create neighbouring pages, so the page whose section_number is 1 is
        // searched for among all fragments.
        for (Fragment page : big.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("section_number") == 1) {
                ImageView image = (ImageView) page.getView();
                // The expected image is the second photo of fish 2, read from currentImageSet as
                // the fish page filled it.
                assertEquals(R.mipmap.beliy_amur2, shadowOf(image.getDrawable()).getCreatedFromResId());
                return;
            }
        }
        // Reached only when no fragment was created for the photo shown.
        throw new AssertionError("no page for the photo shown");
    }

    private static AlertDialog openNote(ActivityFishes activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_base);
        // Runs the menu action as a tap would, then fetches the dialog Robolectric recorded as the
        // latest shown.
        toolbar.getMenu().performIdentifierAction(R.id.action_note, 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noteIsSavedOnOkAndPrefillsTheNextDialogButNotOnCancel() {
        ActivityFishes activity = openFish(7);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        AlertDialog dialog = openNote(activity);
        // With no saved note the field starts empty.
        assertEquals("", activity.noteInput.getText().toString());
        activity.noteInput.setText("клюёт у моста");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted work before the preference is read.
        Screens.idle();
        assertEquals("клюёт у моста", prefs.getString("note_7", null));

        // Reopening builds a new EditText, so noteInput is read again instead of reusing the old
        // view.
        dialog = openNote(activity);
        EditText input = activity.noteInput;
        assertEquals("клюёт у моста", input.getText().toString());
        input.setText("другое");
        // Cancel must leave the stored note unchanged, even though the field text changed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals("клюёт у моста", prefs.getString("note_7", null));
    }

    @Test
    public void favouriteItemSetsAndClearsTheMark() {
        ActivityFishes activity = openFish(39);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar_base);
        // With no mark, the item offers to add one. Its title flips after each tap because the
        // menu is invalidated.
        assertEquals("В избранное", toolbar.getMenu().findItem(R.id.action_favorite).getTitle().toString());

        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        Screens.idle();
        assertTrue(prefs.getBoolean("favorite_39", false));
        assertEquals("Убрать из избранного", toolbar.getMenu().findItem(R.id.action_favorite).getTitle().toString());

        toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        Screens.idle();
        // The default of true makes this pass only when the key is stored as false, not merely
        // absent.
        assertFalse(prefs.getBoolean("favorite_39", true));
    }
}
