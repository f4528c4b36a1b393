/*
 * Lists DramaEpisode items with a watched marker, a play or broken-link icon, a type badge and a
 * report button, and hands clicks to the host Activity. The host is cast to both
 * OnEpisodeClickListener and OnEpisodeReportListener in the constructor, so it must implement
 * both. A row tap checks the network first: offline it shows an error dialog, online it sets
 * targetClass to WebPlayer1Activity and calls openEpisode, which passes selectedEpisode and
 * targetClass to the host. Report taps skip the network check and pass the bound episode directly.
 */
package app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DramaDatabase;

import com.apps.wd.k_addict.R;
import com.apps.wd.k_addict.activity.WebPlayer1Activity;
import com.apps.wd.k_addict.model.DramaEpisode;

import java.util.ArrayList;

import app.ui.NetworkUtil;
import app.ui.PreferenceUtil;

public class EpisodeAdapter extends
		RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {

	public ArrayList<DramaEpisode> episodes;

	public Activity activity;

	/**
	 * Activity class the host is asked to open; null until the first online row tap.
	 */
	public Class targetClass = null;

	public DramaDatabase database;

	public EpisodeAdapter.OnEpisodeClickListener episodeListener;

	public EpisodeAdapter.OnEpisodeReportListener reportListener;

	public DramaEpisode selectedEpisode;

	/**
	 * Read once from the "isSet" preference (0 if unset) and used for every watched lookup, so a
	 * later preference change is not seen by this adapter.
	 */
	public int setting = 0;

	public EpisodeAdapter(Activity activity, ArrayList<DramaEpisode> episodes,
			int layoutColumns) {
		this.activity = activity;
		this.episodes = episodes;

		reportListener = (EpisodeAdapter.OnEpisodeReportListener) activity;

		database = new DramaDatabase(activity);

		setting = PreferenceUtil.getInt(activity, "isSet", 0);

		episodeListener = (EpisodeAdapter.OnEpisodeClickListener) activity;

	}

	public interface OnEpisodeClickListener {
		public void onEpisodeOpen(DramaEpisode episode, Class cls);
	}

	public interface OnEpisodeReportListener {
		public void onEpisodeReport(DramaEpisode episode);
	}

	public void openEpisode() {

		episodeListener.onEpisodeOpen(selectedEpisode, targetClass);

	}

	public class EpisodeHolder extends RecyclerView.ViewHolder {

		public ImageView eyeOpenView;
		public ImageView eyeCloseView;
		public ImageView videoView;

		public TextView titleView;
		public TextView typeView;

		public LinearLayout mainLayout;
		public LinearLayout reportLayout;

		public EpisodeHolder(View view) {
			super(view);

			eyeOpenView = view.findViewById(R.id.imgEyeOpen);
			eyeCloseView = view.findViewById(R.id.imgEyeClose);
			titleView = view.findViewById(R.id.txtTitle);
			typeView = view.findViewById(R.id.txtType);
			mainLayout = view.findViewById(R.id.mainLayout);
			reportLayout = view.findViewById(R.id.layReport);
			videoView = view.findViewById(R.id.imgVid);

		}

	}

	@Override
	public void onBindViewHolder(EpisodeHolder holder, int position) {
		final DramaEpisode episode = episodes.get(position);

		// Watched state is looked up by id, episode title and setting; one eye icon shows and the
		// other is removed from the layout.
		if (database.hasWatched(episode.getId(), episode.getTitle(), setting)) {

			holder.eyeOpenView.setVisibility(View.VISIBLE);
			holder.eyeCloseView.setVisibility(View.GONE);

		} else {

			holder.eyeOpenView.setVisibility(View.GONE);
			holder.eyeCloseView.setVisibility(View.VISIBLE);

		}

		// An empty first link shows the bug icon instead of the play icon.
		if (episode.getLink1().equals("")) {

			holder.videoView.setImageResource(R.drawable.bug);

		} else {

			holder.videoView.setImageResource(R.drawable.play);

		}

		// The type badge is removed only for type "1"; any other value shows it.
		if (episode.getType().equals("1")) {

			holder.typeView.setVisibility(View.GONE);

		} else {

			holder.typeView.setVisibility(View.VISIBLE);

		}

		// For example a title of "12" reads "Episode 12".
		holder.titleView.setText("Episode " + episode.getTitle());

		holder.mainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Stored before the network check so that openEpisode, which reads the field,
				// sends this episode.
				selectedEpisode = episode;

				if (!NetworkUtil.isConnected(activity)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setTitle(
							activity.getResources().getString(
									R.string.network_error))
							.setMessage(
									activity.getResources().getString(
											R.string.network_error_message))
							.setNegativeButton(
									activity.getResources().getString(
											R.string.ok),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					builder.create().show();

				} else {

					// Must be set before openEpisode, because that method reads the field rather
					// than taking an argument.
					targetClass = WebPlayer1Activity.class;

					openEpisode();

				}

			}
		});

		holder.reportLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				reportListener.onEpisodeReport(episode);

			}
		});

	}

	@Override
	public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(activity).inflate(
				R.layout.adapter_episode, parent, false);

		return new EpisodeHolder(v);
	}

	@Override
	public int getItemCount() {
		return episodes.size();
	}

}
