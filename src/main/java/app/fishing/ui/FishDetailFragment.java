/*
 * Shows one fish as a detail page: a large photo with left and right arrows cycling through three
 * photos, a page counter, and a description whose text size comes from shared preferences.
 * onCreateView reads the fish index and category from the host activity's intent and fills the
 * fishImageSets and fishNameIds tables from the constant arrays. For category 1 it then shows
 * photo 0 and the fish text. The arrow branches of onClick step through currentImageSet, and a tap
 * on the big photo opens ActivityBigImageSwipe at the current fish and photo. Selection state
 * lives in static fields, so all instances share it, and onCreateView also configures a banner ad
 * view and a feed ad adapter.
 */
package app.fishing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fishing.adapter.AdAdapterWrapper;
import app.fishing.ads.AdEventListener;
import app.fishing.config.AdLoaderConfig;

import com.melbetec.fishing.ActivityBigImageSwipe;
import com.melbetec.fishing.ActivityMain;
import com.melbetec.fishing.FragmentDescriptionFishes;
import com.melbetec.fishing.R;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.feed.FeedAd;
import com.yandex.mobile.ads.feed.FeedAdAdapter;
import com.yandex.mobile.ads.feed.FeedAdAppearance;
import com.yandex.mobile.ads.feed.FeedAdRequestConfiguration;

/**
 * The fragment is its own View.OnClickListener, so one onClick serves the big image and both
 * arrows by comparing the clicked view against each field.
 */
public class FishDetailFragment extends Fragment implements View.OnClickListener {

    public ImageView bigImageView;
    public SharedPreferences prefs;
    public Context appContext;
    /**
     * Static, so it is shared across all instances. onCreateView sets it from the intent's
     * fragment id, and a big-image tap overwrites it with 1.
     */
    public static int bigImageCategory;
    public TextView titleView;
    public View rootView;
    public TextView descriptionView;
    public BannerAdView bannerAdView;
    public TextView pageCounterView;
    /**
     * Read from "saved_descr_text_size" with a default of 14. The title uses one less, so 14 gives
     * 13.
     */
    public float descriptionTextSize;
    public ImageView prevButton;
    public ImageView nextButton;
    /**
     * Static photo index in the range 0 to 2 within currentImageSet, passed on to
     * ActivityBigImageSwipe. Every instance writes and reads the same value.
     */
    public static int selectedPhotoIndex;
    /**
     * Static row index into fishImageSets and fishNameIds, taken from the intent. It must be in
     * the range 0 to 73, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static int selectedFishIndex;
    /**
     * Static reference to the active row of fishImageSets. Only the category-1 branch of
     * onCreateView assigns it, and both arrow branches read it.
     */
    public static int[] currentImageSet;

    /**
     * Each of the 74 sets from here on holds exactly three drawable resource ids, passed to
     * setBackgroundResource. The arrow wrap at 3 and the three-photo page counter depend on that
     * length.
     */
    public static final int[] fishImageSet0 = new int[]{
            2131755015,
            2131755016,
            2131755017,
    };

    public static final int[] fishImageSet1 = new int[]{
            2131755019,
            2131755020,
            2131755021,
    };

    public static final int[] fishImageSet2 = new int[]{
            2131755011,
            2131755012,
            2131755013,
    };

    public static final int[] fishImageSet3 = new int[] {
            2131755023,
            2131755024,
            2131755025,
    };

    public static final int[] fishImageSet4 = new int[]{
            2131755049,
            2131755050,
            2131755051,
    };
    public static final int[] fishImageSet5 = new int[]{
            2131755029,
            2131755030,
            2131755031,
    };

    public static final int[] fishImageSet6 = new int[]{
            2131755033,
            2131755034,
            2131755035,
    };

    public static final int[] fishImageSet7 = new int[]{
            2131755037,
            2131755038,
            2131755039,
    };

