/*
 * Shows one fish entry: a carousel of three photos, a description text and a position label,
 * chosen by the list item id in the hosting activity's intent. onCreateView builds two parallel
 * 74-entry tables from the static per-fish arrays, one of photo resource rows and one of
 * description string ids. It then picks a row by listItemId and shows photo 0. The arrow views
 * cycle through that row's three photos through currentPhotoPosition and the static photoId and
 * listImages, and tapping the photo opens ActivityBigImageSwipe with the item and photo index.
 * Description text size is read from default shared preferences when the view is created and again
 * on each resume, and onAttach requires the host to implement the nested listener interface.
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

/**
 * Handles its own clicks as the OnClickListener of the photo and both arrows; onClick tells them
 * apart by comparing the clicked view.
 */
public class FragmentDescriptionFishes extends Fragment implements View.OnClickListener{
	
	/**
	 * View references are looked up in onCreateView and are null before it runs; onResume and
	 * onClick depend on that lifecycle order.
	 */
	ImageView ivFishPhoto, ivLeft, ivRight;
	TextView tvPhotoDescription, tvFishDescription, tvPhotoNumber;
	private OnFragmentDescriptionEdibleInteractionListener listener;
	/**
	 * Passed to setTextSize, which treats a bare float as scaled pixels; the photo caption always
	 * uses one less than this value.
	 */
	float descriptionTextSize;
	/**
	 * Both sp and context are assigned in onCreateView; context is the application context, not
	 * the activity.
	 */
	SharedPreferences sp;
	Context context;
	private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
	private int pageNumber;
	/**
	 * Extra keys for the intent that onClick builds when the photo is tapped.
	 */
	public static final String INTENT_BIG_IMAGE_LIST_ITEM_ID = "intent_big_image_list_item_id";
	public static final String INTENT_BIG_IMAGE_PHOTO_ID = "intent_big_image_photo_id";
	public static final String INTENT_BIG_IMAGE_CATEGORY_ID = "intent_big_image_category_id";
	/**
	 * Static, so every instance of this fragment shares one copy. Each onCreateView overwrites
	 * listItemId, fragmentId and photoId, and onClick sets fragmentId to 1 before sending it.
	 */
	static int photoId, listItemId, fragmentId;
	/**
	 * Position of the shown photo as seen by the arrow handlers, kept in 0..2. photoId is
	 * overwritten from it on each arrow click, and onCreateView resets it to 0 together with
	 * photoId.
	 */
	int currentPhotoPosition = 0;

	/**
	 * Photo resource rows indexed by listItemId and filled in onCreateView from the static arrays
	 * below, each row holding three ids. Length 74 covers indexes 0..73, so a listItemId outside
	 * that range throws ArrayIndexOutOfBoundsException.
	 */
	int[][] allFishesPhoto = new int[74][];
	/**
	 * String resource ids parallel to allFishesPhoto: index i in both arrays belongs to the same
	 * entry.
	 */
	int[] fishDescription = new int[74];
	/**
	 * The row currently shown, assigned from allFishesPhoto when fragmentId is 1. Because it is
	 * static, it holds whatever the last such onCreateView assigned, and the arrow handlers index
	 * into it.
	 */
	static int[] listImages;
	
	/**
	 * Three mipmap ids per entry, in display order. Index 0 is the photo shown first, and the
	 * position label counts them as 1 to 3. Every array below follows the same pattern.
	 */
	static int[] photoBeloglazka = {R.mipmap.beloglazka1, 
									R.mipmap.beloglazka2, 
									R.mipmap.beloglazka3};
	
	static int[] photoBeluga = 		{R.mipmap.beluga1,
									R.mipmap.beluga2,
									R.mipmap.beluga3};
	
	static int[] photoBeliyAmur = 	{R.mipmap.beliy_amur1,
									R.mipmap.beliy_amur2,
									R.mipmap.beliy_amur3};
	
	static int[] photoBersh = 		{R.mipmap.bersh1,
									R.mipmap.bersh2,
									R.mipmap.bersh3};
	
	static int[] photoBystryanka = 	{R.mipmap.bystryanka1,
									R.mipmap.bystryanka2,
									R.mipmap.bystryanka3};
	
	static int[] photoBychokKnut = 	{R.mipmap.bychok_knut1,
									R.mipmap.bychok_knut2,
									R.mipmap.bychok_knut3};
	
