/*
 * Robolectric tests of ActivityMain: the fish list it starts with, the drawer items that switch
 * the list and the static menuMode, toolbar search over fish and methods, and back handling with
 * the drawer open. Search goes through the toolbar SearchView, and results are read from
 * listViewSearch. The tests read the static fields ActivityMain.menuMode and ActivityMain.query
 * directly, and one test writes menuMode, so results depend on those fields' state.
 */
package com.melbetec.fishing;

import static com.melbetec.fishing.Screens.assertOpens;
import static com.melbetec.fishing.Screens.click;
import static com.melbetec.fishing.Screens.rows;
import static com.melbetec.fishing.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 3: the start screen, the drawer, search and back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void startShowsTheFishList() {
        ActivityMain activity = Screens.startMain();
        assertEquals("Рыбы", title(activity, R.id.toolbar_base));
        ListView list = activity.findViewById(R.id.listViewFishes);
        // The full fish list has 74 rows. Row 0 shows title, family and Latin name in separate
        // views.
        assertEquals(74, list.getAdapter().getCount());
        // getChildAt reaches only rows already laid out; setup and the idle in startMain lay out
        // the first row.
        TextView first = list.getChildAt(0).findViewById(R.id.tvListTitle);
        assertEquals("Белоглазка", first.getText().toString());
        assertEquals("Карповые", ((TextView) list.getChildAt(0).findViewById(R.id.tvListFamily)).getText().toString());
        assertEquals("Abramis sapa", ((TextView) list.getChildAt(0).findViewById(R.id.tvListLatinTitle)).getText().toString());
    }

    private static void navigate(ActivityMain activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(navigation.getMenu().performIdentifierAction(itemId, 0));
        Screens.idle();
    }

    @Test
    public void drawerItemsSwapTheListTitleAndMode() {
        ActivityMain activity = Screens.startMain();

        navigate(activity, R.id.menuItemMethods);
        assertEquals("Способы ловли и снасти", title(activity, R.id.toolbar_base));
        // The methods list reuses the fish list's view id but uses a row layout with tvListTitle1.
        // Modes seen here: fish 1, methods 2, favourites 4.
        assertEquals(2, ActivityMain.menuMode);
        ListView methods = activity.findViewById(R.id.listViewFishes);
        assertEquals(40, methods.getAdapter().getCount());
        assertEquals("Багор", rows(methods, R.id.tvListTitle1).get(0));

        navigate(activity, R.id.menuItemFavorite);
        assertEquals("Избранное", title(activity, R.id.toolbar_base));
        assertEquals(4, ActivityMain.menuMode);
        // Favourites show their own label and toolbar actions: clear is present and refresh is
        // hidden.
        assertTrue(activity.findViewById(R.id.tvFavorite).isShown());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_base)).getMenu();
        assertTrue(menu.findItem(R.id.action_clear) != null);
        assertFalse(menu.findItem(R.id.action_refresh).isVisible());

        navigate(activity, R.id.menuItemFish);
        assertEquals("Рыбы", title(activity, R.id.toolbar_base));
        assertEquals(1, ActivityMain.menuMode);
        assertEquals(74, ((ListView) activity.findViewById(R.id.listViewFishes)).getAdapter().getCount());
        // Back in fish mode, the search item is present again.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar_base)).getMenu().findItem(R.id.search_item) != null);
    }

    private static ListView search(ActivityMain activity, String text) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_base);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search_item).getActionView();
        // Passing true submits the query, which fires the query listener; idle then lets the
        // result list update.
        searchView.setQuery(text, true);
        Screens.idle();
        assertEquals(text, ActivityMain.query);
        return activity.findViewById(R.id.listViewSearch);
    }

    @Test
    public void fishSearchMatchesNamesLatinAndFamilyPrefix() {
        ActivityMain activity = Screens.startMain();
        ListView byName = search(activity, "Карась");
        // The name search returns two matches. Clicking result row 1 opens fish 27, so the item id
        // is the full-list index, not the search position.
        assertEquals(Arrays.asList("Карась золотой", "Карась серебряный"), rows(byName, R.id.tvListTitle));
        assertOpens(click(activity, byName, 1), ActivityFishes.class, 1, 27L);

        // A lower-case Latin query still finds the fish.
        assertEquals(Collections.singletonList("Арктический голец"), rows(search(activity, "salvelinus"), R.id.tvListTitle));
        // A leading # searches by family and lists every fish of the matching family.
        assertEquals(Arrays.asList("Белуга", "Русский осётр", "Севрюга", "Стерлядь", "Шип"),
                rows(search(activity, "#осетр"), R.id.tvListTitle));
        assertEquals(0, search(activity, "zzz").getAdapter().getCount());

        // Mode 3 is not set by any drawer item tried here. With it forced, a query that matched in
        // fish mode returns nothing.
        ActivityMain.menuMode = 3;
        assertEquals(0, search(activity, "Карась").getAdapter().getCount());
    }

    @Test
    public void methodSearchMatchesTitlesAndOpensTheMethod() {
        ActivityMain activity = Screens.startMain();
        navigate(activity, R.id.menuItemMethods);
        ListView results = search(activity, "удочка");
        assertEquals(Arrays.asList("Зимняя удочка", "Поплавочная удочка"), rows(results, R.id.tvListTitle1));
        // Method result row 1 opens ActivityMethods with fragment id 2 and the full-list index 29.
        assertOpens(click(activity, results, 1), ActivityMethods.class, 2, 29L);
    }

    @Test
    public void backClosesAnOpenDrawerAndOtherwiseLeaves() {
        ActivityMain activity = Screens.startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The drawer animates, so settle draws frames until the open and the close finish.
        drawer.openDrawer(Gravity.START);
        Screens.settle(activity);
        // The first back press only closes the drawer; the second finishes the activity.
        activity.onBackPressed();
        Screens.settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Screens.settle(activity);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(activity.isFinishing());
    }
}