    public static final int[] fishImageSet8 = new int[]{
            2131755041,
            2131755042,
            2131755043,
    };

    public static final int[] fishImageSet9 = new int[]{
            2131755045,
            2131755046,
            2131755047,
    };

    public static final int[] fishImageSet10 = new int[]{
            2131755349,
            2131755350,
            2131755351,
    };

    public static final int[] fishImageSet11 = new int[]{
            2131755358,
            2131755359,
            2131755360,
    };

    public static final int[] fishImageSet12 = new int[]{
            2131755363,
            2131755364,
            2131755365,
    };
    public static final int[] fishImageSet13 = new int[]{
            2131755354,
            2131755355,
            2131755356,
    };

    public static final int[] fishImageSet14 = new int[]{
            2131755094,
            2131755095,
            2131755096,
    };

    public static final int[] fishImageSet15 = new int[]{
            2131755098,
            2131755099,
            2131755100,
    };

    public static final int[] fishImageSet16 = new int[]{
            2131755102,
            2131755103,
            2131755104,
    };

    public static final int[] fishImageSet17 = new int[]{
            2131755106,
            2131755107,
            2131755108,
    };

    public static final int[] fishImageSet18 = new int[]{
            2131755110,
            2131755111,
            2131755112,
    };

    public static final int[] fishImageSet19 = new int[]{
            2131755114,
            2131755115,
            2131755116,
    };

    public static final int[] fishImageSet20 = new int[]{
            2131755118,
            2131755119,
            2131755120,
    };

    public static final int[] fishImageSet21 = new int[]{
            2131755072,
            2131755073,
            2131755074,
    };

    public static final int[] fishImageSet22 = new int[]{
            2131755076,
            2131755077,
            2131755078,
    };

    public static final int[] fishImageSet23 = new int[]{
            2131755080,
            2131755081,
            2131755082,
    };

    public static final int[] fishImageSet24 = new int[]{
            2131755158,
            2131755159,
            2131755160,
    };

    public static final int[] fishImageSet25 = new int[]{
            2131755373,
            2131755374,
            2131755375,
    };

    public static final int[] fishImageSet26 = new int[]{
            2131755164,
            2131755165,
            2131755166,
    };

    public static final int[] fishImageSet27 = new int[]{
            2131755168,
            2131755169,
            2131755170,
    };

    public static final int[] fishImageSet28 = new int[]{
            2131755173,
            2131755174,
            2131755175,
    };

    public static final int[] fishImageSet29 = new int[]{
            2131755177,
            2131755178,
            2131755179,
    };

    public static final int[] fishImageSet30 = new int[]{
            2131755186,
            2131755187,
            2131755188,
    };

    public static final int[] fishImageSet31 = new int[]{
            2131755182,
            2131755183,
            2131755184,
    };

    public static final int[] fishImageSet32 = new int[]{
            2131755192,
            2131755193,
            2131755194,
    };

    public static final int[] fishImageSet33 = new int[]{
            2131755196,
            2131755197,
            2131755198,
    };

    public static final int[] fishImageSet34 = new int[]{
            2131755203,
            2131755204,
            2131755205,
    };

    public static final int[] fishImageSet35 = new int[]{
            2131755207,
            2131755208,
            2131755209,
    };

    public static final int[] fishImageSet36 = new int[]{
            2131755212,
            2131755213,
            2131755214
    };

    public static final int[] fishImageSet37 = new int[]{
            2131755219,
            2131755220,
            2131755221,
    };

    public static final int[] fishImageSet38 = new int[]{
            2131755223,
            2131755224,
            2131755225,
    };

    public static final int[] fishImageSet39 = new int[]{
            2131755227,
            2131755228,
            2131755229,
    };

    public static final int[] fishImageSet40 = new int[]{
            2131755231,
            2131755232,
            2131755233,
    };

    public static final int[] fishImageSet41 = new int[]{
            2131755234,
            2131755235,
            2131755236,
    };