	static int[] photoBychokKruglyak = {R.mipmap.bychok_kruglyak1,
									R.mipmap.bychok_kruglyak2,
									R.mipmap.bychok_kruglyak3};
	
	static int[] photoBychokPesochnik = {R.mipmap.bychok_pesochnik1,
									R.mipmap.bychok_pesochnik2,
									R.mipmap.bychok_pesochnik3};
	
	static int[] photoBychokPodkamen = {R.mipmap.bychok_podkamenschik1,
									R.mipmap.bychok_podkamenschik2,
									R.mipmap.bychok_podkamenschik3};
	
	static int[] photoBychokTravyanik= {R.mipmap.bychok_travyanik1,
									R.mipmap.bychok_travyanik2,
									R.mipmap.bychok_travyanik3};
	
	static int[] photoVerhovka = 	{R.mipmap.verhovka1,
									R.mipmap.verhovka2,
									R.mipmap.verhovka3};
	
	static int[] photoVobla = 		{R.mipmap.vobla1,
									R.mipmap.vobla2,
									R.mipmap.vobla3};
	
	static int[] photoVyrezub = 	{R.mipmap.vyrezub1,
									R.mipmap.vyrezub2,
									R.mipmap.vyrezub3};
	
	static int[] photoVjun = 		{R.mipmap.vjun1,
									R.mipmap.vjun2,
									R.mipmap.vjun3};
	
	static int[] photoGolavl = 		{R.mipmap.golavl1,
									R.mipmap.golavl2,
									R.mipmap.golavl3};
	
	static int[] photoGoletsArctic = {R.mipmap.golets_arctica1,
									R.mipmap.golets_arctica2,
									R.mipmap.golets_arctica3};
	
	static int[] photoGoletsObyknoven = {R.mipmap.golets_obiknovenniy1,
									R.mipmap.golets_obiknovenniy2,
									R.mipmap.golets_obiknovenniy3};
	
	static int[] photoGolyan = 		{R.mipmap.golyan1,
									R.mipmap.golyan2,
									R.mipmap.golyan3};
	
	static int[] photoGorbusha = 	{R.mipmap.gorbusha1,
									R.mipmap.gorbusha2,
									R.mipmap.gorbusha3};
	
	static int[] photoGorchak = 	{R.mipmap.gorchak1,
									R.mipmap.gorchak2,
									R.mipmap.gorchak3};
	
	static int[] photoGustera = 	{R.mipmap.gustera1,
									R.mipmap.gustera2,
									R.mipmap.gustera3};
	
	static int[] photoElets = 		{R.mipmap.elets1,
									R.mipmap.elets2,
									R.mipmap.elets3};
	
	static int[] photoErsh = 		{R.mipmap.ersh1,
									R.mipmap.ersh2,
									R.mipmap.ersh3};
	
	static int[] photoErshNosar = 	{R.mipmap.ersh_nosar1,
									R.mipmap.ersh_nosar2,
									R.mipmap.ersh_nosar3};
	
	static int[] photoJereh = 		{R.mipmap.jereh1,
									R.mipmap.jereh2,
									R.mipmap.jereh3};
	
	static int[] photoZmeegolov = 	{R.mipmap.zmeegolov1,
									R.mipmap.zmeegolov2,
									R.mipmap.zmeegolov3};
	
	static int[] photoKarasGold = 	{R.mipmap.karas_gold1,
									R.mipmap.karas_gold2,
									R.mipmap.karas_gold3};
	
	static int[] photoKarasSilver = {R.mipmap.karas_silver1,
									R.mipmap.karas_silver2,
									R.mipmap.karas_silver3};
	
	static int[] photoKeta = 		{R.mipmap.keta1,
									R.mipmap.keta2,
									R.mipmap.keta3};
	
	static int[] photoKijuch = 		{R.mipmap.kijuch1,
									R.mipmap.kijuch2,
									R.mipmap.kijuch3};
	
	static int[] photoKolushka9 = 	{R.mipmap.kolushka_9_1,
									R.mipmap.kolushka_9_2,
									R.mipmap.kolushka_9_3};
	
	static int[] photoKolushka3 = 	{R.mipmap.kolushka_3_1,
									R.mipmap.kolushka_3_2,
									R.mipmap.kolushka_3_3};
	
