/*
 * Save hands on the raw text, possibly empty or untrimmed; with no onNameConfirmed set, the name
 * is dropped but the dialog still closes.
 */
package app.ui.dialog

import android.view.View

/** kind 0 is the cancel button (dismiss), 1 the save button (hand the typed name on, then dismiss). */
class SavePresetClickListener(private val dialog: SavePresetDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) dialog.onNameConfirmed?.invoke(dialog.binding.presetName.text.toString())
        dialog.dismiss()
    }
}
