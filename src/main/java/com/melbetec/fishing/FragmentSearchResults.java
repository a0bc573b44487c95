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
 * {@link FragmentSearchResults.OnFragmentSearchResultsInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentSearchResults#newInstance} factory method to
 * create an instance of this fragment.
 */



public class FragmentSearchResults extends Fragment {

    private OnFragmentSearchResultsInteractionListener listener;

    CharSequence searchMsgLowerCase;

    // массивы для фрагмента рыб
    String[] list_titles_fishes, list_descriptions_fishes, list_families_fishes, list_latin_fishes;
    String[] list_titles_inedible, list_descriptions_inedible, list_families_inedible, list_latin_inedible;
    // массивы для фрагментов методов ловли и снаряжения
    String[] list_titles_methods;

    String title_edible, description_edible, family_edible, latin_edible;
    String title_inedible, description_inedible, family_inedible, latin_inedible;
    String title_methods;

    String titleLowerCase_edible, descriptionLowerCase_edible, familyLowerCase_edible, latinLowerCase_edible;
    String titleLowerCase_inedible, descriptionLowerCase_inedible, familyLowerCase_inedible, latinLowerCase_inedible;
    String titleLowerCase_methods;

    // массивы для показа миниатюр
    int[] listImages = FragmentFishes.listImages;

    /**
     * These keys are shared by the row maps and the adapter's from-array. TITLE differs from the
     * key in FragmentFishes, which is harmless because each fragment builds its own maps.
     */
    private static final String TITLE = "name";
    private static final String DESCRIPTION = "description";
    private static final String ICON = "icon";
    private static final String FAMILY = "family";
    private static final String LATIN_TITLE = "latin_title";

    /**
     * There is one result list per searchable section, and ActivityMain.menuMode chooses which
     * one is shown.
     */
    private ArrayList<HashMap<String, Object>> searchResultList;
    private ArrayList<HashMap<String, Object>> searchResultList2;
    private ArrayList<HashMap<String, Object>> searchResultList3;

    // исходный список индексов для массивов заголовков
    ArrayList<Integer> alIndexList, alIndexListMethods, alIndexListManual;
    // промежуточные массивы, содержащие найденные индексы
    Integer[] indexList, indexListMethods, indexListManual;

    Context context;
    SharedPreferences sp;

    // the fragment initialization parameter, e.g. ARG_PAGE
    private static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
    private int param;

    int listItemId;



    public FragmentSearchResults() {
        // Required empty public constructor
    }

    public static FragmentSearchResults newInstance(int page) {
        FragmentSearchResults fragment = new FragmentSearchResults();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putInt(FragmentSearchResults.ARGUMENT_PAGE_NUMBER, page);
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
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);

        context = getActivity().getApplicationContext();

        // настройки приложения по умолчанию
        sp = PreferenceManager.getDefaultSharedPreferences(context);

        ListView listViewSearch = view.findViewById(R.id.listViewSearch);

        // массивы рыб
        list_titles_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_titles);
        list_descriptions_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_descriptions);
        list_families_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_families);
        list_latin_fishes = getActivity().getResources().getStringArray(R.array.array_fishes_latin);
        // массивы методов ловли и снаряжения
        list_titles_methods = getActivity().getResources().getStringArray(R.array.array_methods_titles);

        // получаем условие поиска, переводим в нижний регистр и затем сверяем с названиями, описаниями,
        // семействами и латинскими названиями, которые в нижнем регистре (lowercase) превращаются
        // в *LowerCase, затем вызываем метод contains, сравнивая совпадения
        searchMsgLowerCase = ActivityMain.query.toLowerCase();

        // в список добавляем индексы объектов, содержащие необходимые
        // совпадения в названии, описании, семействе и латинском названии
        alIndexList = new ArrayList<Integer>();
        // Fish are matched by position, so the four fish string arrays and listImages must be
        // index-aligned and at least as long as list_titles_fishes.
        for (int i = 0; i < list_titles_fishes.length; i++) {
            title_edible = list_titles_fishes[i];
            description_edible = list_descriptions_fishes[i];
            family_edible = list_families_fishes[i];
            latin_edible = list_latin_fishes[i];
            titleLowerCase_edible = title_edible.toLowerCase();
            descriptionLowerCase_edible = description_edible.toLowerCase();
            familyLowerCase_edible = family_edible.toLowerCase();
            latinLowerCase_edible = latin_edible.toLowerCase();
            // Families match only a query that starts with "#", and only as a prefix. For example,
            // "#perc" matches the family "percidae", but a query without "#" never matches through
            // the family. "#" alone matches every fish.
            String hForProofSearching = "#" + familyLowerCase_edible;
            // An empty query matches every item, because every string contains "". Case folding
            // uses the default locale for both sides.
            if ((titleLowerCase_edible.contains(searchMsgLowerCase)) ||
                    (descriptionLowerCase_edible.contains(searchMsgLowerCase)) ||
                    hForProofSearching.startsWith((String)searchMsgLowerCase) ||
                    (latinLowerCase_edible.contains(searchMsgLowerCase))) {
                alIndexList.add(i);
            }
        }
        // toArray fills the presized array and returns it. indexList[k] is the index in the full
        // arrays of the k-th match, in ascending order.
        indexList = new Integer[alIndexList.size()];
        indexList = alIndexList.toArray(indexList);


        // упаковываем данные в понятную для адаптера структуру
        searchResultList = new ArrayList<HashMap<String, Object>>();
        // Rows are built in indexList order, so row position k corresponds to indexList[k]. The
        // click handler depends on this mapping.
        for (int i = 0; i < indexList.length; i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(ICON, listImages[indexList[i]]);
            hm.put(TITLE, list_titles_fishes[indexList[i]]);
            hm.put(DESCRIPTION, list_descriptions_fishes[indexList[i]]);
            hm.put(LATIN_TITLE, list_latin_fishes[indexList[i]]);
            hm.put(FAMILY, list_families_fishes[indexList[i]]);
            searchResultList.add(hm);
        }
        // массив для фрагмента методов ловли и снаряжения
        alIndexListMethods = new ArrayList<Integer>();
        // Methods are matched on the title alone.
        for (int i = 0; i < list_titles_methods.length; i++) {
            title_methods = list_titles_methods[i];
            titleLowerCase_methods = title_methods.toLowerCase();
            if ((titleLowerCase_methods.contains(searchMsgLowerCase))) {
                alIndexListMethods.add(i);
            }
        }
        indexListMethods = new Integer[alIndexListMethods.size()];
        indexListMethods = alIndexListMethods.toArray(indexListMethods);

        searchResultList2 = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < indexListMethods.length; i++) {
            HashMap<String, Object> hm = new HashMap<String, Object>();
            hm.put(TITLE, list_titles_methods[indexListMethods[i]]);
            searchResultList2.add(hm);
        }

        // The third section has no searchable arrays here, so its result list stays empty.
        searchResultList3 = new ArrayList<HashMap<String, Object>>();

        // в зависимости от того, какой фрагмент будет открыт и по которому ведется поиск,
        // мы присваиваем адаптеру соответствующие данные и структуры упаковки
        SimpleAdapter simpleAdapter;
        // The section is read from ActivityMain.menuMode here and again on click, so both reads
        // must see the same value for row positions to map to the right index table. Values other
        // than 1, 2 or 3 leave the list without an adapter.
        switch (ActivityMain.menuMode) {
            case 1:
                simpleAdapter = new SimpleAdapter(context, searchResultList, R.layout.list_item,
                        new String[]{ICON, TITLE, DESCRIPTION, FAMILY, LATIN_TITLE},
                        new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.tvListFamily,
                                R.id.tvListLatinTitle});
                // Заполняем список адаптером
                listViewSearch.setAdapter(simpleAdapter);
                break;
            case 2:
                simpleAdapter = new SimpleAdapter(context, searchResultList2, R.layout.list_item1,
                        new String[]{TITLE},
                        new int[]{R.id.tvListTitle1});
                listViewSearch.setAdapter(simpleAdapter);
                break;
            case 3:
                simpleAdapter = new SimpleAdapter(context, searchResultList3, R.layout.list_item1,
                        new String[]{TITLE},
                        new int[]{R.id.tvListTitle1});
                listViewSearch.setAdapter(simpleAdapter);
                break;
        }

        listViewSearch.setOnItemClickListener(itemClickListener);
        // включаем скроллбары в списке
        listViewSearch.setVerticalScrollBarEnabled(true);

        return view;
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // SimpleAdapter gives the position as the id, so id is the row's position among the
        // matches, not an index into the full arrays.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            // снова заполняем массивы и пересчитываем индексы,
            // чтобы передать в открываемую активити верный индекс

            alIndexList = new ArrayList<Integer>();
            // The indices are rebuilt from the stored searchMsgLowerCase and the same arrays, so
            // they match the rows built in onCreateView as long as neither has changed.
            for (int i = 0; i < list_titles_fishes.length; i++) {
                title_edible = list_titles_fishes[i];
                description_edible = list_descriptions_fishes[i];
                family_edible = list_families_fishes[i];
                latin_edible = list_latin_fishes[i];
                titleLowerCase_edible = title_edible.toLowerCase();
                descriptionLowerCase_edible = description_edible.toLowerCase();
                familyLowerCase_edible = family_edible.toLowerCase();
                latinLowerCase_edible = latin_edible.toLowerCase();
                String hForProofSearching = "#" + familyLowerCase_edible;
                if ((titleLowerCase_edible.contains(searchMsgLowerCase)) ||
                        (descriptionLowerCase_edible.contains(searchMsgLowerCase)) ||
                        hForProofSearching.startsWith((String)searchMsgLowerCase) ||
                        (latinLowerCase_edible.contains(searchMsgLowerCase))) {
                    alIndexList.add(i);
                }
            }
            indexList = new Integer[alIndexList.size()];
            indexList = alIndexList.toArray(indexList);

            alIndexListMethods = new ArrayList<Integer>();
            for (int i = 0; i < list_titles_methods.length; i++) {
                title_methods = list_titles_methods[i];
                titleLowerCase_methods = title_methods.toLowerCase();
                if ((titleLowerCase_methods.contains(searchMsgLowerCase))) {
                    alIndexListMethods.add(i);
                }
            }
            indexListMethods = new Integer[alIndexListMethods.size()];
            indexListMethods = alIndexListMethods.toArray(indexListMethods);


            // Здесь происходит запуск другой активити при нажатии на ней, и передаются его данные;
            // проверка на то, по какому фрагменту выполняется поиск
            if (ActivityMain.menuMode == 1) {
                Intent i = new Intent(context, ActivityFishes.class);
                i.putExtra("intent_fragment_id", 1);
                // This maps the clicked row back to its index in the full fish arrays. For
                // example, with matches at 3 and 17, the second row (id 1) sends 17.
                i.putExtra("intent_list_item_id", (long)(indexList[(int)id]));
                getActivity().startActivity(i);
                // если реклама отключена
                if (sp.getBoolean("TAG_DISABLED_ADS", false)) return;
                // показ полноэкранной рекламы
                ActivityMain.interstitialAd.show();
            } else if (ActivityMain.menuMode == 2) {
                Intent i = new Intent(context, ActivityMethods.class);
                i.putExtra("intent_fragment_id", 2);
                // The same mapping for methods: row position id is looked up in indexListMethods.
                i.putExtra("intent_list_item_id", (long)(indexListMethods[(int)id]));
                getActivity().startActivity(i);
                // если реклама отключена
                if (sp.getBoolean("TAG_DISABLED_ADS", false)) return;
                // показ полноэкранной рекламы
                ActivityMain.interstitialAd.show();
            }
        }
    };

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentSearchResultsInteractionListener {
        void onFragmentSearchResultsInteraction(Uri uri);
    }



    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentSearchResultsInteraction(uri);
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
        if (context instanceof OnFragmentSearchResultsInteractionListener) {
            listener = (OnFragmentSearchResultsInteractionListener) context;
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