    public static final int[] fishImageSet42 = new int[]{
            2131755241,
            2131755242,
            2131755243,
    };

    public static final int[] fishImageSet43 = new int[]{
            2131755245,
            2131755246,
            2131755247,
    };

    public static final int[] fishImageSet44 = new int[]{
            2131755250,
            2131755251,
            2131755252,
    };
    public static final int[] fishImageSet45 = new int[]{
            2131755259,
            2131755260,
            2131755261,
    };
    public static final int[] fishImageSet46 = new int[]{
            2131755267,
            2131755268,
            2131755269,
    };

    public static final int[] fishImageSet47 = new int[]{
            2131755263,
            2131755264,
            2131755265,
    };

    public static final int[] fishImageSet48 = new int[]{
            2131755272,
            2131755273,
            2131755274,
    };

    public static final int[] fishImageSet49 = new int[]{
            2131755288,
            2131755289,
            2131755290,
    };

    public static final int[] fishImageSet50 = new int[]{
            2131755280,
            2131755281,
            2131755282,
    };

    public static final int[] fishImageSet51 = new int[]{
            2131755284,
            2131755285,
            2131755286,
    };

    public static final int[] fishImageSet52 = new int[]{
            2131755300,
            2131755301,
            2131755302,
    };


    public static final int[] fishImageSet53 = new int[]{
            2131755304,
            2131755305,
            2131755306,
    };

    public static final int[] fishImageSet54 = new int[]{
            2131755309,
            2131755310,
            2131755311,
    };

    public static final int[] fishImageSet55 = new int[]{
            2131755315,
            2131755316,
            2131755317,
    };

    public static final int[] fishImageSet56 = new int[]{
            2131755319,
            2131755320,
            2131755321,
    };

    public static final int[] fishImageSet57 = new int[]{
            2131755322,
            2131755323,
            2131755324,
    };

    public static final int[] fishImageSet58 = new int[]{
            2131755327,
            2131755328,
            2131755329,
    };

    public static final int[] fishImageSet59 = new int[]{
            2131755331,
            2131755332,
            2131755333,
    };

    public static final int[] fishImageSet60 = new int[]{
            2131755337,
            2131755338,
            2131755339,
    };

    public static final int[] fishImageSet61 = new int[]{
            2131755341,
            2131755342,
            2131755343,
    };

    public static final int[] fishImageSet62 = new int[]{
            2131755345,
            2131755346,
            2131755347,
    };

    public static final int[] fishImageSet63 = new int[]{
            2131755086,
            2131755087,
            2131755088,
    };
    public static final int[] fishImageSet64 = new int[]{
            2131755090,
            2131755091,
            2131755092,
    };

    public static final int[] fishImageSet65 = new int[]{
            2131755122,
            2131755123,
            2131755124,
    };
    public static final int[] fishImageSet66 = new int[]{
            2131755053,
            2131755054,
            2131755055,
    };
    public static final int[] fishImageSet67 = new int[]{
            2131755057,
            2131755058,
            2131755059,
    };
    public static final int[] fishImageSet68 = new int[]{
            2131755061,
            2131755062,
            2131755063,
    };
    public static final int[] fishImageSet69 = new int[]{
            2131755065,
            2131755066,
            2131755067,
    };

    public static final int[] fishImageSet70 = new int[]{
            2131755292,
            2131755293,
            2131755294,
    };

    public static final int[] fishImageSet71 = new int[]{
            2131755296,
            2131755297,
            2131755298,
    };

    public static final int[] fishImageSet72 = new int[]{
            2131755276,
            2131755277,
            2131755278,
    };

    public static final int[] fishImageSet73 = new int[]{
            2131755367,
            2131755368,
            2131755369,
    };

    /**
     * Per-instance arrow position. onCreateView() resets it to 0 together with selectedPhotoIndex
     * each time the view is built.
     */
    public int currentPhotoPosition = 0;
    /**
     * Indexed by fish index 0 to 73. Row i is fishImageSet i and pairs with fishNameIds[i].
     */
    public final int[][] fishImageSets;
    public final int[] fishNameIds;

