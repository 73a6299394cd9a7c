// Stand-in for es.dmoral.prefs.Prefs (the "Prefs" library, not served by any registry): a small
// key-value store over the app's SharedPreferences, with the members the app calls.
package es.dmoral.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private static final String PREFERENCES_NAME = "prefs";

    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void write(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when the key has none.
     */
    public String read(String key) {
        return preferences.getString(key, "");
    }

    public void writeInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * The stored int, or 0 when the key has none.
     */
    public int readInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void writeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void writeLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long readLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