	static int[] photoKorushka = 	{R.mipmap.korushka1,
									R.mipmap.korushka2,
									R.mipmap.korushka3};
	
	static int[] photoKrasnoperka = {R.mipmap.krasnoperka1,
									R.mipmap.krasnoperka2,
									R.mipmap.krasnoperka3};
	
	static int[] photoLenok = 		{R.mipmap.lenok1,
									R.mipmap.lenok2,
									R.mipmap.lenok3};
	
	static int[] photoLesch = 		{R.mipmap.lesch1,
									R.mipmap.lesch2,
									R.mipmap.lesch3};
	
	static int[] photoLin = 		{R.mipmap.lin1,
									R.mipmap.lin2,
									R.mipmap.lin3};
	
	static int[] photoNalim = 		{R.mipmap.nalim1,
									R.mipmap.nalim2,
									R.mipmap.nalim3};
	
	static int[] photoNerka = 		{R.mipmap.nerka1,
									R.mipmap.nerka2,
									R.mipmap.nerka3};
	
	static int[] photoOkun = 		{R.mipmap.okun1,
									R.mipmap.okun2,
									R.mipmap.okun3};
	
	static int[] photoOmul = 		{R.mipmap.omul1,
									R.mipmap.omul2,
									R.mipmap.omul3};
	
	static int[] photoOsetr = 		{R.mipmap.osetr1,
									R.mipmap.osetr2,
									R.mipmap.osetr3};
	
	static int[] photoPeskar = 		{R.mipmap.peskar1,
									R.mipmap.peskar2,
									R.mipmap.peskar3};
	
	static int[] photoPlotva = 		{R.mipmap.plotva1,
									R.mipmap.plotva2,
									R.mipmap.plotva3};
	
	static int[] photoPodust = 	 	{R.mipmap.podust1,
									R.mipmap.podust2,
									R.mipmap.podust3};
	
	static int[] photoRotan = 		{R.mipmap.rotan1,
									R.mipmap.rotan2,
									R.mipmap.rotan3};
	
	static int[] photoRybets = 		{R.mipmap.rybets1,
									R.mipmap.rybets2,
									R.mipmap.rybets3};
	
	static int[] photoRyapushka = 	{R.mipmap.ryapushka1,
									R.mipmap.ryapushka2,
									R.mipmap.ryapushka3};
	
	static int[] photoSazan = 		{R.mipmap.sazan1,
									R.mipmap.sazan2,
									R.mipmap.sazan3};
	
	static int[] photoSevruga = 	{R.mipmap.sevruga1,
									R.mipmap.sevruga2,
									R.mipmap.sevruga3};
	
	static int[] photoSeld = 		{R.mipmap.seld1,
									R.mipmap.seld2,
									R.mipmap.seld3};
	
	static int[] photoSemga = 		{R.mipmap.semga1,
									R.mipmap.semga2,
									R.mipmap.semga3};
	
	static int[] photoSig = 		{R.mipmap.sig1,
									R.mipmap.sig2,
									R.mipmap.sig3};
	
	static int[] photoSinets = 		{R.mipmap.sinets1,
									R.mipmap.sinets2,
									R.mipmap.sinets3};
	
	static int[] photoSom = 		{R.mipmap.som1,
									R.mipmap.som2,
									R.mipmap.som3};
	
	static int[] photoSterlyad = 	{R.mipmap.sterlyad1,
									R.mipmap.sterlyad2,
									R.mipmap.sterlyad3};
	
	static int[] photoSudak = 		{R.mipmap.sudak1,
									R.mipmap.sudak2,
									R.mipmap.sudak3};
	
	static int[] photoTajmen = 		{R.mipmap.taimen1,
									R.mipmap.taimen2,
									R.mipmap.taimen3};
	
	static int[] photoTolstolobik = {R.mipmap.tolstolobik1,
									R.mipmap.tolstolobik2,
									R.mipmap.tolstolobik3};
	
	static int[] photoTreska = 		{R.mipmap.treska1,
									R.mipmap.treska2,
									R.mipmap.treska3};
	
	static int[] photoUgor = 		{R.mipmap.ugor1,
									R.mipmap.ugor2,
									R.mipmap.ugor3};
	
	static int[] photoUklejka = 	{R.mipmap.uklejka1,
									R.mipmap.uklejka2,
									R.mipmap.uklejka3};
	
