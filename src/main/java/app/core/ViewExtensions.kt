/*
 * Starts each fade from the given alpha rather than wherever the view is now.
 */
package app.core

import android.view.View

/** Fades the view's alpha from [from] to [to] over [duration] ms. */
fun View.animateAlpha(from: Float, to: Float, duration: Long) {
    alpha = from
    animate().alpha(to).setDuration(duration).start()
}
