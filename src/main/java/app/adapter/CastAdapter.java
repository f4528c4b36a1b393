/*
 * Shows a list of DramaCast items as RecyclerView rows with a single title each, and reports a
 * tapped row to the hosting Activity. The constructor casts that Activity to OnCastClickListener,
 * so a host that does not implement it throws ClassCastException when the adapter is built. A row
 * click first stores its item in selectedCast and then calls notifyCastSelected, which forwards
 * that field. The listener therefore receives the most recently tapped cast.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaCast;

import java.util.ArrayList;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastHolder> {

    /**
     * Read by position on every bind and sized by getItemCount; changes to it reach the screen
     * only after a notify call.
     */
    public ArrayList<DramaCast> casts;
    public Activity activity;
    public CastAdapter.OnCastClickListener listener;

    public DramaCast selectedCast;

    public class CastHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public LinearLayout mainLayout;

        public CastHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txtTitle);
            mainLayout = view.findViewById(R.id.mainLayout);

        }

    }

    public CastAdapter(Activity activity, ArrayList<DramaCast> casts) {
        this.casts = casts;
        this.activity = activity;

        listener = (CastAdapter.OnCastClickListener) activity;
    }

    public interface OnCastClickListener {
        public void onCastSelected(DramaCast cast);
    }

    public void notifyCastSelected() {

        listener.onCastSelected(selectedCast);

    }

    @Override
    public void onBindViewHolder(@NonNull CastHolder holder, int position) {
        final DramaCast cast = casts.get(position);

        holder.titleView.setText(cast.getTitle());
        // Selected state is what lets a marquee-ellipsized title scroll its long text.
        holder.titleView.setSelected(true);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCast = cast;
                notifyCastSelected();
            }
        });

    }

    @NonNull
    @Override
    public CastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_cast, parent, false);
        return new CastHolder(v);
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }

}
