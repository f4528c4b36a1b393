/*
 * Shows a two-button rating prompt on only some calls to show, using a session counter kept in the
 * private "RateDialog" preferences. The Builder supplies the interval, and shouldShow compares it
 * with the stored count, advancing or resetting that count; super.show runs only when it returns
 * true. The positive button checks connectivity, records a "SetRateUs" flag in PreferenceUtil's
 * file and opens the app's store page. The negative button records the flag as false, and both
 * buttons dismiss the dialog.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.apps.wd.k_addict.R;
import com.safedk.android.utils.Logger;

public class RateDialog extends AppCompatDialog implements View.OnClickListener {

    public Context context;
    public TextView negativeButton, positiveButton;
    /**
     * Number of show calls between prompts; 1 shows on every call.
     */
    public int sessionCount;
    public SharedPreferences prefs;
    public String prefName = "RateDialog";

    public RateDialog(Context context, Builder builder) {
        super(context);
        this.context = context;
        sessionCount = Builder.getSessionCount(builder);
    }

    @Override
    public void show() {
        if (shouldShow(sessionCount)) {
            super.show();
        }
    }

    /**
     * Example with which = 3 and no stored count: the default 1 is advanced to 2 and false is
     * returned, then 2 to 3 and false again. On the next call 3 equals the stored value, so the
     * count resets to 1 and true is returned. The prompt therefore appears on every third call.
     */
    public final boolean shouldShow(int which) {
        if (which == 1) {
            return true;
        }
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // When "show_never" is set, false is returned before the counter is read or changed.
        boolean showNever = prefs.getBoolean("show_never", false);
        if (showNever) {
            return false;
        }
        int prevSessionCount = prefs.getInt("session_count", 1);
        if (which == prevSessionCount) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("session_count", 1);
            editor.commit();
            return true;
        }
        if (which > prevSessionCount) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("session_count", ++prevSessionCount);
            editor.commit();
            return false;
        }

        // Case, which < prev session count.
        // So we reset the counter to 2.
        SharedPreferences.Editor editor = prefs.edit();
        // Example: with which 2 and a stored 3 left from a larger interval, this stores 2, so the
        // next call matches and shows.
        editor.putInt("session_count", 2);
        editor.commit();
        return false;

    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected yet, counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void openPlayStore(Context context) {
        if (isNetworkAvailable(context)) {
            // The flag is written before the store is opened, so it stays true even if no app
            // handles the intent.
            PreferenceUtil.putBoolean(context, "SetRateUs", true);
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // NEW_TASK is needed when context is not an activity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(context, myIntent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Please Turn on Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Both ids come from the dialog_rating layout set in onCreate.
        if (v.getId() == R.id.dialog_rating_button_negative) {
            PreferenceUtil.putBoolean(context, "SetRateUs", false);
            dismiss();
        } else if (v.getId() == R.id.dialog_rating_button_positive) {
            openPlayStore(context);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. The transparent window background
        // lets the layout's own shape show around its edges.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rating);
        negativeButton = findViewById(R.id.dialog_rating_button_negative);
        positiveButton = findViewById(R.id.dialog_rating_button_positive);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
    }

    public static class Builder {
        public final Context context;
        /**
         * The default of 1 makes shouldShow return true on every call without reading preferences.
         */
        public int sessionCount = 1;


        public Builder(Context context) {
            this.context = context;

        }

        public static int getSessionCount(Builder builder) {
            return builder.sessionCount;
        }

        public RateDialog build() {
            return new RateDialog(context, this);
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
