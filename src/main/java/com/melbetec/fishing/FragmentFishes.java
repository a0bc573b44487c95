package com.melbetec.fishing;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentFishes.OnFragmentFishesInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentFishes#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentFishes extends Fragment {

    /**
     * Keys into each row map. SimpleAdapter binds the value under each key to the view at the same
     * position in its to-array, so the keys and the view ids must stay in matching order.
     */
    private static final String TITLE = "fish_name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private static final String FAMILY = "family";
    private static final String LATIN_TITLE = "latin_title";

    /**
     * Row i of the list combines image i with entry i of each string array, so this order must
     * match the order of the resource arrays. FragmentSearchResults reads this same array, so
     * reordering it affects both screens.
     */
    static int[] listImages = {R.mipmap.beloglazka, R.mipmap.beluga, R.mipmap.beliy_amur, R.mipmap.bersh,
            R.mipmap.bystryanka, R.mipmap.bychok_knut, R.mipmap.bychok_kruglyak, R.mipmap.bychok_pesochnik,
            R.mipmap.bychok_podkamenschik, R.mipmap.bychok_travyanik, R.mipmap.verhovka, R.mipmap.vobla,
            R.mipmap.vyrezub, R.mipmap.vjun, R.mipmap.golavl, R.mipmap.golets_arctica, R.mipmap.golets_obiknovenniy,
            R.mipmap.golyan, R.mipmap.gorbusha, R.mipmap.gorchak, R.mipmap.gustera, R.mipmap.elets, R.mipmap.ersh,
            R.mipmap.ersh_nosar, R.mipmap.jereh, R.mipmap.zmeegolov, R.mipmap.karas_gold, R.mipmap.karas_silver,
            R.mipmap.keta, R.mipmap.kijuch, R.mipmap.kolushka_9, R.mipmap.kolushka_3, R.mipmap.korushka,
            R.mipmap.krasnoperka, R.mipmap.lenok, R.mipmap.lesch, R.mipmap.lin, R.mipmap.nalim, R.mipmap.nerka,
            R.mipmap.okun, R.mipmap.omul, R.mipmap.osetr_rus, R.mipmap.peskar, R.mipmap.plotva, R.mipmap.podust,
            R.mipmap.rotan, R.mipmap.rybets, R.mipmap.ryapushka, R.mipmap.sazan, R.mipmap.sevruga, R.mipmap.seld,
            R.mipmap.semga, R.mipmap.sig, R.mipmap.sinets, R.mipmap.som, R.mipmap.sterlyad, R.mipmap.sudak,
            R.mipmap.tajmen, R.mipmap.tolstolobik, R.mipmap.treska, R.mipmap.ugor, R.mipmap.uklejka, R.mipmap.usach,
            R.mipmap.forel_raduga, R.mipmap.forel_ruchey, R.mipmap.harius, R.mipmap.chehon, R.mipmap.cherniy_amur,
            R.mipmap.chir, R.mipmap.chop, R.mipmap.shemaya, R.mipmap.ship, R.mipmap.schuka, R.mipmap.yaz};
    String[] list_titles, list_descriptions, list_families, list_latin_titles;
    private ArrayList<HashMap<String, Object>> fishesList;

    Context context;
    SharedPreferences sp;

    // the fragment initialization parameter, e.g. ARG_PAGE
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    private int param;

    int listItemId;

    private OnFragmentFishesInteractionListener listener;



    /**
     * The framework recreates fragments through this no-argument constructor, so any state must
     * travel in the arguments bundle, as newInstance does.
     */
    public FragmentFishes() {
        // Required empty public constructor
    }

    /**
     * The page goes into the arguments bundle because the bundle is kept when the fragment is
     * recreated, unlike a constructor parameter.
     */
    public static FragmentFishes newInstance(int page) {
        FragmentFishes fragment = new FragmentFishes();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putInt(FragmentFishes.ARGUMENT_PAGE_NUMBER, page);
        fragment.setArguments(argumentsBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance, and param then
        // stays 0.
        if (getArguments() != null) {
            param = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // возвращаемый объект View будет формируемый файлом разметки
        View view = inflater.inflate(R.layout.fragment_fishes, container, false);

        // The application context is used for preferences, the adapter and the Intent.
        context = getActivity().getApplicationContext();

        // настройки приложения по умолчанию
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        ListView listViewFishes = view.findViewById(R.id.listViewFishes);

        list_titles = getActivity().getResources().getStringArray(R.array.array_fishes_titles);
        list_descriptions = getActivity().getResources().getStringArray(R.array.array_fishes_descriptions);
        list_families = getActivity().getResources().getStringArray(R.array.array_fishes_families);
        list_latin_titles = getActivity().getResources().getStringArray(R.array.array_fishes_latin);

        fishesList = new ArrayList<HashMap<String, Object>>();
        // Each string array must hold at least listImages.length entries, or this loop throws
        // ArrayIndexOutOfBoundsException. Extra string entries are ignored.
        for (int i = 0; i < listImages.length; i++){
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(ICON, listImages[i]);
            hm.put(TITLE, list_titles[i]);
            hm.put(DESCRIPTION, list_descriptions[i]);
            hm.put(FAMILY, list_families[i]);
            hm.put(LATIN_TITLE, list_latin_titles[i]);
            fishesList.add(hm);
        }
        // создаем адаптер
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, fishesList, R.layout.list_item,
                new String[] {ICON, TITLE, DESCRIPTION, FAMILY, LATIN_TITLE},
                new int[] {R.id.ivListImage, R.id.tvListTitle,
                        R.id.tvListDescription, R.id.tvListFamily, R.id.tvListLatinTitle});

        // Заполняем список адаптером
        listViewFishes.setAdapter(simpleAdapter);

        // настраиваем список
        listViewFishes.setOnItemClickListener(itemClickListener);
        // включаем скроллбары в списке
        listViewFishes.setVerticalScrollBarEnabled(true);

        return view;
    }

    /**
     * Обработчик нажатия на элементы списка
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // SimpleAdapter reports an item's position as its id. Because this list is unfiltered, the
        // id equals the index into listImages and the string arrays.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // здесь происходит запуск другой активити при нажатии на ней, и передаются его данные
            Intent i = new Intent(context, ActivityFishes.class);
            // 1 marks the fish list, the same value FragmentSearchResults sends for fish results,
            // together with the index into the full arrays.
            i.putExtra("intent_fragment_id", 1);
            i.putExtra("intent_list_item_id", id);
            getActivity().startActivity(i);

            // полноэкранная реклама здесь не показывается
            if (sp.getBoolean("TAG_DISABLED_ADS", false) || true) {
                return;
            }
            // показ полноэкранной рекламы
            ActivityMain.interstitialAd.show();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentFishesInteractionListener {
        void onFragmentFishesInteraction(Uri uri);
    }



    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentFishesInteraction(uri);
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements the listener, so
        // every hosting activity must implement it.
        if (context instanceof OnFragmentFishesInteractionListener) {
            listener = (OnFragmentFishesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity.  This
     * is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped so the fragment keeps no reference to the activity it has left.
        // onButtonPressed then does nothing.
        listener = null;
    }
}
