package app.fishing.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melbetec.fishing.ActivityMethods;
import com.melbetec.fishing.R;

/**
 * The list of fishing methods and tackle. A row opens ActivityMethods on that method.
 */
public class ArticleListFragment extends Fragment {

    Context context;

    public ArticleListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fishes, container, false);
        context = getActivity().getApplicationContext();

        ListView listViewMethods = view.findViewById(R.id.listViewFishes);
        String[] list_titles = getActivity().getResources().getStringArray(R.array.array_methods_titles);
        listViewMethods.setAdapter(new ArrayAdapter<String>(context, R.layout.list_item1, R.id.tvListTitle1, list_titles));
        listViewMethods.setOnItemClickListener(itemClickListener);
        listViewMethods.setVerticalScrollBarEnabled(true);

        return view;
    }

    /**
     * The row id is the position, which is the index into the methods arrays.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent i = new Intent(context, ActivityMethods.class);
            i.putExtra("intent_fragment_id", 2);
            i.putExtra("intent_list_item_id", id);
            getActivity().startActivity(i);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails with a RuntimeException unless the host implements the listener.
        if (!(context instanceof ArticleListListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ArticleListListener");
        }
    }
}
