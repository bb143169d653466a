/*
 * Opens the app-private preferences file named "config" and reads and writes a single boolean
 * under one key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences.
 */
public class Config {
    private static final String PURCHASE_VALUE = "purchase_value";
    public final SharedPreferences prefs;

    public Config(Context context) {
        this.prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getPurchaseValue() {
        // Returns false until a value has been saved.
        return prefs.getBoolean(PURCHASE_VALUE, false);
    }

    public void setPurchaseValue(boolean value) {
        // apply() writes to disk in the background, but a get right after sees the new value at
        // once.
        prefs.edit().putBoolean(PURCHASE_VALUE, value).apply();
    }
}
