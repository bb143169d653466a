/* Stand-in for Simple Mobile Tools commons' ConfirmationDialog (not served here). */
package com.simplemobiletools.commons.dialogs

import android.app.Activity
import android.app.AlertDialog

/** Asks the message (or messageId when it is empty); the positive button runs callback, the negative one only closes. */
class ConfirmationDialog(
    activity: Activity,
    message: String = "",
    messageId: Int = 0,
    positive: Int,
    negative: Int,
    callback: () -> Unit
) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(if (message.isEmpty()) activity.getString(messageId) else message)
            .setPositiveButton(positive) { _, _ -> callback() }
            .setNegativeButton(negative, null)
            .show()
    }
}
