/*
 * Reads the tab's dramas from the local table through loadDramas, shows them in a two-column
 * DataAdapter grid and shows the no-data layout when none come back. OngoingFragment reuses all of
 * this and overrides only loadDramas.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;

import app.adapter.DataAdapter;
import app.database.DramaDatabase;

/**
 * Home's Completed tab: a two-column grid of the completed dramas. The host activity is the
 * adapter's click listener.
 */
public class CompletedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drama, container, false);
        ArrayList<DramaMain> dramas = loadDramas(new DramaDatabase(getActivity()));

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new DataAdapter(getActivity(), dramas));
        // The grid's own visibility is never changed, so with zero rows it is simply empty under
        // the no-data layout.
        view.findViewById(R.id.layNoData).setVisibility(dramas.size() == 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The one step subclasses override; it runs on each onCreateView, so the list is read again
     * whenever the view is rebuilt.
     */
    public ArrayList<DramaMain> loadDramas(DramaDatabase database) {
        return database.getCompletedDramas();
    }
}
