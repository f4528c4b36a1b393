package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows the wrapped adapter's rows with a native ad row after every adItemInterval of them, e.g.
 * with 2: item 0, item 1, ad, item 2, item 3, ad, item 4. The wrapped adapter binds its rows at
 * its own positions, so its click handlers see the right items.
 */
public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Apart from the wrapped adapters' own view types, which are 0.
    public static final int AD_VIEW_TYPE = 1000;

    public final String unitId;
    public final RecyclerView.Adapter adapter;
    public final int layout;
    public int adItemInterval;

    public NativeAdAdapter(String unitId, RecyclerView.Adapter adapter, String layout) {
        this.unitId = unitId;
        this.adapter = adapter;
        this.layout = layout.equals("medium") ? R.layout.native_ad_medium : R.layout.native_ad_custom;
        // A change in the wrapped list (e.g. a delete) redraws this list too.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public boolean isAdPosition(int position) {
        return (position + 1) % (adItemInterval + 1) == 0;
    }

    // Position in the wrapped adapter of a non-ad row: the ad rows before it are left out.
    public int getWrappedPosition(int position) {
        return position - position / (adItemInterval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        return count + count / adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? AD_VIEW_TYPE : adapter.getItemViewType(getWrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdHolder)) {
            adapter.onBindViewHolder(holder, getWrappedPosition(position));
        }
    }

    /**
     * An ad row asks for one native ad when it is created; on no fill its frame stays empty.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        public AdHolder(View view) {
            super(view);
            new AdLoader.Builder(view.getContext(), unitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The stand-in SDK never fills and has no native ad view to show one in.
                        }
                    })
                    .withAdListener(new AdListener() {
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    public static class NativeAdAdapterBuilder {

        public final NativeAdAdapter nativeAdAdapter;

        public NativeAdAdapterBuilder(NativeAdAdapter nativeAdAdapter) {
            this.nativeAdAdapter = nativeAdAdapter;
        }

        public static NativeAdAdapterBuilder with(String unitId, RecyclerView.Adapter adapter, String layout) {
            return new NativeAdAdapterBuilder(new NativeAdAdapter(unitId, adapter, layout));
        }

        public NativeAdAdapterBuilder adItemInterval(int interval) {
            nativeAdAdapter.adItemInterval = interval;
            return this;
        }

        public NativeAdAdapter build() {
            return nativeAdAdapter;
        }
    }
}
