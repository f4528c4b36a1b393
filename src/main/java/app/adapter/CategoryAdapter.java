/*
 * Renders DramaCast items as title rows from the adapter_category layout and passes a tapped item
 * to the hosting Activity through OnCategoryClickListener. The Activity is cast to that interface
 * in the constructor, so a host without it throws ClassCastException there. A click sets
 * selectedCast before calling selectCast, which reads that field. Swapping the two steps would
 * report the previous tap, or null on the first one.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaCast;

import java.util.ArrayList;

public class CategoryAdapter extends
        RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    public ArrayList<DramaCast> casts;

    public Activity activity;

    public CategoryAdapter.OnCategoryClickListener listener;

    /**
     * Last row the user tapped; null until the first click.
     */
    public DramaCast selectedCast;

    public CategoryAdapter(Activity activity, ArrayList<DramaCast> casts) {
        this.activity = activity;
        this.casts = casts;

        listener = (CategoryAdapter.OnCategoryClickListener) activity;

    }

    public interface OnCategoryClickListener {
        public void onCategorySelected(DramaCast cast);
    }

    public void selectCast() {

        listener.onCategorySelected(selectedCast);

    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public LinearLayout mainLayout;

        public CategoryHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txtTitle);
            mainLayout = view.findViewById(R.id.mainLayout);

        }

    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final DramaCast cast = casts.get(position);

        holder.titleView.setText(cast.getTitle());
        // Selecting the title is what lets a marquee-ellipsized TextView scroll long text.
        holder.titleView.setSelected(true);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCast = cast;
                selectCast();

            }
        });

    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params resolve.
        View v = LayoutInflater.from(activity).inflate(
                R.layout.adapter_category, parent, false);

        return new CategoryHolder(v);
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }

}
