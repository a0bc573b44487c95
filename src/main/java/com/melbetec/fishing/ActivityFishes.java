/*
 * Shows one fish, chosen by the long extra "intent_list_item_id". The value is cast to int and
 * used both as the index into the fish title array and as the suffix of its preference keys.
 * onCreate sets up the toolbar and a FishPagerAdapter. After that the options menu flips the
 * favourite mark, opens a note dialog whose EditText stays in noteInput, closes the page on Up, or
 * starts TextSizeActivity. The favourite item's title is recomputed whenever invalidateOptionsMenu
 * rebuilds the menu.
 */
package com.melbetec.fishing;

import app.fishing.ui.DialogActionListener;
import app.fishing.ui.EmptyDialogListener;
import app.fishing.ui.FishPagerAdapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

/**
 * The page of one fish: its photos and description, a note and the favourite mark. Both are kept
 * in the default preferences under "note_" + itemId and "favorite_" + itemId.
 */
public class ActivityFishes extends AppCompatActivity implements FragmentDescriptionFishes.OnFragmentDescriptionEdibleInteractionListener {

	/**
	 * Row index of the fish. It is 0 when the extra is absent, so the first fish is shown.
	 */
	public int itemId;
	public String noteText;
	/**
	 * Kept in a field so the OK listener can read what was typed. Each time the dialog opens, a
	 * new view replaces it.
	 */
	public EditText noteInput;
	public SharedPreferences prefs;
	/**
	 * Made once in onCreate and reused for every write.
	 */
	public SharedPreferences.Editor prefsEditor;
	public ViewPager viewPager;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_methods);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();

		Toolbar toolbar = findViewById(R.id.toolbar_base);
		// The list click handlers put the extra as a long. The cast gives an int for array lookups
		// and key names: 39 gives "favorite_39".
		itemId = (int) getIntent().getLongExtra("intent_list_item_id", 0);
		toolbar.setTitle(getResources().getStringArray(R.array.array_fishes_titles)[itemId]);
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		viewPager = findViewById(R.id.container);
		viewPager.setAdapter(new FishPagerAdapter(getSupportFragmentManager(), 0));

		// Looked up after setSupportActionBar, when the title is already shown by a child view.
		// The lookup can still return null, hence the check.
		TextView tv = findToolbarTitleView(toolbar);
		if (tv != null) {
			tv.setTextSize(18);
		}
	}

	/**
	 * The toolbar's child TextView that shows its title, or null when there is none.
	 */
	public static TextView findToolbarTitleView(Toolbar toolbar) {
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			// Matching is by text, so if two child TextViews show the title text, the first one
			// wins.
			if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
				return (TextView) child;
			}
		}
		return null;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.fish_activity_actions, menu);
		// The title says which way the next tap changes the mark.
		menu.findItem(R.id.action_favorite).setTitle(prefs.getBoolean("favorite_" + itemId, false)
				? R.string.favorite_remove : R.string.favorite_add);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;

			case R.id.action_favorite:
				// A missing key reads as false, so the first tap stores true and the second stores
				// false.
				prefsEditor.putBoolean("favorite_" + itemId, !prefs.getBoolean("favorite_" + itemId, false));
				prefsEditor.commit();
				// Rebuilds the menu through onCreateOptionsMenu, so the item title follows the new
				// mark.
				invalidateOptionsMenu();
				break;

			case R.id.action_note:
				noteInput = new EditText(this);
				// Prefilled with the saved note, or empty when there is none.
				noteInput.setText(prefs.getString("note_" + itemId, ""));
				// Nothing is saved here. The OK listener receives this activity, which holds
				// noteInput and itemId.
				new AlertDialog.Builder(this)
						.setTitle(R.string.note)
						.setView(noteInput)
						.setPositiveButton(android.R.string.ok, new DialogActionListener(0, this))
						.setNegativeButton(android.R.string.cancel, new EmptyDialogListener(0))
						.show();
				break;

			case R.id.action_set_text_size:
				startActivity(new Intent(this, TextSizeActivity.class));
				break;
		}
		// Handled items also fall through to the superclass call, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	public void onFragmentDescriptionInteraction(Uri uri) {
	}
}
