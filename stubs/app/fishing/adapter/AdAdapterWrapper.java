// Stand-in for the app's feed ad list adapter (ads are off): a list with no rows.
package app.fishing.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.feed.FeedAdAdapter;

public final class AdAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AdAdapterWrapper(FeedAdAdapter feedAdAdapter) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("ads are off: the feed has no rows");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
