/*
 * Stores small per-app values in one private SharedPreferences file: lock states by list position,
 * a rated flag, and generic string, boolean and int entries. Every setter writes through apply(),
 * which saves in the background, and getters read the same file with a fallback default.
 */
package com.ZenneLix.Mod.configs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ZenneLix.Mod.R;

public class SharedData {
    /**
     * Name of the preferences file; changing it leaves values saved under the old name unread.
     */
    private static final String filename = "new tips as guide v3 shared data eee";

    private final SharedPreferences SP;

    public SharedData(Context context) {
        // Using the application context keeps this object from holding a short-lived Activity.
        SP = context.getApplicationContext()
                .getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int position, boolean locked) {
        SharedPreferences.Editor editor = SP.edit();
        // Position becomes the key, so position 3 is stored under "3".
        editor.putBoolean(position + "", locked);
        editor.apply();
    }

    public void setString(String id, String value) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putString(id, value);
        editor.apply();
    }

    public String getString(String id) {
        // Missing keys return "00" rather than null.
        return SP.getString(id, "00");
    }

    public boolean getLocked(int position) {
        // Positions never saved count as locked (default true).
        return SP.getBoolean(position + "", true);
    }

    public void setIsRated(boolean rated, Context context) {
        SharedPreferences.Editor editor = SP.edit();
        // Key comes from a string resource, so it must match the one getIsRated reads.
        editor.putBoolean(context.getString(R.string.saved_is_rated_key), rated);
        editor.apply();
    }

    public boolean getIsRated(Context context) {
        // Reports not rated until setIsRated(true, ...) has run.
        return SP.getBoolean(context.getString(R.string.saved_is_rated_key), false);
    }

    public boolean getBoolean(String key, boolean defaultValue, Context context) {
        // The context argument is not used in this method.
        return SP.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value, Context context) {
        SP.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return SP.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        SP.edit().putInt(key, value).apply();
    }
}
