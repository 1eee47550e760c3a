/*
 * Keeps a single night-mode flag in a private SharedPreferences file, and reads it as false when
 * it has never been written.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemePreferences {

    public SharedPreferences prefs;

    public ThemePreferences(Context context) {
        prefs = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }

    public Boolean isNightMode() {
        return prefs.getBoolean("Gece Modu", false);
    }

    public void setNightMode(Boolean state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Gece Modu", state);
        // commit writes synchronously, and its boolean result is not used.
        editor.commit();
    }

}
