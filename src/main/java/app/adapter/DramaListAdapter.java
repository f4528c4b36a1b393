/*
 * Binds DramaMain items into plain text rows of the adapter_app layout, showing the title and a
 * subtitle. Inside SearchActivity the subtitle names the kind of title from its type; elsewhere it
 * lists the genres as hashtags. No click handler is attached, so rows report nothing to the host.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DramaDatabase;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.SearchActivity;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DramaListAdapter extends
        RecyclerView.Adapter<DramaListAdapter.DramaListHolder> {

    public List<DramaMain> dramas;

    public Activity activity;

    public DramaListAdapter(Activity activity, ArrayList<DramaMain> dramas) {
        this.dramas = dramas;
        this.activity = activity;

        new DramaDatabase(activity);

    }

    public class DramaListHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;

        public DramaListHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txtTitle);
            subtitleView = view.findViewById(R.id.txtSubTitle);

        }

    }

    /**
     * Capitalises each run of letters and lowercases the rest, so "THRILLER, action" becomes
     * "Thriller, Action"; non-letter characters stay in place.
     */
    public final String toTitleCase(String str) {

        StringBuffer s = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);

        while (m.find()) {
            m.appendReplacement(s,
                    m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(s).toString();
    }

    @Override
    public void onBindViewHolder(DramaListHolder holder, int position) {
        final DramaMain drama = dramas.get(position);

        if (activity instanceof SearchActivity) {
            // Type "0" shows "Drama"; any other type value shows "Movie".
            if (drama.getType().equals("0")) {
                holder.subtitleView.setText("Drama");
            } else {
                holder.subtitleView.setText("Movie");
            }

        } else {
            String genre = drama.getGenre();

            // A non-empty genre such as "family, melodrama" turns into "#Family#Melodrama"; an
            // empty one falls back to "#Drama".
            if (!genre.equals("")) {

                genre = toTitleCase(genre);

                // replaceAll treats ", " as a regex, which here matches only that literal
                // comma-space pair, so a list separated by a bare comma keeps its comma.
                genre = genre.replaceAll(", ", "#");

            } else {

                genre = "Drama";

            }

            holder.subtitleView.setText("#" + genre);
        }

        holder.titleView.setText(drama.getTitle());
        // Selected state allows a marquee-ellipsized title to scroll.
        holder.titleView.setSelected(true);

    }

    @Override
    public DramaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_app, parent, false);

        return new DramaListHolder(v);
    }

    @Override
    public int getItemCount() {
        return dramas.size();
    }

}
