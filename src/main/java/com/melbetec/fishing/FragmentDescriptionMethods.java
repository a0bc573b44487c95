/*
 * Shows the photo and text description of one fishing method or tackle item, picked by the list
 * position that the host activity passed in its launch intent. onCreateView fills two parallel
 * 40-entry tables, one of photo arrays and one of description strings, then uses the intent's item
 * id to index both. The saved description text size is applied when the view is built and again on
 * each onResume. The host activity must implement the nested listener interface, or attaching
 * throws.
 */
package com.melbetec.fishing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FragmentDescriptionMethods extends Fragment implements View.OnClickListener {

	/**
	 * Bundle key under which newInstance stores the page number and onCreate reads it back.
	 */
	private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

	private int pageNumber;

	private OnFragmentDescriptionMethodsInteractionListener listener;

	Context context;
	SharedPreferences sp;
	float descriptionTextSize;

	ImageView ivMethodsPhoto, ivLeft, ivRight;
	TextView tvPhotoDescription, tvMethodsDescription, tvPhotoNumber;

	/**
	 * These are static, so every instance shares them, and each call to onCreateView overwrites
	 * them with the values from the current intent.
	 */
	static int fragmentId, listItemId, photoId;

	public static final String
			INTENT_BIG_IMAGE_PHOTO_ID = "intent_big_image_photo_id",
			INTENT_BIG_IMAGE_CATEGORY_ID = "intent_big_image_category_id",
			INTENT_BIG_IMAGE_LIST_ITEM_ID = "intent_big_image_list_item_id";

	/**
	 * Both tables have 40 slots, and the same index in each refers to the same item, so index 6
	 * gives the djig photo array and the djig description.
	 */
	int currentPhotoPosition = 0;
	int[][] allMethodsPhoto = new int[40][];
	int[] methodsDescription = new int[40];

	/**
	 * Static, and set to the photo array of the item being shown.
	 */
	static int[] listImages;

	/**
	 * Each photo array holds exactly one resource id, so 0 is the only valid photoId.
	 */
	static int[] photoBagor = new int[] {R.mipmap.bagor};
	static int[] photoBalansir = new int[] {R.mipmap.balansir};
	static int[] photoBlesna = new int[] {R.mipmap.blesna};
	static int[] photoBolonskaya = new int[] {R.mipmap.bolonskaya_lovlya};
	static int[] photoVibrohvost = new int[] {R.mipmap.vibrohvost};
	static int[] photoVobler = new int[] {R.mipmap.vobler};
	static int[] photoDjig = new int[] {R.mipmap.djig};
	static int[] photoDonka = new int[] {R.mipmap.donka};
	static int[] photoDorojka = new int[] {R.mipmap.dorojka};
	static int[] photoJerlica = new int[] {R.mipmap.jerlica};
	static int[] photoZakidushka = new int[] {R.mipmap.zakidushka};
	static int[] photoZimnyayaUdochka = new int[] {R.mipmap.zimnyaya_udochka};
	static int[] photoKatushka = new int[] {R.mipmap.katushka};
	static int[] photoKvok = new int[] {R.mipmap.kvok};
	static int[] photoKivok = new int[] {R.mipmap.kivok};
	static int[] photoKorablik = new int[] {R.mipmap.korablik};
	static int[] photoKormushka = new int[] {R.mipmap.kormushka};
	static int[] photoKrujok = new int[] {R.mipmap.krujok};
	static int[] photoKruchok = new int[] {R.mipmap.kruchok};
	static int[] photoLeska = new int[] {R.mipmap.leska};
	static int[] photoLovlyaVprovodku = new int[] {R.mipmap.provodka};
	static int[] photoLovlyaNaJivca = new int[] {R.mipmap.jivec};
	static int[] photoLovlyaNaMushku = new int[] {R.mipmap.mushka};
	static int[] photoMormishka = new int[] {R.mipmap.mormishka};
	static int[] photoNahlist = new int[] {R.mipmap.nahlist};
	static int[] photoPeremet = new int[] {R.mipmap.peremet};
	static int[] photoPeretyaga = new int[] {R.mipmap.peretyaga};
	static int[] photoPodpusk = new int[] {R.mipmap.podpusk};
	static int[] photoPoplavok = new int[] {R.mipmap.poplavok};
	static int[] photoPoplavochnayaUdochka = new int[] {R.mipmap.poplavochnaya_udochka};
	static int[] photoRezinka = new int[] {R.mipmap.rezinka};
	static int[] photoRibolovnieUzli = new int[] {R.mipmap.ribolovnie_uzli};
	static int[] photoSamodur = new int[] {R.mipmap.samodur};
	static int[] photoSnastochka = new int[] {R.mipmap.snastochka};
	static int[] photoSpinning = new int[] {R.mipmap.spinning};
	static int[] photoSpinnerbeight = new int[] {R.mipmap.spinnerbeight};
	static int[] photoTvister = new int[] {R.mipmap.tvister};
	static int[] photoTrolling = new int[] {R.mipmap.trolling};
	static int[] photoFider = new int[] {R.mipmap.fider};
	static int[] photoExtractorIzevnik = new int[] {R.mipmap.extractor_i_zevnik};

	public FragmentDescriptionMethods() {
		// Required empty public constructor
	}

	/**
	 * Stores the page number in the argument Bundle so it is restored with the fragment instead of
	 * being passed through a constructor.
	 */
	public static FragmentDescriptionMethods newInstance(int pageNumber) {
		FragmentDescriptionMethods fragment = new FragmentDescriptionMethods();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null only when the fragment is built with the bare constructor; pageNumber
		// then stays 0.
		if (getArguments() != null) {
			pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_description_methods, container, false);

		// Uses the application context, so the preferences object does not hold a reference to the
		// activity.
		context = getActivity().getApplicationContext();
		sp = PreferenceManager.getDefaultSharedPreferences(context);

		ivMethodsPhoto = view.findViewById(R.id.ivMethodsPhoto);		
		tvPhotoDescription = view.findViewById (R.id.tvPhotoDescription);
		tvMethodsDescription = view.findViewById(R.id.tvMethodsDescription);
		tvPhotoNumber = view.findViewById(R.id.tvPhotoNumber);

		ivLeft = view.findViewById (R.id.ivLeft);
		ivRight = view.findViewById (R.id.ivRight);

		
		// Falls back to 14 when no size has been saved; the photo caption is drawn one unit
		// smaller, so 14 gives 13.
		descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
		tvMethodsDescription.setTextSize(descriptionTextSize);
		tvPhotoDescription.setTextSize(descriptionTextSize - 1);
		
		// Without a movement method, links inside the description text are drawn but cannot be
		// tapped.
		tvMethodsDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The order here must match the order of the list the user picks from, because listItemId
        // is used directly as the index.
        allMethodsPhoto[0] = photoBagor;
        allMethodsPhoto[1] = photoBalansir;
        allMethodsPhoto[2] = photoBlesna;
        allMethodsPhoto[3] = photoBolonskaya;
        allMethodsPhoto[4] = photoVibrohvost;
        allMethodsPhoto[5] = photoVobler;
        allMethodsPhoto[6] = photoDjig;
        allMethodsPhoto[7] = photoDonka;
        allMethodsPhoto[8] = photoDorojka;
        allMethodsPhoto[9] = photoJerlica;
        allMethodsPhoto[10] = photoZakidushka;
        allMethodsPhoto[11] = photoZimnyayaUdochka;
        allMethodsPhoto[12] = photoKatushka;
        allMethodsPhoto[13] = photoKvok;
        allMethodsPhoto[14] = photoKivok;
        allMethodsPhoto[15] = photoKorablik;
        allMethodsPhoto[16] = photoKormushka;
        allMethodsPhoto[17] = photoKrujok;
        allMethodsPhoto[18] = photoKruchok;
        allMethodsPhoto[19] = photoLeska;
        allMethodsPhoto[20] = photoLovlyaVprovodku;
        allMethodsPhoto[21] = photoLovlyaNaJivca;
        allMethodsPhoto[22] = photoLovlyaNaMushku;
        allMethodsPhoto[23] = photoMormishka;
        allMethodsPhoto[24] = photoNahlist;
        allMethodsPhoto[25] = photoPeremet;
        allMethodsPhoto[26] = photoPeretyaga;
        allMethodsPhoto[27] = photoPodpusk;
        allMethodsPhoto[28] = photoPoplavok;
        allMethodsPhoto[29] = photoPoplavochnayaUdochka;
        allMethodsPhoto[30] = photoRezinka;
        allMethodsPhoto[31] = photoRibolovnieUzli;
        allMethodsPhoto[32] = photoSamodur;
        allMethodsPhoto[33] = photoSnastochka;
        allMethodsPhoto[34] = photoSpinning;
        allMethodsPhoto[35] = photoSpinnerbeight;
        allMethodsPhoto[36] = photoTvister;
        allMethodsPhoto[37] = photoTrolling;
        allMethodsPhoto[38] = photoFider;
        allMethodsPhoto[39] = photoExtractorIzevnik;

        // Uses the same indexes as allMethodsPhoto above, so a photo and its text always come from
        // one position.
        methodsDescription[0] = R.string.bagor;
        methodsDescription[1] = R.string.balansir;
        methodsDescription[2] = R.string.blesna;
        methodsDescription[3] = R.string.bolonskaya_lovlya;
        methodsDescription[4] = R.string.vibrohvost;
        methodsDescription[5] = R.string.vobler;
        methodsDescription[6] = R.string.djig;
        methodsDescription[7] = R.string.donka;
        methodsDescription[8] = R.string.dorojka;
        methodsDescription[9] = R.string.jerlica;
        methodsDescription[10] = R.string.zakidushka;
        methodsDescription[11] = R.string.zimnyaya_udochka;
        methodsDescription[12] = R.string.katushka;
        methodsDescription[13] = R.string.kvok;
        methodsDescription[14] = R.string.kivok;
        methodsDescription[15] = R.string.korablik;
        methodsDescription[16] = R.string.kormushka;
        methodsDescription[17] = R.string.krujok;
        methodsDescription[18] = R.string.kruchok;
        methodsDescription[19] = R.string.leska;
        methodsDescription[20] = R.string.lovlya_v_provodku;
        methodsDescription[21] = R.string.lovlya_na_jivca;
        methodsDescription[22] = R.string.lovlya_na_mushku;
        methodsDescription[23] = R.string.mormishka;
        methodsDescription[24] = R.string.nahlist;
        methodsDescription[25] = R.string.peremet;
        methodsDescription[26] = R.string.peretyaga;
        methodsDescription[27] = R.string.podpusk;
        methodsDescription[28] = R.string.poplavok;
        methodsDescription[29] = R.string.poplavochnaya_udochka;
        methodsDescription[30] = R.string.rezinka;
        methodsDescription[31] = R.string.ribolovnie_uzli;
        methodsDescription[32] = R.string.samodur;
        methodsDescription[33] = R.string.snastochka;
        methodsDescription[34] = R.string.spinning;
        methodsDescription[35] = R.string.spinnerbeight;
        methodsDescription[36] = R.string.tvister;
        methodsDescription[37] = R.string.trolling;
        methodsDescription[38] = R.string.fider;
        methodsDescription[39] = R.string.extractor_i_zevnik;

		Intent intent = getActivity().getIntent();
		//определяем позицию нажатого элемента
		listItemId = (int) intent.getLongExtra("intent_list_item_id", 0);
		// A missing extra gives 1, which skips the branch below and leaves the views with their
		// layout defaults.
		fragmentId = intent.getIntExtra("intent_fragment_id", 1);
		photoId = 0;
		
		// The photo, the text and listImages are filled in only when the fragment id is 2.
		if (fragmentId == 2) {
			listImages = allMethodsPhoto[listItemId];
			ivMethodsPhoto.setBackgroundResource(allMethodsPhoto[listItemId][photoId]);
			tvMethodsDescription.setText(methodsDescription[listItemId]);
			// The photo counter is hidden, since each item has a single photo.
			tvPhotoNumber.setVisibility(View.GONE);
        }

        // With one photo per item there is nothing to page through, so the left and right arrows
        // are hidden in every case.
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

		AdView adView = view.findViewById(R.id.adViewFragmentDescriptionMethods);

		//Без рекламы
		sp.getBoolean("TAG_DISABLED_ADS", false);
		boolean disabledAds = true;

		// When ads are disabled the AdView is removed from the layout so that it takes no space;
		// otherwise an ad request is built and loaded into it.
		if (disabledAds == true) {
			RelativeLayout layout = view.findViewById(R.id.rlFragmentDescriptionMethods);
			layout.removeView(adView);
		} else if (disabledAds == false) {
			AdRequest adRequest = new AdRequest.Builder()
				.build();

			adView.loadAd(adRequest);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reads the size again so that a change saved elsewhere while this screen was hidden takes
		// effect on return, with the same minus-one rule for the caption.
		descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
		tvMethodsDescription.setTextSize(descriptionTextSize);
		tvPhotoDescription.setTextSize(descriptionTextSize - 1);
	}

	@Override
	public void onClick(View v) {

	}


	/**
	 * Passes the Uri on to the host activity only while attached; after onDetach the listener is
	 * null and the call does nothing.
	 */
	public void onButtonPressed(Uri uri) {
		if (listener != null) {
			listener.onFragmentDescriptionInteraction(uri);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast with a RuntimeException if the host activity does not implement the listener,
		// so onButtonPressed can rely on the cast.
		if (context instanceof OnFragmentDescriptionMethodsInteractionListener) {
			listener = (OnFragmentDescriptionMethodsInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
									   + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the activity reference so the detached fragment does not keep the activity alive.
		listener = null;
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity.
	 */
	public interface OnFragmentDescriptionMethodsInteractionListener {

		void onFragmentDescriptionInteraction(Uri uri);
	}

}
