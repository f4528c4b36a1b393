/*
 * Handles a tap on a row's delete icon by asking for confirmation in an AlertDialog whose message
 * depends on whether the adapter lists favourites or history. "No" only dismisses the dialog.
 * "Yes" hands this object to ConfirmDeleteListener, which reads its adapter, dramaMain and
 * position to do the removal.
 */
package app.adapter;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;

public class DeleteClickListener implements View.OnClickListener {


    public final FavouriteAdapter adapter;
    public final DramaMain dramaMain;
    /**
     * Row index captured when the row was bound; the confirm step removes this index from the
     * adapter list.
     */
    public final int position;

    public DeleteClickListener(FavouriteAdapter favouriteAdapter, DramaMain drama, int position) {
        adapter = favouriteAdapter;
        dramaMain = drama;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);

        if (adapter.isFavourite) {

            builder.setMessage(adapter.activity.getResources().getString(R.string.delete_fav));

        } else {

            builder.setMessage(adapter.activity.getResources().getString(R.string.delete_history));

        }

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                    }
                });

        builder.setPositiveButton("Yes", new ConfirmDeleteListener(this));

        builder.setCancelable(true);
        builder.create().show();
    }
}
