package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaCast;
import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;

import app.adapter.CastAdapter;

/**
 * Cast tab: the names in the drama's "@"-separated cast. CastAdapter sends a tap to the host
 * activity, which must implement CastAdapter.OnCastClickListener.
 */
public class CastFragment extends Fragment {

    public CastFragment() {
    }

    public CastFragment(DramaMain drama) {
        Bundle args = new Bundle();
        args.putSerializable("sampleObject", drama);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cast, container, false);
        DramaMain drama = (DramaMain) getArguments().getSerializable("sampleObject");

        // Empty pieces, from a leading or doubled "@", are skipped as on the Star screen.
        ArrayList<DramaCast> casts = new ArrayList<>();
        for (String name : drama.getCast().split("@")) {
            if (!name.equals("")) {
                casts.add(new DramaCast(name, ""));
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new CastAdapter(getActivity(), casts));
        return view;
    }
}
