/*
 * Binds saved dramas into cards shared between the favourites screen and the history screen,
 * choosing the mode by whether the host is a FavouriteActivity. Both modes show the title, hashtag
 * genres and a cover image; favourites add a label, and history adds the viewed time. The heart
 * slot is turned into a delete button whose DeleteClickListener, backed by ConfirmDeleteListener,
 * removes the entry from the database and from this list. Taps on a card go through selectedDrama
 * and notifySelected to the host, which must implement OnFavouriteClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.DateFormat;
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
import com.apps.wd.k_addict.activity.FavouriteActivity;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.util.ApiClient;
import com.apps.wd.k_addict.util.LabelTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FavouriteAdapter extends
        RecyclerView.Adapter<FavouriteAdapter.FavouriteHolder> {

    public Activity activity;

    public ArrayList<DramaMain> dramas;

    public DramaDatabase database;

    /**
     * True when hosted by FavouriteActivity, false otherwise; DeleteClickListener and
     * ConfirmDeleteListener read it to pick the dialog text, the database removal and the host
     * type.
     */
    public boolean isFavourite = false;

    public OnFavouriteClickListener listener;

    public String imageBaseUrl;

    public DramaMain selectedDrama;


    public FavouriteAdapter(Activity activity, ArrayList<DramaMain> dramas) {
        this.dramas = dramas;
        this.activity = activity;

        if (activity instanceof FavouriteActivity) {

            isFavourite = true;

        } else {

            isFavourite = false;

        }

        database = new DramaDatabase(activity);

        this.listener = (OnFavouriteClickListener) activity;

        this.imageBaseUrl = new ApiClient().getImageDirectory();

    }

    public interface OnFavouriteClickListener {
        public void onFavouriteSelected(DramaMain drama);
    }

    public class FavouriteHolder extends RecyclerView.ViewHolder {

        public ImageView favIcon;
        public ImageView favNotIcon;
        public ImageView imageView;

        public TextView titleView;
        public TextView subtitleView;
        public TextView timeView;

        public RelativeLayout favLayout;

        public LinearLayout mainLayout;

        public LabelTextView labelView;

        public View overlayView;

        public FavouriteHolder(View view) {
            super(view);

            favIcon = view.findViewById(R.id.imgFav);
            favNotIcon = view.findViewById(R.id.imgFavNot);
            imageView = view.findViewById(R.id.imageView);
            titleView = view.findViewById(R.id.txtTitle);
            subtitleView = view.findViewById(R.id.txtSubTitle);
            timeView = view.findViewById(R.id.txtTime);
            favLayout = view.findViewById(R.id.imageViewFav);
            mainLayout = view.findViewById(R.id.mainLayout);
            labelView = view.findViewById(R.id.labelRaw);
            overlayView = view.findViewById(R.id.viewOver);

        }

    }

    /**
     * Capitalises the first letter of each run of letters and lowercases the rest, e.g.
     * "historical, ROMANCE" becomes "Historical, Romance".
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

    public void notifySelected() {

        listener.onFavouriteSelected(selectedDrama);

    }

    @Override
    public void onBindViewHolder(final FavouriteHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, so a bad item leaves its row only
        // partly bound instead of crashing the list.
        try {

            final DramaMain drama = dramas.get(position);

            // A null entry is skipped entirely, leaving whatever the recycled row showed before.
            if (drama != null) {

                String genre = drama.getGenre();

                // Genres such as "drama, thriller" end up shown as "#Drama#Thriller"; an empty
                // genre shows "#Drama".
                if (!genre.equals("")) {

                    genre = toTitleCase(genre);

                    genre = genre.replaceAll(", ", "#");

                } else {

                    genre = "Drama";

                }

                holder.subtitleView.setText("#" + genre);

                holder.titleView.setText(drama.getTitle());
                holder.titleView.setSelected(true);

                // Load the cover image from the image directory, with the placeholder drawable as a fallback request
                com.bumptech.glide.Glide.with(activity)
                        .load(imageBaseUrl + drama.getImage())
                        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
                        .error(com.bumptech.glide.Glide.with(activity)
                                .load(R.drawable.placeholder)).into(holder.imageView);

                if (isFavourite) {

                    // The label is hidden only when subtitle is exactly "1" and shown for every
                    // other value.
                    if (drama.getSubtitle().equals("1")) {

                        holder.labelView.setVisibility(View.INVISIBLE);

                    } else {

                        holder.labelView.setVisibility(View.VISIBLE);

                    }

                } else {

                    holder.timeView.setVisibility(View.VISIBLE);

                    // The datetime field is parsed as epoch milliseconds; a non-numeric value
                    // throws NumberFormatException, caught below, so the time stays unset for that
                    // row.
                    long timestamp = Long.parseLong(drama.getDatetime());

                    Date date = new Date(timestamp);

                    // Day-month-year with a 12-hour clock and an AM/PM marker, formatted in the
                    // device's default time zone.
                    String dateString = DateFormat.format("dd-MM-yyyy hh:mm aa", date).toString();

                    holder.timeView.setText(dateString);

                }

                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        selectedDrama = drama;
                        notifySelected();

                    }
                });


                // The same row layout as DataAdapter is reused: the filled-heart image becomes a
                // black delete icon and the empty heart is removed.
                holder.favIcon.setImageResource(R.drawable.delete);
                holder.favIcon.setColorFilter(Color.BLACK);
                holder.favNotIcon.setVisibility(View.GONE);

                // The position captured here is what ConfirmDeleteListener removes; its later full
                // refresh rebinds rows so each listener gets its updated index.
                holder.favLayout.setOnClickListener(new DeleteClickListener(this, drama, position));

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public FavouriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_data, parent, false);

        return new FavouriteHolder(v);
    }

    @Override
    public int getItemCount() {
        return dramas.size();
    }

}
