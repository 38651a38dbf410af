/*
 * One callback carries the touch state, so the same method handles both press and release.
 */
package listeners

/** Told when a finger goes down on (true) or lifts from (false) a VolumeView. */
interface OnVolumeTouchListener {
    fun onTouchChanged(touched: Boolean)
}
