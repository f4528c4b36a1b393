package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.model.DramaMain;

/**
 * About tab: the drama's about text. The drama is kept in the arguments so that a fragment the
 * system recreates (through the empty constructor) still has it.
 */
public class AboutFragment extends Fragment {

    public AboutFragment() {
    }

    public AboutFragment(DramaMain drama) {
        Bundle args = new Bundle();
        args.putSerializable("sampleObject", drama);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        DramaMain drama = (DramaMain) getArguments().getSerializable("sampleObject");
        ((TextView) view.findViewById(R.id.txtAbout)).setText(drama.getAbout());
        return view;
    }
}
