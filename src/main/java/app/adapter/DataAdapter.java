/*
 * Binds DramaMain items into poster cards with a title, a genre or type subtitle, a label and a
 * favourite toggle, and forwards tapped cards to the host Activity as an OnDramaClickListener. The
 * constructor opens a DramaDatabase, reads the "isSet" preference into setting, and takes the
 * image directory from ApiClient; binding uses all three. Card clicks go through selectedDrama and
 * notifyDramaSelected. Heart clicks toggle the favourite in the database, flip the two icons and
 * refresh the whole list.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DramaDatabase;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.SearchActivity;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.util.ApiClient;
import com.apps.wd.k_addict.util.LabelTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.PreferenceUtil;

public class DataAdapter extends
        RecyclerView.Adapter<DataAdapter.DataHolder> {

    public List<DramaMain> dramas;

    public Activity activity;

    /**
     * Value of the "isSet" preference, defaulting to 0, passed to each favourite lookup; it is
     * reread on every heart click, so a changed preference takes effect there.
     */
    public int setting = 0;

    /**
     * Prefix joined with each drama's image path to form the URL Glide loads.
     */
    public String imageBaseUrl;

    public DramaDatabase database;

    public DramaMain selectedDrama;

    public OnDramaClickListener listener;

    public DataAdapter(Activity activity, ArrayList<DramaMain> dramas) {

        this.dramas = dramas;
        this.activity = activity;

        database = new DramaDatabase(activity);

        setting = PreferenceUtil.getInt(activity, "isSet", 0);

        this.listener = (OnDramaClickListener) activity;

        this.imageBaseUrl = new ApiClient().getImageDirectory();
    }

    public interface OnDramaClickListener {
        public void onDramaSelected(DramaMain drama);
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        public ImageView favIcon;
        public ImageView favNotIcon;
        public ImageView imageView;

        public TextView titleView;
        public TextView subtitleView;

        public RelativeLayout favLayout;

        public LinearLayout mainLayout;

        public LabelTextView labelView;

        public View overlayView;

        public DataHolder(View view) {
            super(view);

            favIcon = view.findViewById(R.id.imgFav);
            favNotIcon = view.findViewById(R.id.imgFavNot);
            imageView = view.findViewById(R.id.imageView);
            titleView = view.findViewById(R.id.txtTitle);
            subtitleView = view.findViewById(R.id.txtSubTitle);
            favLayout = view.findViewById(R.id.imageViewFav);
            mainLayout = view.findViewById(R.id.mainLayout);
            labelView = view.findViewById(R.id.labelRaw);
            overlayView = view.findViewById(R.id.viewOver);

        }

    }

    /**
     * Capitalises the first letter of each run of letters and lowercases the rest, leaving other
     * characters in place; for example "ROMANCE, sci-fi" becomes "Romance, Sci-Fi". The
     * replacement holds only letters, so appendReplacement needs no escaping of $ or backslash.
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

    public void notifyDramaSelected() {

        listener.onDramaSelected(selectedDrama);

    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        final DramaMain drama = dramas.get(position);

        // Search results show the kind of title instead of genres: type "0" reads "Drama" and any
        // other value reads "Movie".
        if (activity instanceof SearchActivity) {
            if (drama.getType().equals("0")) {
                holder.subtitleView.setText("Drama");
            } else {
                holder.subtitleView.setText("Movie");
            }

        } else {
            String genre = drama.getGenre();

            // For example "romance, comedy" becomes "Romance, Comedy", then "Romance#Comedy", and
            // is shown as "#Romance#Comedy"; an empty genre shows "#Drama".
            if (!genre.equals("")) {

                genre = toTitleCase(genre);

                genre = genre.replaceAll(", ", "#");

            } else {

                genre = "Drama";

            }

            holder.subtitleView.setText("#" + genre);
        }

        holder.titleView.setText(drama.getTitle());
        holder.titleView.setSelected(true);

        // Load the cover image from the image directory, with the placeholder drawable as a fallback request
        com.bumptech.glide.Glide.with(activity)
                .load(imageBaseUrl + drama.getImage())
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                .error(com.bumptech.glide.Glide.with(activity)
                        .load(R.drawable.placeholder)).into(holder.imageView);


        // The label is shown only when subtitle is exactly "0"; any other value hides it but keeps
        // its space in the layout.
        if (drama.getSubtitle().equals("0")) {

            holder.labelView.setVisibility(View.VISIBLE);

        } else {

            holder.labelView.setVisibility(View.INVISIBLE);

        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedDrama = drama;
                notifyDramaSelected();

            }
        });

        // Exactly one of the two heart icons is visible, chosen from the stored favourite state.
        if (database.isFavorite(drama.getId(), setting)) {

            holder.favIcon.setVisibility(View.VISIBLE);
            holder.favNotIcon.setVisibility(View.GONE);

        } else {

            holder.favIcon.setVisibility(View.GONE);
            holder.favNotIcon.setVisibility(View.VISIBLE);

        }

        holder.favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reread so the toggle is stored under the current preference value, not the one
                // read at construction.
                setting = PreferenceUtil.getInt(activity, "isSet", 0);

                // toggleFavorite's result is taken as the new state: true shows the filled heart.
                if (database.toggleFavorite(drama.getId(), setting)) {

                    holder.favIcon.setVisibility(View.VISIBLE);
                    holder.favNotIcon.setVisibility(View.GONE);

                } else {

                    holder.favIcon.setVisibility(View.GONE);
                    holder.favNotIcon.setVisibility(View.VISIBLE);

                }

                // Rebinding every row reruns isFavorite, so other cards for the same drama id
                // update too.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_data, parent, false);

        return new DataHolder(v);
    }

    @Override
    public int getItemCount() {
        return dramas.size();
    }

}