	static int[] photoUsach = 		{R.mipmap.usach1,
									R.mipmap.usach2,
									R.mipmap.usach3};
	
	
	static int[] photoForelRaduga = {R.mipmap.forel_raduga1,
									R.mipmap.forel_raduga2,
									R.mipmap.forel_raduga3};
	
	static int[] photoForelRuchey = {R.mipmap.forel_ruchey1,
									R.mipmap.forel_ruchey2,
									R.mipmap.forel_ruchey3};

	static int[] photoHarius = 		{R.mipmap.harius1,
									R.mipmap.harius2,
									R.mipmap.harius3};

	static int[] photoChehon = 		{R.mipmap.chehon1,
									R.mipmap.chehon2,
									R.mipmap.chehon3};

	static int[] photoCherniyAmur = {R.mipmap.cherniy_amur1,
									R.mipmap.cherniy_amur2,
									R.mipmap.cherniy_amur3};

	static int[] photoChir = 		{R.mipmap.chir1,
									R.mipmap.chir2,
									R.mipmap.chir3};

	static int[] photoChop = 		{R.mipmap.chop1,
									R.mipmap.chop2,
									R.mipmap.chop3};

	static int[] photoShemaya = 	{R.mipmap.shemaya1,
									R.mipmap.shemaya2,
									R.mipmap.shemaya3};

	static int[] photoShip = 		{R.mipmap.ship1,
									R.mipmap.ship2,
									R.mipmap.ship3};

	static int[] photoSchuka = 		{R.mipmap.schuka1,
									R.mipmap.schuka2,
									R.mipmap.schuka3};

	static int[] photoYaz = 		{R.mipmap.yaz1,
									R.mipmap.yaz2,
									R.mipmap.yaz3};
	
	
	/**
	 * The framework recreates fragments through a public no-argument constructor, so setup data
	 * travels in the arguments Bundle instead of constructor parameters.
	 */
	public FragmentDescriptionFishes() {
		  // Required empty public constructor
	}
	
