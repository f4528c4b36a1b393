/*
 * Persists an ad configuration object to the private "AdValue" preferences file and reads single
 * values back by key. A small wrap-around counter lives in a separate "AdPref" file, so
 * clearAdValues leaves it untouched. saveAdModel writes every field with one commit; before it
 * runs, or after a clear, the getters fall back to the caller's default or false. The priority
 * list is flattened to a comma-separated string under "priorityArray", which readers must split
 * themselves.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.apps.wd.k_addict.model.AdModel;

public class AppConfig {

    @SuppressLint("ApplySharedPref")
    public static void saveAdModel(Context context, AdModel adModel) {
        // The file name "AdValue" must match the one used by every reader below, or they see only
        // defaults.
        SharedPreferences pref = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("status", adModel.isStatus());
        editor.putBoolean("isBackPress", adModel.isBackPress());
        editor.putBoolean("onExit", adModel.isOnExit());
        editor.putString("adMobAppID", adModel.getAdMobAppID());
        editor.putString("adMobNative", adModel.getAdMobNative());
        editor.putString("adMobNativeList", adModel.getAdMobNativeList());
        editor.putString("adMobBanner", adModel.getAdMobBanner());
        editor.putString("adMobInter", adModel.getAdMobInter());
        editor.putString("adMobAppOpen", adModel.getAdMobAppOpen());
        editor.putString("fbNative", adModel.getFbNative());
        editor.putString("fbBanner", adModel.getFbBanner());
        editor.putString("fbInter", adModel.getFbInter());
        editor.putString("alNative", adModel.getAlNative());
        editor.putString("alBanner", adModel.getAlBanner());
        editor.putString("alInter", adModel.getAlInter());
        editor.putInt("isAdmobEnable", adModel.getIsAdmobEnable());
        editor.putInt("isfbEnable", adModel.getIsfbEnable());
        editor.putInt("isalEnable", adModel.getIsalEnable());
        editor.putInt("isAlBannerEnable", adModel.getIsAlBannerEnable());
        editor.putInt("priority", adModel.getPriority());
        editor.putInt("priority1", adModel.getPriority1());
        editor.putInt("priority2", adModel.getPriority2());
        editor.putInt("priority3", adModel.getPriority3());
        // Joins the priority list with commas: [2, 0, 1] builds "2,0,1," and the trailing comma is
        // then removed to give "2,0,1". An empty list stays an empty string.
        StringBuilder priorityArr = new StringBuilder();
        for (int i : adModel.getPriorityArray()) {
            priorityArr.append(i);
            priorityArr.append(",");
        }
        // Drop the trailing separator, if any
        if (priorityArr.length() > 0) {
            priorityArr.deleteCharAt(priorityArr.length() - 1);
        }
        editor.putString("priorityArray", priorityArr.toString());
        editor.putInt("nativeAd", adModel.getNativeAd());
        editor.putInt("nativeListAd", adModel.getNativeListAd());
        editor.putInt("top", adModel.getTop());
        editor.putInt("bottom", adModel.getBottom());
        editor.putInt("AdGap", adModel.getAdGap());
        editor.putInt("EpGap", adModel.getEpGap());
        editor.putString("moreApps", adModel.getMoreApps());
        editor.putString("playGames", adModel.getPlayGames());
        editor.putString("qurekaLink", adModel.getQurekaLink());
        // commit writes to disk synchronously and blocks the calling thread, which is what the
        // suppressed lint warning on this method is about.
        editor.commit();
    }

    public static boolean isOnExit(Context context) {
        SharedPreferences pref = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        return pref.getBoolean("onExit", false);
    }

    public static boolean isBackPress(Context context) {
        SharedPreferences pref = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        return pref.getBoolean("isBackPress", false);
    }

    /**
     * Generic lookup for the string keys written by saveAdModel, such as "adMobBanner" or
     * "priorityArray"; returns defValue until that method has run.
     */
    public static String getAdString(Context context, String key, String defValue) {
        SharedPreferences pref = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    /**
     * The key must name a value saveAdModel stored with putInt; a key holding a boolean or string
     * makes SharedPreferences.getInt throw ClassCastException.
     */
    public static int getAdInt(Context context, String key, int defValue) {
        SharedPreferences pref = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        return pref.getInt(key, defValue);
    }

    public static void clearAdValues(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        // Removes every key in "AdValue"; the counter in "AdPref" is kept.
        preferences.edit().clear().commit();
    }

    /**
     * The counter cycles through 0 to 1000. Values below 1000 go up by one, so 999 becomes 1000,
     * and the next call wraps 1000 back to 0.
     */
    public static void incrementAdCounter(Context context){
        SharedPreferences preferences = context.getSharedPreferences("AdPref", Context.MODE_PRIVATE);
        int adCounter = preferences.getInt("adCounter" , 0);
        if (adCounter<1000){
            adCounter = adCounter+1;
        }else {
            adCounter = 0;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("adCounter",adCounter);
        editor.commit();
    }
    public static int getAdCounter(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AdPref", Context.MODE_PRIVATE);
        return preferences.getInt("adCounter" , 0);
    }

    public static boolean isAdStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AdValue", Context.MODE_PRIVATE);
        // Reports false until saveAdModel has stored a status.
        return preferences.getBoolean("status" , false);
    }
}
