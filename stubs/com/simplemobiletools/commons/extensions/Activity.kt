/* Stand-in for Simple Mobile Tools commons' activity extensions (not served here). */
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.Context

/** Counts the launches of the app with the given id. */
fun Activity.appLaunched(appId: String) {
    val prefs = getSharedPreferences("commons_prefs", Context.MODE_PRIVATE)
    val key = "app_launched_$appId"
    prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
}
