/*
 * Runs the main screen: a toolbar, a navigation drawer and one fragment container whose content
 * switches between the fish list, the methods article list, favorites and search results. The
 * static menuMode records which section is shown, and onCreateOptionsMenu reads it when the action
 * bar is rebuilt to decide whether search is offered. The static query holds the last submitted
 * search text and is set just before the results fragment replaces the current one. onCreate sets
 * up the toolbar, drawer, free navigation menu, first fish list and banner view, and onResume then
 * takes the banner out of its container.
 */
package com.melbetec.fishing;

import app.fishing.ads.AdEventListener;

import app.fishing.config.AdLoaderConfig;

import app.fishing.ui.ArticleListFragment;
import app.fishing.ui.ArticleListListener;

import android.app.Fragment;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.apkmanager.dialog.abror;
import com.google.android.material.navigation.NavigationView;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class ActivityMain extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener, FragmentFishes.OnFragmentFishesInteractionListener, ArticleListListener, FragmentFavorite.OnFragmentFavoriteInteractionListener, FragmentSearchResults.OnFragmentSearchResultsInteractionListener, SearchView.OnQueryTextListener {

	public static InterstitialAdLoader interstitialAdLoader;
	/**
	 * Last submitted search text. It is empty until the first submit and is public static, so it
	 * can be read without a reference to this activity.
	 */
	public static String query="";
	/**
	 * Section shown: 1 fish list, 2 methods, 4 favorites, and 0 before onCreate runs. Being
	 * static, it is shared across activity instances.
	 */
	public static int menuMode = 0;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	/**
	 * Application context, used for preferences, resources and ad objects, so they don't reference
	 * this activity.
	 */
	public Context appContext;
	public BannerAdView bannerAdView;
	public static InterstitialAd interstitialAd;

	public void onBackPressed() {
		DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
		// An open drawer is closed; otherwise back takes its default course and leaves.
		View menuLayout = drawerLayout.findViewById(R.id.navigationView);
		boolean isMenuShown = menuLayout != null ? drawerLayout.isDrawerOpen(menuLayout) : false;
		View menuLayout2;
		if (isMenuShown) {
			drawerLayout.closeDrawer(Gravity.START);
		} else {
			menuLayout2 = drawerLayout.findViewById(R.id.navigationView);
			boolean isMenuShown2;
			if (menuLayout2 != null) {
				isMenuShown2 = drawerLayout.isDrawerOpen(menuLayout2);
			} else {
				isMenuShown2 = false;
			}
			if (isMenuShown2) {
				drawerLayout.openDrawer(Gravity.START);
			} else {
				super.onBackPressed();
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		abror.sD(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		appContext = getApplicationContext();
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);

		preferencesEditor = this.preferences.edit();
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);

		if (sPref.getAll().size() == 0) {
			SharedPreferences.Editor spEdit = sPref.edit();
			spEdit.clear();
			spEdit.commit();

		} else {
			sPref.getBoolean("disabledADS", false);
		}

		Toolbar toolbar = findViewById(R.id.toolbar_base);
		toolbar.setTitle(appContext.getResources().getString(R.string.title_fish_list));
		setSupportActionBar(toolbar);

		DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
		// Ties the toolbar's navigation icon to the drawer; the two strings describe the open and
		// closed states for accessibility.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
		// The toggle must be registered as the drawer listener before syncState() is called on it.
		drawerLayout.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.navigationView);

		preferences.getBoolean("TAG_DISABLED_ADS", false);
		// ads are always treated as disabled, whatever the stored flag says
		boolean adsDisabled = true;
		if (!adsDisabled) {
			navigationView.inflateMenu(R.menu.navigation);
		}

		if (adsDisabled) {
			navigationView.inflateMenu(R.menu.navigation_free);
		}

		navigationView.setNavigationItemSelectedListener(this);
		// Checks the fish entry to match the fish list added below.
		navigationView.setCheckedItem(R.id.menuItemFish);

		// Only on a fresh start; after recreation the fragment manager restores the earlier
		// fragment itself, and adding here would stack a second one over it.
		if (savedInstanceState == null) {
			FragmentFishes fishListFragment = new FragmentFishes();
			getFragmentManager().beginTransaction().add(R.id.fragmentContainer, fishListFragment).commit();
		}

		// Mode 1 matches the fish list; onCreateOptionsMenu, which runs after onCreate, reads it.
		menuMode = 1;



		// Создание объекта bannerAdView.
		bannerAdView = findViewById(R.id.ad_view);

		// Задание идентификатора рекламного блока.
		bannerAdView.setAdUnitId(getResources().getString(R.string.main_ads));

		// Задание размера баннера.
		bannerAdView.setAdSize(BannerAdSize.inlineSize(appContext, 800, 90));
		interstitialAd = new AdLoaderConfig(9);

		// Создание экземпляра класса InterstitialAdLoader.
		interstitialAdLoader = new InterstitialAdLoader(appContext);

		final AdEventListener interstitialAdEventListener = new AdEventListener();

		// Создание объекта AdRequestConfiguration
		final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.main_page_reclama)).build();

	}

	/**
	 * Favorites (mode 4) get the refresh action set with its first item hidden. Every other mode
	 * gets the main actions, with search wired to this activity. Returning true lets the menu be
	 * shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		if (menuMode == 4) {
			getMenuInflater().inflate(R.menu.main_activity_actions_refresh, menu);
			MenuItem item = menu.getItem(0);
			item.setVisible(false);

		} else {
			getMenuInflater().inflate(R.menu.main_activity_actions, menu);
			MenuItem item = menu.getItem(0);
			item.setVisible(true);
			SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
			MenuItem searchItem = menu.findItem(R.id.search_item);
			SearchView searchView = (SearchView) searchItem.getActionView();

			// The searchable configuration comes from this component's manifest entry; without
			// one, getSearchableInfo returns null.
			SearchableInfo info = manager.getSearchableInfo(getComponentName());
			searchView.setSearchableInfo(info);

			searchView.setQueryHint(getResources().getString(R.string.search_hint));
			// Submits arrive in onQueryTextSubmit below.
			searchView.setOnQueryTextListener(this);

		}

		return true;
	}

	/**
	 * Runs on each resume and takes the banner view out of ads_container, so no banner shows. On
	 * later resumes the view is no longer a child, and removeView leaves the layout unchanged.
	 */
	public void onResume() {
		super.onResume();
		AdRequest adRequest;
		// отключение рекламы
		preferences.getBoolean("TAG_DISABLED_ADS", false);
		boolean buy = true;
		if (buy) {
			((RelativeLayout) findViewById(R.id.ads_container)).removeView(bannerAdView);
		}
		if (!buy) {
			adRequest = new AdRequest.Builder().build();
		}
	}

	/**
	 * Maps a drawer item to a fragment, a toolbar title and a mode. Any unmatched id, the fish
	 * item included, falls to default and shows the fish list. Replace keeps a single fragment in
	 * the container, and with no back stack entry Back does not return to the previous section.
	 * For example, choosing favorites sets mode 4, and invalidateOptionsMenu then rebuilds the
	 * action bar without search.
	 */
	public boolean onNavigationItemSelected(MenuItem item) {
		Toolbar toolbar = findViewById(R.id.toolbar_base);
		Fragment fragment;
		switch (item.getItemId()) {
			case R.id.menuItemMethods:
				fragment = new ArticleListFragment();
				toolbar.setTitle(R.string.title_methods_list);
				menuMode = 2;
				break;
			case R.id.menuItemFavorite:
				fragment = new FragmentFavorite();
				toolbar.setTitle(R.string.title_favorite);
				menuMode = 4;
				break;
			default:
				fragment = new FragmentFishes();
				toolbar.setTitle(R.string.title_fish_list);
				menuMode = 1;
				break;
		}
		getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
		invalidateOptionsMenu();
		((DrawerLayout) findViewById(R.id.drawerLayout)).closeDrawer(Gravity.START);
		return true;
	}

	/**
	 * query is set before the transaction, so it already holds the text when the results fragment
	 * is created. Returning true tells SearchView the submit is handled, so it sends no search
	 * intent of its own.
	 */
	public boolean onQueryTextSubmit(String text) {
		query = text;
		getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FragmentSearchResults()).commit();
		return true;
	}

	/**
	 * Returning false leaves typing to SearchView's default handling; nothing happens per
	 * keystroke.
	 */
	public boolean onQueryTextChange(String text) {
		return false;
	}

	/**
	 * Required by the fragment listener interfaces; the callbacks do nothing.
	 */
	public void onFragmentFishesInteraction(Uri uri) {
	}

	public void onFragmentFavoriteInteraction(Uri uri) {
	}

	public void onFragmentSearchResultsInteraction(Uri uri) {
	}

}
