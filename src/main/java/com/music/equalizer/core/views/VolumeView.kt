/*
 * Draws a rotary volume knob: a ring of dots with a gap at the bottom, a filled centre disc, a
 * label under the ring and a wheel drawable rotated to the knob angle. Dragging sets
 * currentRadians from the touch angle, except in the 230°–310° dead zone. draw then recolors the
 * dots and counts the lit ones into paintedSmallCircleCount. That count only changes during draw,
 * so the move handler reports the count from the previous redraw, and ACTION_UP posts one more
 * report after the last redraw. setCurrentDegreeByPaintedCircle and currentDegree move the knob
 * from code and trigger a redraw.
 */
package com.music.equalizer.core.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import listeners.OnVolumeTouchListener
import music.pro.volume.booster.equalizer.fx.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class VolumeView : View {
    /**
     * Missing attributes fall back to the property initializers, which run before this body, so
     * the label defaults to "Boost" and prefKey to "def_pref_key".
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VolumerAttr,
            0, 0
        )

        try {
            volumeText = a.getString(R.styleable.VolumerAttr_volume_tv) ?: volumeText
            prefKey = a.getString(R.styleable.VolumerAttr_pref_key) ?: prefKey
            volumerColor = a.getColor(
                R.styleable.VolumerAttr_volume_text_color, ContextCompat.getColor(context, R.color.green_400))
        } finally {
            a.recycle()
        }
    }

     private val fontSize by lazy {
         resources.getDimension(R.dimen.big_circle_stick_font)
     }

     private val bigCircleR by lazy {
         resources.getDimension(R.dimen.big_circle_radius)
     }

     private val smallCircleDistance by lazy {
         resources.getDimension(R.dimen.small_circle_distance)
     }

     private val smallCircleR by lazy {
         resources.getDimension(R.dimen.small_circle_radius)
     }

     /**
      * 24 dots, so one step is 15°. Dot i sits at i*15°, counted counter-clockwise from the right.
      */
     private val circleCount = 24

     private val drawable by lazy {
         resources.getDrawable(R.drawable.ic_volune_view_wheel)
     }

     /**
      * Every read resets the paint, turns anti-aliasing back on and centres text. The label and
      * the centre disc therefore never inherit each other's settings.
      */
     private val paint = Paint()
         get() {
             field.reset()
             field.isAntiAlias = true
             field.textAlign = Paint.Align.CENTER
             return field
         }

     /**
      * Count last sent to setOnValueChangeListener; it is compared with paintedSmallCircleCount so
      * that only changes are reported.
      */
     private var lastPaintedCount = 0
     /**
      * Number of lit dots found by the last draw; it is reset to 0 at the start of each draw.
      */
     var paintedSmallCircleCount = 0
         private set

     var listener: OnVolumeTouchListener? = null
     var volumeText = "Boost"
     var prefKey = "def_pref_key"
     @JvmField var volumerColor = 0

     /**
      * Dead-zone bounds in degrees, counted counter-clockwise from the right with screen y
      * flipped, so 270° points straight down.
      */
     private val TOP_RIGHT_INVISIBLE_DEGREE = 310.0
     private val TOP_LEFT_INVISIBLE_DEGREE = 230.0

     var setOnValueChangeListener: ((Int, Double, Double, Int) -> Unit)? = null
     var uiIsLocked = false
     /**
      * Last touch angle in degrees, wrapped into 0..360.
      */
     private var currentDegrees = 180.0

    /**
     * Copy of currentRadians taken during each draw.
     */
    var savedDegreePI = Math.PI

    /**
     * Knob angle in radians. It starts at π, pointing left, and a touch sets it in -π..π.
     */
    private var currentRadians = Math.PI

     /**
      * Reads and writes currentRadians; a write also triggers a redraw.
      */
     var currentDegree: Double get() = currentRadians
     set(radians) {
         currentRadians = radians
         invalidate()
         requestLayout()
     }

     override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        canvas?.apply {
            paintedSmallCircleCount = 0
            val radiansStep = (Math.PI * 2) / circleCount
            for (index in 0 until circleCount) {
                val radians = index * radiansStep
                val x = smallCircleDistance * cos(radians.toFloat()) + canvas.width / 2
                // The sine is subtracted so that angles grow counter-clockwise on screen.
                val y = canvas.height / 2 - smallCircleDistance * sin(radians.toFloat())

                /**
                 * Draw small circles. If it's painted - main color, else light color
                 */
                // 5.105088062083414 is 13π/8
                if (radians < (Math.PI + Math.PI / 4) || radians > (5.105088062083414 + radiansStep)) {
                    // Only dots below 225° or above 307.5° (13π/8 plus one step) are drawn. The
                    // dots from 240° through 300° are never drawn, which leaves the gap at the
                    // bottom.
                    canvas.drawCircle(x, y, smallCircleR,
                        Paint().apply {
                          val displayCurrentDegree =  Math.toDegrees(currentRadians)
                          val displayRadians =  Math.toDegrees(radians)

                          // Negative knob angles from touch (-π..0) are moved into 180..360 so
                          // they can be compared with the dot angles.
                          val normalizedDisplayDegree =
                          if (displayCurrentDegree < 0)  displayCurrentDegree +360 else displayCurrentDegree
                            // When the knob is past 310°, in the bottom-right arc, dots between
                            // 310° and the knob are empty and all others are lit. Example: a knob
                            // at 330° empties the 315° dot and lights every other drawn dot.
                            if (normalizedDisplayDegree > TOP_RIGHT_INVISIBLE_DEGREE
                                && normalizedDisplayDegree <= 360.0) {

                                if (displayRadians < normalizedDisplayDegree && displayRadians > TOP_RIGHT_INVISIBLE_DEGREE
                                    && displayRadians <= 360.0) {

                                    color =
                                        ContextCompat.getColor(context, R.color.volumer_empty_circle_color)
                                    strokeWidth = 2f
                                    style = Paint.Style.FILL
                                    isAntiAlias = true
                                } else {
                                    color = volumerColor
                                    strokeWidth = 5f
                                    style = Paint.Style.FILL
                                    isAntiAlias = true
                                    maskFilter = BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER)
                                    paintedSmallCircleCount++
                                }
                            }else {


                                // When the knob is at or below 310°, dots from the knob angle up
                                // to 310° are lit and the rest are empty. Example: a knob at 0°
                                // lights every drawn dot from 0° round to the left edge of the gap
                                // and leaves 315°–345° empty, so turning clockwise toward 315°
                                // lights more dots.
                                if (displayRadians >= normalizedDisplayDegree && displayRadians <= TOP_RIGHT_INVISIBLE_DEGREE
                                    ) {
                                    if (displayRadians == 0.0) {
                                        color = volumerColor
                                        strokeWidth = 5f
                                        style = Paint.Style.FILL
                                        isAntiAlias = true
                                        maskFilter =
                                            BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER)
                                        paintedSmallCircleCount++
                                    } else {
                                        color = volumerColor
                                        strokeWidth = 5f
                                        style = Paint.Style.FILL
                                        isAntiAlias = true
                                        maskFilter =
                                            BlurMaskFilter(4f, BlurMaskFilter.Blur.INNER)
                                        paintedSmallCircleCount++
                                    }

                                } else {
                                    color =
                                        ContextCompat.getColor(context, R.color.volumer_empty_circle_color)
                                    strokeWidth = 2f
                                    style = Paint.Style.FILL
                                    isAntiAlias = true

                                }
                            }


                        })
                }
                // The label is drawn once, on the last pass, centred two dot radii below the ring.
                if (index == circleCount - 1) {
                    canvas.drawText(volumeText, (canvas.width / 2).toFloat(),
                        (smallCircleR * 2 + smallCircleDistance + canvas.height / 2),
                        paint.apply {
                            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                            textSize = fontSize
                            color = volumerColor
                        })

                }
            }
            /**
             * Draw main volume circle
             */
            canvas.drawCircle(
                /* cx = */ (canvas.width / 2).toFloat(),
                /* cy = */ (canvas.height / 2).toFloat(),
                /* radius = */ (bigCircleR * 0.9).toFloat(),
                /* paint = */ paint.apply {
                    // The getter has reset the paint, so the bold text settings of the label do
                    // not apply to the disc.
                    color = volumerColor
                }
            )

            /**
             * Draw circle wheel
             */
            savedDegreePI = currentRadians

            /* rotationDegree = */
            canvas.rotate(Math.toDegrees(currentRadians * -1).toFloat(),
                /* px = */ (canvas.width / 2).toFloat(),
                /* py = */ (canvas.height / 2).toFloat())

            // The canvas was rotated by the negated knob angle, because a positive canvas rotation
            // turns clockwise while the knob angle grows counter-clockwise. The bounds reach from
            // bigCircleR left of and above the centre to bigCircleR/2 short of the right and
            // bottom edges, so the wheel's size depends on the view size as well as on bigCircleR.
            drawable.apply {
                setBounds(
                    /* left = */ (canvas.width / 2) - bigCircleR.toInt(),
                    /* top = */ (canvas.height / 2) - bigCircleR.toInt(),
                    /* right = */ (canvas.width) - bigCircleR.toInt() / 2,
                    /* bottom = */ (canvas.height) - bigCircleR.toInt() / 2)
            }.draw(canvas)

        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (uiIsLocked) return true
            // The view centre is the pivot for the touch angle.
            val oX = width / 2
            val oY = height / 2
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    listener?.onTouchChanged(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.x
                    val currentY = event.y
                    // atan2 of the screen offsets gives -π..π, with positive angles below the
                    // centre.
                    val angle = atan2((currentY - oY), (currentX - oX)).toDouble()

                    // Screen y grows downwards, so the angle's sign is flipped
                    // Wrapped into 0..360 for the dead-zone test.
                    currentDegrees = Math.toDegrees(angle) * -1
                    if (currentDegrees < 0) {
                        currentDegrees += 360
                    }

                    // Moves inside the dead zone return here with no redraw or callback, although
                    // the finger moved: the knob keeps its last angle.
                    if (currentDegrees >= TOP_LEFT_INVISIBLE_DEGREE &&
                        currentDegrees <= TOP_RIGHT_INVISIBLE_DEGREE
                    ) return true

                    else {
                        // Stores the flipped angle, in -π..π, for draw. Example: a touch up and to
                        // the right at 45° gives atan2 -π/4, currentDegrees 45 and currentRadians
                        // π/4. A touch down and to the right gives currentDegrees 315 and
                        // currentRadians -π/4.
                        currentRadians = angle / -1
                        // paintedSmallCircleCount comes from the redraw before this move, so the
                        // report lags one move behind. The arguments are the new count, degrees,
                        // radians and the previous count.
                        if (lastPaintedCount != paintedSmallCircleCount)
                            setOnValueChangeListener?.invoke(paintedSmallCircleCount,
                                currentDegrees,
                                currentRadians,
                                lastPaintedCount)
                        lastPaintedCount = paintedSmallCircleCount
                        invalidate()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Runs after the pending redraw, so the dots of the last move are reported.
                    post {
                        if (lastPaintedCount != paintedSmallCircleCount)
                            setOnValueChangeListener?.invoke(paintedSmallCircleCount, currentDegrees, currentRadians, lastPaintedCount)
                        lastPaintedCount = paintedSmallCircleCount
                    }
                    // The touch-state listener is told at once; the value report waits for the
                    // posted block.
                    listener?.onTouchChanged(false)
                }
            }
        }
        return true
    }

    /**
     * Maps i to (16 - i) * 15° less a quarter step, a little past the i-th lit dot. i = 0 is in the dead
     * zone. i = 18 gives -37.5° (322.5°), half a step off the dot grid, between the 315° and 330°
     * dots.
     */
    public fun setCurrentDegreeByPaintedCircle(i: Int) {
        // With a 15° step, i = 1 gives 225° - 3.75° = 221.25°, just below the 225° dot. Each
        // larger i moves the knob one dot clockwise.
        val step = (Math.PI * 2) / circleCount
         currentRadians = if (i==18) ((16-i)*step - step/2) else step * (16-i) - step/4

        invalidate()
        requestLayout()


    }


}
