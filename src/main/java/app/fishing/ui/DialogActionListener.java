/*
 * Handles a dialog button press in one of two ways picked by mode. It either saves the note typed
 * into an ActivityFishes into shared preferences, or clears every favorite flag of a
 * FragmentFavorite and switches it to its empty state. The listener reads and writes public fields
 * of its target directly, so those fields must be set before the dialog can be clicked.
 */
package app.fishing.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.melbetec.fishing.ActivityFishes;
import com.melbetec.fishing.FragmentFavorite;
import com.melbetec.fishing.R;

/**
 * Shared dialog button handler. Mode 0 expects target to be an ActivityFishes. Any other mode
 * expects a FragmentFavorite, and a target of the wrong type fails with ClassCastException on
 * click.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                ActivityFishes activity = (ActivityFishes) target;
                // The note is stored under a key built from itemId, so itemId 5 writes "note_5".
                // commit() writes synchronously, so the note is saved before onClick returns.
                activity.noteText = activity.noteInput.getText().toString();
                activity.prefsEditor.putString("note_" + activity.itemId, activity.noteText);
                activity.prefsEditor.commit();
                break;
            }
            default: {
                FragmentFavorite fragment = (FragmentFavorite) target;
                // Resets "favorite_0" up to "favorite_{length-1}", one key per entry in list_titles_fishes.
                for (int i = 0; i < fragment.list_titles_fishes.length; i++) {
                    fragment.ed.putBoolean("favorite_" + i, false);
                    fragment.ed.commit();
                }
                // Clearing the list and binding a new adapter over it leaves the list view with no
                // rows. The list view is then hidden in favor of the empty-state text.
                fragment.favoriteList.clear();
                SimpleAdapter adapter = new SimpleAdapter(
                        fragment.context,
                        fragment.favoriteList,
                        R.layout.list_item,
                        new String[]{"icon", "name", "description", "family", "latin_title"},
                        new int[]{R.id.ivListImage, R.id.tvListTitle, R.id.tvListDescription, R.id.tvListFamily, R.id.tvListLatinTitle}
                );
                fragment.lvFavorite.setAdapter(adapter);
                fragment.lvFavorite.setVisibility(View.GONE);
                fragment.tvFavorite.setVisibility(View.VISIBLE);
                Toast.makeText(fragment.context, R.string.favorite_clear, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
