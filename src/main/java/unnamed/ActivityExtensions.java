/*
 * Each static helper starts one activity from an Intent. The settings screens use Settings action
 * constants, and the store pages use market: URIs built from either the running package name or
 * the publisher constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Helpers that open the system and store screens from an activity.
 */
public final class ActivityExtensions {
    private static final String PUBLISHER = "AgillaApps";

    /**
     * Builds a new Config on every call; each instance opens the same preferences file, so all
     * instances see the same stored values.
     */
    public static Config getConfig(Context context) {
        return new Config(context);
    }

    public static void openCastScreen(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
    }

    public static void openDisplaySettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS));
    }

    public static void openWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void openRatingPage(Activity activity) {
        // The package name comes from the calling activity, so the link always points at this
        // app's own listing.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void openMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER)));
    }
}
