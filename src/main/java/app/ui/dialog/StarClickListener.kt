/*
 * index is zero-based: tapping index 2 of five stars lights 0 to 2 and dims 3 and 4.
 */
package app.ui.dialog

import android.view.View
import music.pro.volume.booster.equalizer.fx.R

/** Tapping the star at index marks it and the stars before it; the ones after it are unmarked. */
class StarClickListener(private val index: Int, private val dialog: RateUsDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.getStarViews().forEachIndexed { i, star ->
            star.setImageResource(if (i <= index) R.drawable.star_on else R.drawable.star_off)
        }
    }
}
