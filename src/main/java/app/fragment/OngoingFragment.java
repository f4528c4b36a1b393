package app.fragment;

import com.apps.wd.k_addict.model.DramaMain;

import java.util.ArrayList;

import app.database.DramaDatabase;

/**
 * Home's Ongoing tab: the Completed tab's grid with the ongoing dramas.
 */
public class OngoingFragment extends CompletedFragment {

    @Override
    public ArrayList<DramaMain> loadDramas(DramaDatabase database) {
        return database.getOngoingDramas();
    }
}
