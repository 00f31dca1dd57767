/*
 * Wraps the app_data preferences. Every key passes through KeyCodec.encode before use, and all
 * writes go through one shared editor and are applied asynchronously.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.torretia.newmymvpkotlin.base.AppClient;
import codec.KeyCodec;

/**
 * The app's preferences: keys go through KeyCodec, ints are stored minus intOffset.
 */
public final class SharedPf {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    /**
     * Subtracted from each Integer on write, e.g. an offset of 10 stores 25 as 15; no method here
     * adds it back.
     */
    public int intOffset;

    public SharedPf() {
        preferences = AppClient.appContext.getSharedPreferences("app_data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getString(String key) {
        // A missing key returns the four-letter text "null", not a null reference.
        return preferences.getString(KeyCodec.encode(key), "null");
    }

    public void putString(String key, String value) {
        editor.putString(KeyCodec.encode(key), value).apply();
    }

    public void set(String key, Object value) {
        String k = KeyCodec.encode(key);
        if (value instanceof Boolean) editor.putBoolean(k, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(k, (Integer) value - intOffset);
        else if (value instanceof Long) editor.putLong(k, (Long) value);
        else editor.putString(k, String.valueOf(value));
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }
}