	/**
	 * Stores pageNumber in the arguments Bundle under ARGUMENT_PAGE_NUMBER. The Bundle survives
	 * recreation, and onCreate reads the value back.
	 */
	public static FragmentDescriptionFishes newInstance(int pageNumber) {
		FragmentDescriptionFishes fragment = new FragmentDescriptionFishes();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_PAGE_NUMBER, pageNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment was built with the bare constructor; pageNumber
		// then keeps its default of 0.
		if (getArguments() != null) {
			pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View v = inflater.inflate(R.layout.fragment_description_fishes, container, false);
		
		// getActivity() is non-null here because the fragment is attached. The application context
		// serves both the preferences and the big image intent.
		context = getActivity().getApplicationContext();
		
		sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		ivFishPhoto = v.findViewById(R.id.ivBerryPhoto);
		tvPhotoDescription = v.findViewById(R.id.tvPhotoDescription);
		tvFishDescription = v.findViewById(R.id.tvBerryDescription);
		tvPhotoNumber = v.findViewById(R.id.tvPhotoNumber);
		ivLeft = v.findViewById(R.id.ivLeft);
		ivRight = v.findViewById(R.id.ivRight);
		// Reads the saved size with 14 as the default; the caption gets one less, so 14 gives 13.
		descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
		tvFishDescription.setTextSize(descriptionTextSize);
		tvPhotoDescription.setTextSize(descriptionTextSize - 1);
		
		// Lets links inside the description text respond to taps; without a movement method they
		// are drawn but do nothing.
		tvFishDescription.setMovementMethod(LinkMovementMethod.getInstance());

		
		// The index order here must match fishDescription below, since both tables are read with
		// the same listItemId.
		allFishesPhoto[0] = photoBeloglazka;
		allFishesPhoto[1] = photoBeluga;
		allFishesPhoto[2] = photoBeliyAmur;
		allFishesPhoto[3] = photoBersh;
		allFishesPhoto[4] = photoBystryanka;
		allFishesPhoto[5] = photoBychokKnut;
		allFishesPhoto[6] = photoBychokKruglyak;
		allFishesPhoto[7] = photoBychokPesochnik;
		allFishesPhoto[8] = photoBychokPodkamen;
		allFishesPhoto[9] = photoBychokTravyanik;
		allFishesPhoto[10] = photoVerhovka;
		allFishesPhoto[11] = photoVobla;
		allFishesPhoto[12] = photoVyrezub;
		allFishesPhoto[13] = photoVjun;
		allFishesPhoto[14] = photoGolavl;
		allFishesPhoto[15] = photoGoletsArctic;
		allFishesPhoto[16] = photoGoletsObyknoven;
		allFishesPhoto[17] = photoGolyan;
		allFishesPhoto[18] = photoGorbusha;
		allFishesPhoto[19] = photoGorchak;
		allFishesPhoto[20] = photoGustera;
		allFishesPhoto[21] = photoElets;
		allFishesPhoto[22] = photoErsh;
		allFishesPhoto[23] = photoErshNosar;
		allFishesPhoto[24] = photoJereh;
		allFishesPhoto[25] = photoZmeegolov;
		allFishesPhoto[26] = photoKarasGold;
		allFishesPhoto[27] = photoKarasSilver;
		allFishesPhoto[28] = photoKeta;
		allFishesPhoto[29] = photoKijuch;
		allFishesPhoto[30] = photoKolushka9;
		allFishesPhoto[31] = photoKolushka3;
		allFishesPhoto[32] = photoKorushka;
		allFishesPhoto[33] = photoKrasnoperka;
		allFishesPhoto[34] = photoLenok;
		allFishesPhoto[35] = photoLesch;
		allFishesPhoto[36] = photoLin;
		allFishesPhoto[37] = photoNalim;
		allFishesPhoto[38] = photoNerka;
		allFishesPhoto[39] = photoOkun;
		allFishesPhoto[40] = photoOmul;
		allFishesPhoto[41] = photoOsetr;
		allFishesPhoto[42] = photoPeskar;
		allFishesPhoto[43] = photoPlotva;
		allFishesPhoto[44] = photoPodust;
		allFishesPhoto[45] = photoRotan;
		allFishesPhoto[46] = photoRybets;
		allFishesPhoto[47] = photoRyapushka;
		allFishesPhoto[48] = photoSazan;
		allFishesPhoto[49] = photoSevruga;
		allFishesPhoto[50] = photoSeld;
		allFishesPhoto[51] = photoSemga;
		allFishesPhoto[52] = photoSig;
		allFishesPhoto[53] = photoSinets;
		allFishesPhoto[54] = photoSom;
		allFishesPhoto[55] = photoSterlyad;
		allFishesPhoto[56] = photoSudak;
		allFishesPhoto[57] = photoTajmen;
		allFishesPhoto[58] = photoTolstolobik;
		allFishesPhoto[59] = photoTreska;
		allFishesPhoto[60] = photoUgor;
		allFishesPhoto[61] = photoUklejka;
		allFishesPhoto[62] = photoUsach;
		allFishesPhoto[63] = photoForelRaduga;
		allFishesPhoto[64] = photoForelRuchey;
		allFishesPhoto[65] = photoHarius;
		allFishesPhoto[66] = photoChehon;
		allFishesPhoto[67] = photoCherniyAmur;
		allFishesPhoto[68] = photoChir;
		allFishesPhoto[69] = photoChop;
		allFishesPhoto[70] = photoShemaya;
		allFishesPhoto[71] = photoShip;
		allFishesPhoto[72] = photoSchuka;
		allFishesPhoto[73] = photoYaz;

		
		// Same order as allFishesPhoto; moving one entry here would pair a description with
		// another row's photos.
		fishDescription[0] = R.string.beloglazka;
		fishDescription[1] = R.string.beluga;
		fishDescription[2] = R.string.beliy_amur;
		fishDescription[3] = R.string.bersh;
		fishDescription[4] = R.string.bystryanka;
		fishDescription[5] = R.string.bychok_knut;
		fishDescription[6] = R.string.bychok_kruglyak;
		fishDescription[7] = R.string.bychok_pesochnik;
		fishDescription[8] = R.string.bychok_podkamenschik;
		fishDescription[9] = R.string.bychok_travyanik;
		fishDescription[10] = R.string.verhovka;
		fishDescription[11] = R.string.vobla;
		fishDescription[12] = R.string.vyrezub;
		fishDescription[13] = R.string.vjun;
		fishDescription[14] = R.string.golavl;
		fishDescription[15] = R.string.golets_arctic;
		fishDescription[16] = R.string.golets_obiknovenniy;
		fishDescription[17] = R.string.golyan;
		fishDescription[18] = R.string.gorbusha;
		fishDescription[19] = R.string.gorchak;
		fishDescription[20] = R.string.gustera;
		fishDescription[21] = R.string.elets;
		fishDescription[22] = R.string.ersh;
		fishDescription[23] = R.string.ersh_nosar;
		fishDescription[24] = R.string.jereh;
		fishDescription[25] = R.string.zmeegolov;
		fishDescription[26] = R.string.karas_gold;
		fishDescription[27] = R.string.karas_silver;
		fishDescription[28] = R.string.keta;
		fishDescription[29] = R.string.kijuch;
		fishDescription[30] = R.string.kolushka_9;
		fishDescription[31] = R.string.kolushka_3;
		fishDescription[32] = R.string.korushka;
		fishDescription[33] = R.string.krasnoperka;
		fishDescription[34] = R.string.lenok;
		fishDescription[35] = R.string.lesch;
		fishDescription[36] = R.string.lin;
		fishDescription[37] = R.string.nalim;
		fishDescription[38] = R.string.nerka;
		fishDescription[39] = R.string.okun;
		fishDescription[40] = R.string.omul;
		fishDescription[41] = R.string.osetr_rus;
		fishDescription[42] = R.string.peskar;
		fishDescription[43] = R.string.plotva;
		fishDescription[44] = R.string.podust;
		fishDescription[45] = R.string.rotan;
		fishDescription[46] = R.string.rybets;
		fishDescription[47] = R.string.ryapushka;
		fishDescription[48] = R.string.sazan;
		fishDescription[49] = R.string.sevruga;
		fishDescription[50] = R.string.seld;
		fishDescription[51] = R.string.semga;
		fishDescription[52] = R.string.sig;
		fishDescription[53] = R.string.sinets;
		fishDescription[54] = R.string.som;
		fishDescription[55] = R.string.sterlyad;
		fishDescription[56] = R.string.sudak;
		fishDescription[57] = R.string.tajmen;
		fishDescription[58] = R.string.tolstolobik;
		fishDescription[59] = R.string.treska;
		fishDescription[60] = R.string.ugor;
		fishDescription[61] = R.string.uklejka;
		fishDescription[62] = R.string.usach;
		fishDescription[63] = R.string.forel_raduga;
		fishDescription[64] = R.string.forel_ruchey;
		fishDescription[65] = R.string.harius;
		fishDescription[66] = R.string.chehon;
		fishDescription[67] = R.string.cherniy_amur;
		fishDescription[68] = R.string.chir;
		fishDescription[69] = R.string.chop;
		fishDescription[70] = R.string.shemaya;
		fishDescription[71] = R.string.ship;
		fishDescription[72] = R.string.schuka;
		fishDescription[73] = R.string.yaz;
		
		// The selection comes from the hosting activity's intent, not from the fragment arguments.
		Intent intent = getActivity().getIntent();
		// The id arrives as a long and is cast to int, and a missing extra gives 0, the first
		// entry. Assigning through this still writes the static field.
		this.listItemId = (int) intent.getLongExtra("intent_list_item_id", 0);
		// A missing extra defaults to 1, which is the only value for which the views are filled
		// below.
		this.fragmentId = intent.getIntExtra("intent_fragment_id", 1);
		// Each new view starts at the first photo. photoId and currentPhotoPosition are reset
		// together so the arrows and the big image stay in step.
		this.photoId = 0;
		currentPhotoPosition = 0;
				 
		// With any other fragmentId, the photo, description and label keep what the layout
		// defines, and listImages keeps its earlier value.
		if (fragmentId==1) {
			 listImages = allFishesPhoto[listItemId];
			 ivFishPhoto.setBackgroundResource(allFishesPhoto[listItemId][photoId]);
			 tvFishDescription.setText(fishDescription[listItemId]);
			 // The label is the 1-based photo number followed by the fixed total of 3, so photoId
			 // 0 shows 1.
			 tvPhotoNumber.setText((photoId + 1) + "  из  3");
		 }

		// All three views share this fragment as their listener, and onClick distinguishes them.
		ivFishPhoto.setOnClickListener(this);
		ivLeft.setOnClickListener(this);
		ivRight.setOnClickListener(this);
		 
		// ads: the banner is always removed, the flag is read but not used
		AdView adView = v.findViewById(R.id.adViewFragmentDescriptionFishes);
		Boolean bTagDisableAds = sp.getBoolean("TAG_DISABLED_ADS", false);
		
		if (true) {
			RelativeLayout layout = v.findViewById(R.id.rlFragmentDescriptionFishes);
			layout.removeView(adView);
		} 
		if (true != true) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}

		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// Re-reads the preference on every resume so that a size changed elsewhere takes effect on
		// return. onCreateView has already set sp and the views by this point.
		descriptionTextSize = sp.getFloat("saved_descr_text_size", 14);
		tvFishDescription.setTextSize(descriptionTextSize);
		tvPhotoDescription.setTextSize(descriptionTextSize - 1);
	}
  	
