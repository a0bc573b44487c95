/*
 * Shows one fishing method in detail. It reads the item id from the launching intent, picks the
 * toolbar title from array_methods_titles and fills a ViewPager through FishPagerAdapter. The
 * toolbar offers Up, which finishes the activity, and a text-size action that opens
 * TextSizeActivity.
 */
package com.melbetec.fishing;

import app.fishing.ui.FishPagerAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

public class ActivityMethods extends AppCompatActivity  implements FragmentDescriptionMethods.OnFragmentDescriptionMethodsInteractionListener {

	/**
	 * Id of the chosen method: the intent's long extra cast to int, or 0 when the extra is
	 * missing.
	 */
	public int listItemId;
	public ViewPager viewPager;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_methods);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor prefEditor = prefs.edit();

		Toolbar toolbar = findViewById(R.id.toolbar_base);
		// The sender must put a long under this key; a value of another type is not returned as a
		// long, so the default 0 is read and the first title is shown.
		listItemId =(int) getIntent().getLongExtra("intent_list_item_id", 0);
		String[] titles=getApplicationContext().getResources().getStringArray(R.array.array_methods_titles);
		String title="";
		// Only ids 0–39 set a title, and any other id leaves it empty. Id k needs the array_methods_titles
		// array to hold more than k entries, or it throws ArrayIndexOutOfBoundsException.
		switch (listItemId) {
			// For example, id 5 reads titles[5], the sixth entry.
			case 0:
				title = titles[0];
				break;
			case 1:
				title = titles[1];
				break;
			case 2:
				title = titles[2];
				break;
			case 3:
				title = titles[3];
				break;
			case 4:
				title = titles[4];
				break;
			case 5:
				title = titles[5];
				break;
			case 6:
				title = titles[6];
				break;
			case 7:
				title = titles[7];
				break;
			case 8:
				title = titles[8];
				break;
			case 9:
				title = titles[9];
				break;
			case 10:
				title = titles[10];
				break;
			case 11:
				title = titles[11];
				break;
			case 12:
				title = titles[12];
				break;
			case 13:
				title = titles[13];
				break;
			case 14:
				title = titles[14];
				break;
			case 15:
				title = titles[15];
				break;
			case 16:
				title = titles[16];
				break;
			case 17:
				title = titles[17];
				break;
			case 18:
				title = titles[18];
				break;
			case 19:
				title = titles[19];
				break;
			case 20:
				title = titles[20];
				break;
			case 21:
				title = titles[21];
				break;
			case 22:
				title = titles[22];
				break;
			case 23:
				title = titles[23];
				break;
			case 24:
				title = titles[24];
				break;
			case 25:
				title = titles[25];
				break;
			case 26:
				title = titles[26];
				break;
			case 27:
				title = titles[27];
				break;
			case 28:
				title = titles[28];
				break;
			case 29:
				title = titles[29];
				break;
			case 30:
				title = titles[30];
				break;
			case 31:
				title = titles[31];
				break;
			case 32:
				title = titles[32];
				break;
			case 33:
				title = titles[33];
				break;
			case 34:
				title = titles[34];
				break;
			case 35:
				title = titles[35];
				break;
			case 36:
				title = titles[36];
				break;
			case 37:
				title = titles[37];
				break;
			case 38:
				title = titles[38];
				break;
			case 39:
				title = titles[39];
				break;
		}
		toolbar.setTitle(title);
		setSupportActionBar(toolbar);
		// Shows the Up arrow; taps on it reach onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		viewPager = findViewById(R.id.container);
		FishPagerAdapter viewPageAdapter = new FishPagerAdapter(getSupportFragmentManager(), 1);
		viewPager.setAdapter(viewPageAdapter);


		// The title view may be null. The resulting NullPointerException is caught and logged, and
		// the title keeps its default size; otherwise it becomes 18 sp.
		TextView  tv =  ActivityFishes.findToolbarTitleView(toolbar);
		try {
			tv.setTextSize(18);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}


	}

	/**
	 * The inflated actions include action_set_text_size, handled below.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fish_detail_activity_actions, menu);
		return true;
	}

	/**
	 * Up finishes and returns to whatever launched this screen, and the text-size item opens
	 * TextSizeActivity. Both cases still pass the item to the superclass, whose result is
	 * returned.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:// Respond to the action bar's Up/Home button
				finish();
				break;

			case R.id.action_set_text_size:
				Intent intent = new Intent(ActivityMethods.this, TextSizeActivity.class);
				startActivity(intent); 
				break;

		}
		return super.onOptionsItemSelected(item);
	} 

	public void onFragmentDescriptionInteraction(Uri uri) {
	}
	
}
