/*
 * clear removes only messages posted under this helper's what code; others on the main queue stay.
 */
package app.helper

import android.os.Handler
import android.os.Looper

/**
 * Holds the main-thread work a dialog posts under [what]; clear() drops what is still pending once
 * the dialog is dismissed.
 */
class DismissHelper(private val what: Int) : Handler(Looper.getMainLooper()) {
    fun clear() = removeMessages(what)
}