	@Override
	public void onClick(View v) {
		// These are separate if statements rather than else-if, but since the three views are
		// distinct, at most one branch runs per click.
		if (v.equals(ivFishPhoto)) {
			// fragmentId is set to 1 before it is sent, so the category extra is always 1 on this
			// path.
			fragmentId = 1; 
			Intent intent = new Intent(context, ActivityBigImageSwipe.class);
			// listItemId and photoId are the shared static values, so the big image opens on the
			// row and photo currently shown.
			intent.putExtra(INTENT_BIG_IMAGE_LIST_ITEM_ID, listItemId);
			intent.putExtra(INTENT_BIG_IMAGE_PHOTO_ID, photoId);
			intent.putExtra(INTENT_BIG_IMAGE_CATEGORY_ID, fragmentId);
			getActivity().startActivity(intent);
		}
		if (v.equals(ivRight)) {
			// Moves currentPhotoPosition one step forward and wraps past the last photo. With 3
			// photos, 2 becomes 3 and then 0, so the sequence is 0,1,2,0. Both checks assume each
			// photo array holds exactly 3 entries.
			if (currentPhotoPosition <3) {currentPhotoPosition++;}
			if (currentPhotoPosition ==3) {currentPhotoPosition=0;}
			// photoId mirrors currentPhotoPosition, so a later tap on the photo sends the index
			// now shown.
			photoId = currentPhotoPosition;
			// listImages must already have been set in onCreateView; after the wrap the index is
			// always in 0..2.
			ivFishPhoto.setBackgroundResource(listImages[photoId]);
			tvPhotoNumber.setText((photoId + 1) + "  из  3");
		}
		if (v.equals(ivLeft)) {
			// Moves currentPhotoPosition one step back and wraps below the first photo. 0 becomes -1
			// and then 2, so the sequence is 0,2,1,0. The literal 2 is the last index of a 3-photo
			// array.
			if (currentPhotoPosition >=0) {currentPhotoPosition--;}
			if (currentPhotoPosition ==-1) {currentPhotoPosition=2;}
			// Same sync as the right arrow. For example, from position 1 a left click gives 0, and
			// from 0 it gives 2.
			photoId = currentPhotoPosition;
			ivFishPhoto.setBackgroundResource(listImages[photoId]);
			tvPhotoNumber.setText((photoId + 1) + "  из  3");
		}
	}

	/**
	 * Forwards uri to the host only while attached; after onDetach the listener is null and the
	 * call does nothing.
	 */
	public void onButtonPressed(Uri uri) {
		if (listener != null) {
			listener.onFragmentDescriptionInteraction(uri);
		}
	}
	
	@Override
	public void onAttach(Context context) {
	  super.onAttach(context);
	  // The host must implement the listener; otherwise attaching fails at once with a
	  // RuntimeException naming the context.
	  if (context instanceof OnFragmentDescriptionEdibleInteractionListener) {
	    listener = (OnFragmentDescriptionEdibleInteractionListener) context;
	  } else {
	    throw new RuntimeException(context.toString()
	        + " must implement OnFragmentInteractionListener");
	  }
	}
	
	@Override
	public void onDetach() {
	  super.onDetach();
	  // Drops the host reference so the detached fragment no longer points at the activity.
	  listener = null;
	}
	
	  /**
	   * Callback that the host activity implements; onButtonPressed calls it with the Uri it was
	   * given.
	   */
	  public interface OnFragmentDescriptionEdibleInteractionListener {
	    void onFragmentDescriptionInteraction(Uri uri);
	  }
}
