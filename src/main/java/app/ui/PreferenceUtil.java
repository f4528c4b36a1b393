/*
 * Reads and writes single values in the private "MyPref" preferences file, and stores a
 * Gson-serialized list of ad data under the "myAdData" key. Every write uses commit, which stores
 * the value synchronously before returning, so a read on the next line sees it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.wd.k_addict.model.MyAdData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PreferenceUtil {

    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveAdData(Context context, ArrayList<MyAdData> myAdData) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        // The whole list is stored as one JSON array string. Reading it back with Gson needs the
        // element type supplied, for example through a TypeToken for ArrayList<MyAdData>, because
        // the JSON does not record it.
        String json = gson.toJson(myAdData);
        editor.putString("myAdData", json);
        editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return pref.getBoolean(key, defValue);
    }

    /**
     * A key stored with another type, such as a string from putString, makes
     * SharedPreferences.getInt throw ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return pref.getInt(key, defValue);
    }


}
