/*
 * Lets the user pick the description text size. A single-page pager shows a list of sizes, and a
 * tap stores the chosen size in the default shared preferences under saved_descr_text_size and
 * closes the screen. ActivityMethods opens it from its text-size action.
 */
package com.melbetec.fishing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class TextSizeActivity extends AppCompatActivity {

	public ViewPager viewPager;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text_size);
		Toolbar toolbar = findViewById(R.id.toolbar_text_size);
		setSupportActionBar(toolbar);
		viewPager = findViewById(R.id.container_text_size);
		TextSizePagerAdapter viewPageAdapter = new TextSizePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(viewPageAdapter);
	}

	/**
	 * Up finishes the activity and leaves any stored size unchanged.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:// Respond to the action bar's Up/Home button
				finish();
				break;

		}
		return super.onOptionsItemSelected(item);
	}

	public static class TextSizeFragment extends Fragment implements AdapterView.OnItemClickListener {

		/**
		 * Size in sp that will be stored; it starts at 14, which is kept if a tapped id matches no
		 * case.
		 */
		public float textSize;

		public TextSizeFragment() {
			textSize=14;
		}

		/**
		 * ArrayAdapter reports the row position as its id, so rows 0 to 4 map to 10, 12, 14, 16
		 * and 20; for example, tapping the fourth row (id 3) stores 16. commit writes
		 * synchronously before finish(), so the returning screen can read the new value at once.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch ((int)id) {
				case 0:
					textSize = 10;
					break;
				case 1:
					textSize = 12;
					break;
				case 2:
					textSize = 14;
					break;
				case 3:
					textSize = 16;
					break;
				case 4:
					textSize = 20;
					break;
			}
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
			SharedPreferences.Editor prefEditor = prefs.edit();
			prefEditor.putFloat("saved_descr_text_size", textSize);
			prefEditor.commit();
			getActivity().finish();

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// Reuses the fragment_sort_list layout and its sort_list_view.
			View rootView = inflater.inflate(R.layout.fragment_sort_list, container, false);
			ListView sortListView = rootView.findViewById(R.id.sort_list_view);
			// Rows in the text_size array must follow the id-to-size order in onItemClick.
			String[] textSizeArr = getResources().getStringArray(R.array.text_size);
			ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, textSizeArr);
			sortListView.setAdapter(listViewAdapter);
			sortListView.setOnItemClickListener(this);
			return rootView;
		}
	}

}
