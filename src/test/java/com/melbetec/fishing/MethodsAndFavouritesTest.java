/*
 * Robolectric tests of the method page, the text size choice and the favourites list. The method
 * and favourite tests reach their screens through drawer items on ActivityMain. The text size test
 * drives a fish page's lifecycle by hand, so a resume can pick up the size saved by
 * TextSizeActivity. The favourite tests write marks into the default preferences before the main
 * screen starts. They then check row order, the empty label, the clear dialog and that every mark
 * is cleared.
 */
package com.melbetec.fishing;

import static com.melbetec.fishing.Screens.assertOpens;
import static com.melbetec.fishing.Screens.backgroundRes;
import static com.melbetec.fishing.Screens.click;
import static com.melbetec.fishing.Screens.rows;
import static com.melbetec.fishing.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 to 9: the favourites list, the method page and the text size. */
@RunWith(RobolectricTestRunner.class)
public class MethodsAndFavouritesTest {

    private static ActivityMain openDrawerItem(int itemId) {
        ActivityMain activity = Screens.startMain();
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // Unlike MainScreenTest, this helper does not check that the item was handled.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        Screens.idle();
        return activity;
    }

    @Test
    public void methodRowOpensThePageWithTitlePhotoAndDescription() {
        ActivityMain main = openDrawerItem(R.id.menuItemMethods);
        // The methods list reuses the fish list's view id. Row 20 opens fragment id 2 with item
        // 20.
        Intent intent = click(main, main.findViewById(R.id.listViewFishes), 20);
        assertOpens(intent, ActivityMethods.class, 2, 20L);
        ActivityMethods activity = Screens.start(ActivityMethods.class, intent);
        assertEquals("Ловля в проводку", title(activity, R.id.toolbar_base));
        assertEquals(R.mipmap.provodka, backgroundRes(activity.findViewById(R.id.ivMethodsPhoto)));
        assertEquals(activity.getString(R.string.lovlya_v_provodku),
                ((TextView) activity.findViewById(R.id.tvMethodsDescription)).getText().toString());
        // A method page has one photo, so the photo counter is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvPhotoNumber).getVisibility());
    }

    @Test
    public void chosenTextSizeIsSavedAndAppliedWhenTheFishPageResumes() {
        // Started directly with the extras a fish row would put, for fish index 3. setup runs the
        // activity through resume.
        ActivityController<ActivityFishes> fish = Robolectric.buildActivity(ActivityFishes.class,
                new Intent().putExtra("intent_fragment_id", 1).putExtra("intent_list_item_id", 3L)).setup();
        Screens.idle();
        TextView description = fish.get().findViewById(R.id.fish_description);
        TextView name = fish.get().findViewById(R.id.fish_name);
        // Before any choice is saved, the description size is 14.
        assertEquals(14f, description.getTextSize(), 0.01f);

        Toolbar toolbar = fish.get().findViewById(R.id.toolbar_base);
        toolbar.getMenu().performIdentifierAction(R.id.action_set_text_size, 0);
        Intent intent = shadowOf(fish.get()).getNextStartedActivity();
        assertEquals(TextSizeActivity.class.getName(), intent.getComponent().getClassName());
        // Paused so the later resume reruns the code that applies the saved size.
        fish.pause();

        TextSizeActivity sizes = Screens.start(TextSizeActivity.class, intent);
        ListView list = sizes.findViewById(R.id.sort_list_view);
        assertEquals(Arrays.asList("10", "12", "14", "16", "20"), rows(list, android.R.id.text1));
        // Row 3 holds 16. The click stores it as a float under "saved_descr_text_size" and
        // finishes the list.
        list.performItemClick(list.getChildAt(3), 3, list.getAdapter().getItemId(3));
        assertEquals(16f, PreferenceManager.getDefaultSharedPreferences(sizes)
                .getFloat("saved_descr_text_size", 0), 0.01f);
        assertTrue(sizes.isFinishing());

        fish.resume();
        Screens.idle();
        assertEquals(16f, description.getTextSize(), 0.01f);
        // The name view also changes: it is 15 when 16 is chosen.
        assertEquals(15f, name.getTextSize(), 0.01f);
    }

    @Test
    public void favouritesListTheMarkedFishInIndexOrder() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Index 39 is written before index 3, so the list must sort by index rather than by write
        // order.
        prefs.edit().putBoolean("favorite_39", true).putBoolean("favorite_3", true).commit();

        ActivityMain activity = openDrawerItem(R.id.menuItemFavorite);
        ListView list = activity.findViewById(R.id.lvFavorite);
        // Fish 3 is listed before fish 39.
        assertEquals(Arrays.asList("Берш", "Окунь"), rows(list, R.id.tvListTitle));
        // The empty-list label is hidden while marks exist.
        assertEquals(View.GONE, activity.findViewById(R.id.tvFavorite).getVisibility());
        // Row 1 of the favourites opens fish 39, so the intent carries the full-list index.
        assertOpens(click(activity, list, 1), ActivityFishes.class, 1, 39L);
    }

    @Test
    public void clearAsksThenEmptiesTheListAndEveryMark() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Marks on the first and the last of the 74 fish test both ends of the clearing loop.
        prefs.edit().putBoolean("favorite_0", true).putBoolean("favorite_73", true).commit();
        ActivityMain activity = openDrawerItem(R.id.menuItemFavorite);
        Toolbar toolbar = activity.findViewById(R.id.toolbar_base);

        toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Очистить избранное?", shadowOf(dialog).getMessage().toString());
        // Only the positive button clears.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        ListView list = activity.findViewById(R.id.lvFavorite);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvFavorite).getVisibility());
        assertEquals("Избранное очищено", ShadowToast.getTextOfLatestToast());
        // Every key from "favorite_0" to "favorite_73" must now read false.
        for (int i = 0; i < 74; i++) {
            assertFalse(prefs.getBoolean("favorite_" + i, false));
        }

        // Reset so that the dialog from the first clear is not mistaken for a new one.
        ShadowAlertDialog.reset();
        toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        // With nothing marked, clear shows no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
