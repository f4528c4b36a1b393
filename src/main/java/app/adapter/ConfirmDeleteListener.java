/*
 * Runs when the user confirms a delete: it removes the drama from the database, drops the row at
 * the stored position and refreshes the list. Database removal uses the "isSet" preference (0 if
 * unset) and the adapter's isFavourite flag. The host is then cast to FavouriteActivity or
 * HistoryActivity according to that flag, so any other host type throws ClassCastException.
 */
package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import com.apps.wd.k_addict.activity.FavouriteActivity;
import com.apps.wd.k_addict.activity.HistoryActivity;

import app.ui.PreferenceUtil;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener listener;

    public ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        listener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        int currentSetting = PreferenceUtil.getInt(listener.adapter.activity, "isSet", 0);

        listener.adapter.database.removeFavorite(listener.dramaMain.getId(), currentSetting, listener.adapter.isFavourite);

        listener.adapter.dramas.remove(listener.position);
        // A full refresh rebinds every row, giving each a new DeleteClickListener with its current
        // position after the shift.
        listener.adapter.notifyDataSetChanged();

        if (listener.adapter.isFavourite) {

            ((FavouriteActivity) listener.adapter.activity).updateEmptyState(listener.adapter.dramas.size());

            Toast.makeText(listener.adapter.activity, "Removed from Favourite", Toast.LENGTH_SHORT).show();

        } else {

            ((HistoryActivity) listener.adapter.activity).updateEmptyState(listener.adapter.dramas.size());

            Toast.makeText(listener.adapter.activity, "Removed from History", Toast.LENGTH_SHORT).show();

        }
    }
}
