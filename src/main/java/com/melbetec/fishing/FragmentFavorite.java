/*
 * Lists the fish the user has marked as favourites and lets them open a fish or clear every mark.
 * Favourite state lives in default SharedPreferences as one boolean per fish index, under
 * "favorite_" plus the index. onResume reads those flags, builds SimpleAdapter rows from the fish
 * string arrays loaded in onCreateView, and toggles between the list and an empty-state text. A
 * tap rebuilds the index list, maps the row to its fish index, and starts ActivityFishes. The
 * clear menu action goes through a confirmation dialog to clearFavorite, which resets every flag.
 */
package com.melbetec.fishing;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentFavorite extends Fragment {

	// the fragment initialization parameters
	private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

	private int param;
	/**
	 * Map keys for each list row; the adapter maps them in this order onto the image and text
	 * views of list_item.
	 */
	private static final String TITLE = "name";
	private static final String DESCRIPTION = "description";
	private static final String FAMILY = "family";
	private static final String LATIN_TITLE = "latin_title";
	private static final String ICON = "icon";

	private OnFragmentFavoriteInteractionListener listener;

	public ListView lvFavorite;
	public TextView tvFavorite;
	public Context context;
	SharedPreferences sp;
	public SharedPreferences.Editor ed;

	public String[] list_titles_fishes, list_descriptions_fishes, list_families_fishes, list_latin_fishes,
			list_titles_methods, list_descriptions_methods, list_families_methods, list_latin_methods;

	/**
	 * Built in onResume, so it is null until the first resume.
	 */
	public ArrayList<HashMap<String, Object>> favoriteList, favoriteList2, favoriteList3, favoriteSum;
	ArrayList<Integer> alFavorite, alFavoriteInedible;
	Integer[] favoriteEdible, favorite, favoriteInedible;

	/**
	 * One slot per fish index; list_titles_fishes must not hold more than 175 entries, or the
	 * loops in onResume and the click listener throw.
	 */
	boolean[] arrayEdible = new boolean[175];
	boolean[] arrayInedible = new boolean[110];

	AlertDialog.Builder ad;

	public FragmentFavorite() {
		// Required empty public constructor
	}

	public static FragmentFavorite newInstance(int pageNumber) {
		FragmentFavorite fragment = new FragmentFavorite();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
		}
		// Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_favorite, container, false);
		
		context = getActivity().getApplicationContext();
		sp = PreferenceManager.getDefaultSharedPreferences(context);
		ed = sp.edit();
		
		lvFavorite = view.findViewById(R.id.lvFavorite);
		// The four arrays are parallel: index i in each refers to the same fish, matching the
		// index i used in the preference keys.
		list_titles_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_titles);
		list_descriptions_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_descriptions);
		list_families_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_families);
		list_latin_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_latin);

		tvFavorite = view.findViewById(R.id.tvFavorite);

		// Built once per view. The negative button has an empty handler because the dialog closes
		// on any button by default.
		ad = new AlertDialog.Builder(getActivity());
		ad.setMessage("Очистить избранное?");
		// устанавливаем кнопку Да
		ad.setPositiveButton("Да", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int arg1) {
					clearFavorite();
				}
			});

		// устанавливаем кнопку Отмена
		ad.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int arg1) {

				}
			});


		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Rebuilt on every resume so that marks added or removed in another screen appear on
		// return. For example, flags set at 3 and 7 give alFavorite [3, 7].
		alFavorite = new ArrayList<Integer>();
		for (int i = 0; i < list_titles_fishes.length; i++) {
			arrayEdible[i] = sp.getBoolean("favorite_" + i, false);
			if (arrayEdible[i] == true) {
				alFavorite.add(i);
			}
		}
		favoriteEdible = new Integer[alFavorite.size()];
		favoriteEdible = alFavorite.toArray(favoriteEdible);

		String[] titles_array = new String[alFavorite.size()];
		String[] descriptions_array = new String[alFavorite.size()];
		String[] families_array = new String[alFavorite.size()];
		String[] latin_titles_array = new String[alFavorite.size()];
		int[] image_array = new int[alFavorite.size()];

		// Copies the fields of each favourite fish into compact arrays, so row 0 gets fish 3 and
		// row 1 gets fish 7.
		for (int i = 0; i < favoriteEdible.length; i++) {
			titles_array[i] = list_titles_fishes[favoriteEdible[i]];
			descriptions_array[i] = list_descriptions_fishes[favoriteEdible[i]];
			families_array[i] = list_families_fishes[favoriteEdible[i]];
			latin_titles_array[i] = list_latin_fishes[favoriteEdible[i]];
			// Reads FragmentFishes.listImages at the fish's index, so that array must hold an
			// entry for each favourite index.
			image_array[i] = FragmentFishes.listImages[favoriteEdible[i]];
		}

		favoriteList = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < favoriteEdible.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put(ICON, image_array[i]);
			item.put(TITLE, titles_array[i]);
			item.put(DESCRIPTION, descriptions_array[i]);
			item.put(FAMILY, families_array[i]);
			item.put(LATIN_TITLE, latin_titles_array[i]);
			favoriteList.add(item);
		}

		//подключаем созданное отображение в файле list_item
		SimpleAdapter listAdapter = new SimpleAdapter(context, favoriteList,
			R.layout.list_item, new String[] {ICON, TITLE, DESCRIPTION, FAMILY, LATIN_TITLE},
			new int[] {R.id.ivListImage, R.id.tvListTitle,  
				R.id.tvListDescription, R.id.tvListFamily, R.id.tvListLatinTitle});

		// The click listener is attached on each resume, together with the new adapter.
		lvFavorite.setAdapter(listAdapter);
		lvFavorite.setOnItemClickListener(itemClickListenerSum);
		lvFavorite.setVerticalScrollBarEnabled(true);

		// With no favourites the list is hidden and the explanatory text is shown in its place.
		if(!favoriteList.isEmpty()){
			lvFavorite.setVisibility(View.VISIBLE);
			tvFavorite.setVisibility(View.GONE);
		} else {
			lvFavorite.setVisibility(View.GONE);
			tvFavorite.setVisibility(View.VISIBLE);	
		} 


	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.activity_main1, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

			case R.id.action_clear:

					// The confirmation is offered only when there is something to clear.
					if (favoriteList.size() != 0) {
						ad.show();
					}
				break;
		}
		// Returns true for every item, which reports the selection as handled here even for items
		// other than the clear action.
		return true;
	}

	AdapterView.OnItemClickListener itemClickListenerSum = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View w, int position, long id) { 

			// Reads the flags again instead of reusing the list from onResume, so the row position
			// maps to the current stored favourites.
			alFavorite = new ArrayList<Integer>();
			for (int i = 0; i < list_titles_fishes.length; i++) {
				arrayEdible[i] = sp.getBoolean("favorite_" + i, false);
				if (arrayEdible[i] == true) {
					alFavorite.add(i);
				}
			}
			favoriteEdible = new Integer[alFavorite.size()];
			favoriteEdible = alFavorite.toArray(favoriteEdible);
			favorite = new Integer[alFavorite.size()];
			favorite = alFavorite.toArray(favorite);

				// SimpleAdapter reports the row position as its id, so the id indexes the
				// favourite array directly: tapping row 1 with favourites [3, 7] opens fish 7.
				if (id < favoriteEdible.length ) {

					final Intent intent = new Intent(context, ActivityFishes.class);
					int fragmentId = 1;
					intent.putExtra("intent_fragment_id", fragmentId);
					// Sent as a long because the receiving side reads intent_list_item_id with
					// getLongExtra.
					intent.putExtra("intent_list_item_id", (long)favorite[(int) id]);
					getActivity().startActivity(intent);

					//Без рекламы
					sp.getBoolean("TAG_DISABLED_ADS", false);
					boolean disabledAds = true;

					// When ads are disabled the listener returns right after starting the
					// activity; otherwise the shared interstitial from ActivityMain is shown.
					if (disabledAds == true) {
						return;
					} else if (disabledAds == false) {
						ActivityMain.interstitialAd.show();
					}


				}
		}
	};


	

	/**
	 * Resets the flag for every fish index, not only the favourites, then shows an empty adapter
	 * and the empty-state text, so the screen updates without a resume.
	 */
	public void clearFavorite() {

		for (int i = 0; i < list_titles_fishes.length; i++) {

			ed.putBoolean("favorite_" + i, false);
			// Commits synchronously on each pass, so each flag is on disk before the next is
			// written.
			ed.commit();
		}

		favoriteList.clear();

		SimpleAdapter listAdapter = new SimpleAdapter(context, favoriteList,
			R.layout.list_item, new String[] {ICON, TITLE, DESCRIPTION, FAMILY, LATIN_TITLE},
			new int[] {R.id.ivListImage, R.id.tvListTitle,  
				R.id.tvListDescription, R.id.tvListFamily, R.id.tvListLatinTitle});

		lvFavorite.setAdapter(listAdapter);
		lvFavorite.setVisibility(View.GONE);

		tvFavorite.setVisibility(View.VISIBLE);
		Toast toast = Toast.makeText(context, R.string.favorite_clear, Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	public void onButtonPressed(Uri uri) {
		if (listener != null) {
			listener.onFragmentFavoriteInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws when the host activity does not implement the listener, so a wrong host fails at
		// attach time.
		if (context instanceof OnFragmentFavoriteInteractionListener) {
			listener = (OnFragmentFavoriteInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
									   + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity.
	 */
	public interface OnFragmentFavoriteInteractionListener {

		void onFragmentFavoriteInteraction(Uri uri);
	}

}
