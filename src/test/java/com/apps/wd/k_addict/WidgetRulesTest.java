/*
 * Checks rules of three widgets. RateDialog shows on every nth build unless never-show is stored.
 * LabelTextView draws its ribbon band in the chosen corner, ignores positions outside 1 to 4 and
 * sets text size in dp. Favourites puts a native ad row after the server's gap, while rows past
 * the ad still open their own drama.
 */
package com.apps.wd.k_addict;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.wd.k_addict.activity.FavouriteActivity;
import com.apps.wd.k_addict.activity.StartActivity;
import com.apps.wd.k_addict.model.DramaMain;
import com.apps.wd.k_addict.util.LabelTextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ads.NativeAdAdapter;
import app.database.DramaDatabase;
import app.ui.RateDialog;

public class WidgetRulesTest extends AppTest {

    @Test
    public void rateDialogShowsOnEveryNthSessionUnlessNeverAsked() {
        Activity screen = open(StartActivity.class);
        RateDialog.Builder everyThird = new RateDialog.Builder(screen);
        // A session count of 3 lets the dialog show on the third build.
        everyThird.sessionCount = 3;
        // The same preference file RateDialog reads, so the test can set the stored count and
        // flags directly.
        SharedPreferences prefs = screen.getSharedPreferences("RateDialog", 0);
        // Builds 3 and 6 show, so the count restarts after each show.
        assertEquals(asList(false, false, true, false, false, true), shows(everyThird, 6));
        // A stored count above the wanted one starts again at 2.
        prefs.edit().putInt("session_count", 5).commit();
        assertEquals(asList(false, false, true), shows(everyThird, 3));
        // Once show_never is stored, no build shows the dialog.
        prefs.edit().putBoolean("show_never", true).commit();
        assertEquals(asList(false, false, false), shows(everyThird, 3));
        // A builder left at its defaults shows on its single build.
        assertEquals(asList(true), shows(new RateDialog.Builder(screen), 1));
    }

    public List<Boolean> shows(RateDialog.Builder builder, int times) {
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            RateDialog dialog = builder.build();
            // show() is called on every build. isShowing records whether that build let it appear,
            // and dismiss clears it before the next build.
            dialog.show();
            shown.add(dialog.isShowing());
            dialog.dismiss();
        }
        return shown;
    }

    @Test
    public void labelRibbonDrawsInTheChosenCornerAndIgnoresOutOfRangePositions() {
        LabelTextView label = new LabelTextView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ribbonText, "RAW").build());
        // The band spans the ribbon size plus its thickness, and the text path sits half a
        // thickness inside it.
        int band = label.labelDrawer.ribbonSize + label.labelDrawer.ribbonThickness;
        int half = label.labelDrawer.ribbonThickness / 2;
        // Fill then text path bounds for corners 1 to 4 of a 300 x 200 label.
        RectF[] expected = {
                new RectF(0, 0, band, band), new RectF(0, 0, band - half, band - half),
                new RectF(300 - band, 0, 300, band), new RectF(300 - band + half, 0, 300, band - half),
                new RectF(0, 200 - band, band, 200), new RectF(0, 200 - band + half, band - half, 200),
                new RectF(300 - band, 200 - band, 300, 200), new RectF(300 - band + half, 200 - band + half, 300, 200)};
        for (int corner = 1; corner <= 4; corner++) {
            label.setLabelOrientation(corner);
            // Corner n maps to entries 2n-2 for the fill and 2n-1 for the text: 1 is top-left, 2
            // top-right, 3 bottom-left and 4 bottom-right.
            assertEquals(asList(expected[2 * corner - 2], expected[2 * corner - 1]), drawn(label));
        }
        // Positions outside 1 to 4 are ignored: the band stays in the bottom-right corner.
        label.setLabelOrientation(5);
        label.setLabelOrientation(0);
        // Both values are ignored, so the last valid corner, 4, is kept.
        assertEquals(4, label.getLabelOrientation());
        assertEquals(asList(expected[6], expected[7]), drawn(label));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void labelTextSizeIsSetInDpLikeTheRibbonSizes() {
        LabelTextView label = new LabelTextView(app, null);
        // At xxhdpi the density is 3, so 14 dp becomes 42 pixels, while the getter still returns
        // 14.
        label.setLabelTextSize(14);
        assertEquals(42, label.labelDrawer.textSize);
        assertEquals(14, label.getLabelTextSize());
    }

    public List<RectF> drawn(LabelTextView label) {
        // The label is measured, laid out and drawn at 300 x 200 so the paths are rebuilt for the
        // current corner before their bounds are read.
        label.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        label.layout(0, 0, 300, 200);
        label.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        return asList(bounds(label.labelDrawer.fillPath), bounds(label.labelDrawer.textPath));
    }

    public RectF bounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void favouritesGetAnAdRowAfterEveryGapAndRowsOpenTheirOwnTitle() throws Exception {
        splash();
        DramaDatabase database = new DramaDatabase(app);
        // Dramas 1 to 5 are added in order, so newest first gives Quiet Garden, Mountain Road,
        // Midnight Bakery, Harbor Lights, Spring Letters.
        for (int id = 1; id <= 5; id++) database.addFavorite(String.valueOf(id), 0);
        FavouriteActivity favourites = open(FavouriteActivity.class);
        // The server's gap is 3: three rows, an ad, then the rest, newest favourite first.
        RecyclerView list = favourites.recyclerView;
        assertEquals(asList("Quiet Garden", "Mountain Road", "Midnight Bakery", "Harbor Lights", "Spring Letters"), titles(list));
        // The ad takes adapter position 3, which shifts every drama after it down by one.
        assertEquals(NativeAdAdapter.AD_VIEW_TYPE, list.getAdapter().getItemViewType(3));
        // Adapter row 4 is the fourth drama, Harbor Lights. The adapter must therefore map
        // positions past the ad back to the right drama.
        row(list, 4).performClick();
        DramaMain opened = (DramaMain) next(favourites).getSerializableExtra("sampleObject");
        assertEquals("Harbor Lights", opened.getTitle());
    }
}