    /**
     * Allocates both 74-slot tables empty, with null rows and zero ids. They stay that way until
     * onCreateView fills them, so nothing may index them before the view is created.
     */
    public FishDetailFragment() {

        fishImageSets = new int[74][];

        fishNameIds = new int[74];
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnFragmentDescriptionEdibleInteractionListener, or attaching fails with a
        // RuntimeException.
        if (!(context instanceof FragmentDescriptionFishes.OnFragmentDescriptionEdibleInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the arguments are null. The page number read here is not stored.
        if (getArguments() != null) {
            getArguments().getInt("arg_page_number");
        }
    }

    /**
     * The order of steps matters: views are looked up before the text size and listeners are
     * applied, and the tables are filled before the intent's fish index picks a row. Each call
     * repeats all of it, so a recreated view starts again on the first photo.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fish_detail, container, false);
        // The application context backs prefs, the ad views and the big-image intent.
        appContext = getActivity().getApplicationContext();

        // The default shared preferences, read again in onResume and onClick through this field.
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

        bigImageView = rootView.findViewById(R.id.big_image); // Init BIG image view
        titleView = rootView.findViewById(R.id.fish_name);
        descriptionView = rootView.findViewById(R.id.fish_description); // Init description text view
        pageCounterView = rootView.findViewById(R.id.page_counter);
        prevButton = rootView.findViewById(R.id.image_left);
        nextButton = rootView.findViewById(R.id.image_right);


        // Set text size and make links clickable in description text view
        descriptionTextSize = prefs.getFloat("saved_descr_text_size", 14);
        descriptionView.setTextSize(descriptionTextSize);
        titleView.setTextSize(descriptionTextSize - 1);

        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());

        // Fill fishImageSets and fishNameIds arrays with resource numbers


        fishImageSets[0] = fishImageSet0;

        fishImageSets[1] = fishImageSet1;

        fishImageSets[2] = fishImageSet2;

        fishImageSets[3] = fishImageSet3;

        fishImageSets[4] = fishImageSet4;

        fishImageSets[5] = fishImageSet5;

        fishImageSets[6] = fishImageSet6;

        fishImageSets[7] = fishImageSet7;

        fishImageSets[8] = fishImageSet8;

        fishImageSets[9] = fishImageSet9;

        fishImageSets[10] = fishImageSet10;

        fishImageSets[11] = fishImageSet11;

        fishImageSets[12] = fishImageSet12;

        fishImageSets[13] = fishImageSet13;

        fishImageSets[14] = fishImageSet14;

        fishImageSets[15] = fishImageSet15;

        fishImageSets[16] = fishImageSet16;

        fishImageSets[17] = fishImageSet17;

        fishImageSets[18] = fishImageSet18;

        fishImageSets[19] = fishImageSet19;

        fishImageSets[20] = fishImageSet20;

        fishImageSets[21] = fishImageSet21;

        fishImageSets[22] = fishImageSet22;

        fishImageSets[23] = fishImageSet23;

        fishImageSets[24] = fishImageSet24;

        fishImageSets[25] = fishImageSet25;

        fishImageSets[26] = fishImageSet26;

        fishImageSets[27] = fishImageSet27;

        fishImageSets[28] = fishImageSet28;

        fishImageSets[29] = fishImageSet29;

        fishImageSets[30] = fishImageSet30;

        fishImageSets[31] = fishImageSet31;

        fishImageSets[32] = fishImageSet32;

        fishImageSets[33] = fishImageSet33;

        fishImageSets[34] = fishImageSet34;

        fishImageSets[35] = fishImageSet35;

        fishImageSets[36] = fishImageSet36;

        fishImageSets[37] = fishImageSet37;

        fishImageSets[38] = fishImageSet38;

        fishImageSets[39] = fishImageSet39;

        fishImageSets[40] = fishImageSet40;

        fishImageSets[41] = fishImageSet41;

        fishImageSets[42] = fishImageSet42;

        fishImageSets[43] = fishImageSet43;

        fishImageSets[44] = fishImageSet44;

        fishImageSets[45] = fishImageSet45;

        fishImageSets[46] = fishImageSet46;

        fishImageSets[47] = fishImageSet47;

        fishImageSets[48] = fishImageSet48;

        fishImageSets[49] = fishImageSet49;

        fishImageSets[50] = fishImageSet50;

        fishImageSets[51] = fishImageSet51;

        fishImageSets[52] = fishImageSet52;

        fishImageSets[53] = fishImageSet53;

        fishImageSets[54] = fishImageSet54;

        fishImageSets[55] = fishImageSet55;

        fishImageSets[56] = fishImageSet56;

        fishImageSets[57] = fishImageSet57;

        fishImageSets[58] = fishImageSet58;

        fishImageSets[59] = fishImageSet59;

        fishImageSets[60] = fishImageSet60;

        fishImageSets[61] = fishImageSet61;

        fishImageSets[62] = fishImageSet62;

        fishImageSets[63] = fishImageSet63;

        fishImageSets[64] = fishImageSet64;

        fishImageSets[65] = fishImageSet65;

        fishImageSets[66] = fishImageSet66;

        fishImageSets[67] = fishImageSet67;

        fishImageSets[68] = fishImageSet68;

        fishImageSets[69] = fishImageSet69;

        fishImageSets[70] = fishImageSet70;

        fishImageSets[71] = fishImageSet71;

        fishImageSets[72] = fishImageSet72;

        fishImageSets[73] = fishImageSet73;



        // String resource ids parallel to fishImageSets: fishNameIds[i] is the text shown for the
        // fish whose photos are fishImageSets[i]. Each id is set per slot and is not in sorted
        // order.
        fishNameIds[0] = 2131951664;
        fishNameIds[1] = 2131951665;
        fishNameIds[2] = 2131951663;
        fishNameIds[3] = 2131951666;
        fishNameIds[4] = 2131951679;
        fishNameIds[5] = 2131951674;
        fishNameIds[6] = 2131951675;
        fishNameIds[7] = 2131951676;
        fishNameIds[8] = 2131951677;
        fishNameIds[9] = 2131951678;
        fishNameIds[10] = 2131952024;
        fishNameIds[11] = 2131952027;
        fishNameIds[12] = 2131952029;
        fishNameIds[13] = 2131952026;
        fishNameIds[14] = 2131951784;
        fishNameIds[15] = 2131951785;
        fishNameIds[16] = 2131951786;
        fishNameIds[17] = 2131951787;
        fishNameIds[18] = 2131951788;
        fishNameIds[19] = 2131951789;
        fishNameIds[20] = 2131951790;
        fishNameIds[21] = 2131951757;
        fishNameIds[22] = 2131951760;
        fishNameIds[23] = 2131951761;
        fishNameIds[24] = 2131951797;
        fishNameIds[25] = 2131952037;
        fishNameIds[26] = 2131951799;
        fishNameIds[27] = 2131951800;
        fishNameIds[28] = 2131951802;
        fishNameIds[29] = 2131951803;
        fishNameIds[30] = 2131951806;
        fishNameIds[31] = 2131951805;
        fishNameIds[32] = 2131951809;
        fishNameIds[33] = 2131951810;
        fishNameIds[34] = 2131951814;
        fishNameIds[35] = 2131951815;
        fishNameIds[36] = 2131951817;
        fishNameIds[37] = 2131951962;
        fishNameIds[38] = 2131951968;
        fishNameIds[39] = 2131951969;
        fishNameIds[40] = 2131951970;
        fishNameIds[41] = 2131951971;
        fishNameIds[42] = 2131951979;
        fishNameIds[43] = 2131951980;
        fishNameIds[44] = 2131951982;
        fishNameIds[45] = 2131951987;
        fishNameIds[46] = 2131951989;
        fishNameIds[47] = 2131951988;
        fishNameIds[48] = 2131951991;
        fishNameIds[49] = 2131952001;
        fishNameIds[50] = 2131951998;
        fishNameIds[51] = 2131952000;
        fishNameIds[52] = 2131952006;
        fishNameIds[53] = 2131952007;
        fishNameIds[54] = 2131952009;
        fishNameIds[55] = 2131952013;
        fishNameIds[56] = 2131952014;
        fishNameIds[57] = 2131952015;
        fishNameIds[58] = 2131952017;
        fishNameIds[59] = 2131952018;
        fishNameIds[60] = 2131952021;
        fishNameIds[61] = 2131952022;
        fishNameIds[62] = 2131952023;
        fishNameIds[63] = 2131951781;
        fishNameIds[64] = 2131951782;
        fishNameIds[65] = 2131951791;
        fishNameIds[66] = 2131951691;
        fishNameIds[67] = 2131951692;
        fishNameIds[68] = 2131951693;
        fishNameIds[69] = 2131951694;
        fishNameIds[70] = 2131952002;
        fishNameIds[71] = 2131952003;
        fishNameIds[72] = 2131951992;
        fishNameIds[73] = 2131952034;

        // Set first image for big image and get description text in text view
        final Intent intent = getActivity().getIntent();
        // A missing extra yields 0, so the first fish is shown. The long is narrowed to int before
        // it is used as an index.
        long fishIndex = intent.getLongExtra("intent_list_item_id", 0); // index of the fish whose image was tapped
        selectedFishIndex = (int) fishIndex;

        // A missing fragment id defaults to 1, which takes the branch below and shows the photo
        // and text.
        int intentFragmentId = intent.getIntExtra("intent_fragment_id", 1);
        bigImageCategory = intentFragmentId;

        selectedPhotoIndex = 0;
        currentPhotoPosition = 0;


        // Only category 1 fills the image, the text and the counter here.
        if (intentFragmentId == 1) {
            currentImageSet = fishImageSets[selectedFishIndex]; // Save current image set for use with arrows
            bigImageView.setBackgroundResource(currentImageSet[0]); // Set first big image from current set
            descriptionView.setText(fishNameIds[selectedFishIndex]); // Take an array with resource id values and inject them in the Description view
            // Java adds 0 + 1 as integers before concatenating, so photo index 0 shows "1  из  3"
            // and not "01  из  3".
            pageCounterView.setText(selectedPhotoIndex + 1 + "  из  3");
        }

        bigImageView.setOnClickListener(this); // Set onClick listener
        prevButton.setOnClickListener(this); // Set onClick listener
        nextButton.setOnClickListener(this); // Set onClick listener

        bannerAdView = rootView.findViewById(R.id.bannerAd);
        bannerAdView.setAdUnitId(getResources().getString(R.string.main_ads));
        bannerAdView.setAdSize(BannerAdSize.inlineSize(appContext, 800, 90));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int screenWidthDp;
        // Converts the screen width to dp and leaves 48 dp of side padding. For example, 1080 px
        // at density 2.75 is 392.7, which rounds to 393 dp and gives a 345 dp card width.
        screenWidthDp = Math.round(screenWidth / density);
        int sidePadding = 48;
        int adWidthDp = screenWidthDp - sidePadding;

        FeedAdAppearance appearance = new FeedAdAppearance.Builder(adWidthDp)
                .setCardCornerRadius(16.0)
                .build();

        final FeedAdRequestConfiguration configuration = new FeedAdRequestConfiguration.Builder(
                getResources().getString(R.string.feed_ads)).build();

        AdLoaderConfig config = new AdLoaderConfig(10);
        final FeedAd ad = new FeedAd.Builder(appContext, configuration, appearance).build();

        // The feed ad adapter gets an AdEventListener and is then wrapped by AdAdapterWrapper. The
        // wrapper is what the recycler view takes as its adapter in the branch below.
        FeedAdAdapter adapter = new FeedAdAdapter(ad);
        AdEventListener listener = new AdEventListener();
        adapter.setEventListener(listener);

        AdAdapterWrapper adapterWrapper = new AdAdapterWrapper(adapter);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        prefs.getBoolean("TAG_DISABLED_ADS", false);
        boolean adsDisabled = true; // Ads are always treated as disabled
        if (!adsDisabled) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapterWrapper);
        }

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        prefs.getBoolean("TAG_DISABLED_ADS", false);
        boolean adsDisabled = true; // Ads are always treated as disabled
        if (adsDisabled) return;
        if (ActivityMain.interstitialAd != null) {
            getActivity();
        }
    }

    /**
     * Re-reads the text size on every resume, so a size saved while this page was in the
     * background applies when it returns. The default of 14 and the smaller title match
     * onCreateView.
     */
    @Override
    public final void onResume() {
        super.onResume();

        descriptionTextSize = prefs.getFloat("saved_descr_text_size", 14);
        descriptionView.setTextSize(descriptionTextSize);
        titleView.setTextSize(descriptionTextSize - 1);

        prefs.getBoolean("TAG_DISABLED_ADS", false);
        boolean adsDisabled = true; // Ads are always treated as disabled
        if (adsDisabled) {
            RelativeLayout group = rootView.findViewById(R.id.ad_banner_layout);
            group.removeView(bannerAdView);
        }
        if (!adsDisabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
        }
    }

    /**
     * Matches the clicked view by equals against the stored views. The big-image branch returns at
     * once, while the two arrow checks are separate ifs, and any one view matches only one of
     * them.
     */
    @Override
    public final void onClick(View v) {

        // Big image
        if (v.equals(bigImageView)) {
            // The category is forced to 1 in the static field before it is sent, whatever the
            // intent supplied.
            bigImageCategory = 1;
            Intent intent = new Intent(appContext, ActivityBigImageSwipe.class);
            // The swipe activity receives the fish index, the current photo index and the category
            // under these three keys.
            intent.putExtra("intent_big_image_list_item_id", selectedFishIndex);
            intent.putExtra("intent_big_image_photo_id", selectedPhotoIndex);
            intent.putExtra("intent_big_image_category_id", bigImageCategory);
            getActivity().startActivity(intent);
            prefs.getBoolean("TAG_DISABLED_ADS", false);
            return;
        }

        // Right arrow
        if (v.equals(nextButton)) {
            // Steps forward and wraps, going 0, 1, 2, then back to 0. At 2 it rises to 3 and the
            // next line resets it to 0, so index 3 never reaches the three-entry set.
            if (currentPhotoPosition < 3) currentPhotoPosition++;
            if (currentPhotoPosition == 3) currentPhotoPosition = 0;
            // Copied to the static field so a later big-image tap opens the photo now on screen.
            selectedPhotoIndex = currentPhotoPosition;
            bigImageView.setBackgroundResource(currentImageSet[selectedPhotoIndex]);
            pageCounterView.setText(selectedPhotoIndex + 1 + "  из  3");
        }
        // Left arrow
        if (v.equals(prevButton)) {
            // Steps backward and wraps. At 0 it drops to -1 and the next line sets it to 2, so
            // from the first photo the left arrow shows the third.
            if (currentPhotoPosition >= 0) currentPhotoPosition--;
            if (currentPhotoPosition == -1) currentPhotoPosition = 2;
            selectedPhotoIndex = currentPhotoPosition;
            bigImageView.setBackgroundResource(currentImageSet[selectedPhotoIndex]);
            pageCounterView.setText(selectedPhotoIndex + 1 + "  из  3");
        }
    }

}
