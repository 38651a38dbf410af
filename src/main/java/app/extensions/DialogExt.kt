/*
 * One-call setup of a titleless, custom-backed dialog.
 */
package app.extensions

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window

/**
 * Shows [view] as the dialog's content, without a title, over [background].
 */
fun Dialog.setContentWithBackground(view: View, background: Drawable) {
    // Must precede setContentView: a window feature requested after content is added throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(view)
    window?.setBackgroundDrawable(background)
}
