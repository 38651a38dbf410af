/*
 * Draws a vertical slider: a thin rounded track, a gradient bar rising from the bottom to a
 * cursor, a dot at the cursor, the value text above the cursor and a title below the track. The
 * integer value runs from -valueArrange/2 to +valueArrange/2. updateCursorY turns that value into
 * a cursor y. Dragging turns the touch y back into a value and reports it through
 * setOnValueChangeListener. cursorY is shared by both paths: setValue clears it so the next onDraw
 * recomputes it from currentValue, while a drag overwrites it directly. With likeProgress set, the
 * number shown and reported is the 0–100 percentage from computeProgress instead of the raw value.
 */
package com.music.equalizer.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import music.pro.volume.booster.equalizer.fx.R

class StickLevelView : View {
    /**
     * Attributes missing from the XML fall back to the property initializers, which Kotlin runs
     * before this body, so valueArrange defaults to 30 and likeProgress to false. The colors fall
     * back to the given literals and resources.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BoostyAttr,
            0, 0
        )

        try {
            likeProgress = a.getBoolean(R.styleable.BoostyAttr_like_progress, likeProgress)
            valueArrange = a.getInteger(R.styleable.BoostyAttr_value_arrange, valueArrange)
            currentValue = a.getInteger(R.styleable.BoostyAttr_value, currentValue)
            stickName = a.getString(R.styleable.BoostyAttr_stick_title) ?: ""
            stickTextColor = a.getColor(
                R.styleable.BoostyAttr_stick_text_color, Color.parseColor("#fb8c00")
            )
            stickProgressColor = a.getColor(
                R.styleable.BoostyAttr_stick_progress_color, Color.parseColor("#9ccc65")
            )
            stickProgressColorSecond = a.getColor(
                R.styleable.BoostyAttr_stick_progress_color_second, Color.parseColor("#9ccc65")
            )
            valueColor = a.getColor(
                R.styleable.BoostyAttr_stick_value_color,
                ContextCompat.getColor(context, R.color.stick_text_dark)
            )
            stickBackgroundColor = a.getColor(
                R.styleable.BoostyAttr_stick_background_color,
                ContextCompat.getColor(context, R.color.stick_text_dark)
            )
        } finally {
            // The TypedArray is recycled even when a lookup throws, which is why it sits in
            // finally.
            a.recycle()
        }
    }


    /**
     * Every read of paint resets it and turns anti-aliasing back on, so each paint.apply block in
     * onDraw starts from a clean paint. The shader and blur mask set for the progress bar
     * therefore do not carry into the text and circle blocks. Inside one apply block the settings
     * hold, because the getter runs only once per block.
     */
    private val paint = Paint()
        get() {
            field.reset()
            field.isAntiAlias = true
            return field
        }

    private val blurSolid by lazy {
        BlurMaskFilter(6f, BlurMaskFilter.Blur.SOLID)
    }

    private val blurOuter by lazy {
        BlurMaskFilter(6f, BlurMaskFilter.Blur.OUTER)
    }

    private val cursorDrawable by lazy {
        context.getDrawable(R.drawable.ic_seekbar_thumb)
    }

    private val padding by lazy {
        resources.getDimension(R.dimen.base_retrieve_padding)
    }

    private val stickWidth by lazy {
        resources.getDimension(R.dimen.stick_width)
    }

    private val cursorWidth by lazy {
        resources.getDimension(R.dimen.cursor_width)
    }

    private val cursorHeight by lazy {
        resources.getDimension(R.dimen.cursor_height)
    }

    private val fontSizeStickName by lazy {
        resources.getDimension(R.dimen.dream_stick_font_size_value)
    }

    private val fontSizeValue by lazy {
        resources.getDimension(R.dimen.spot_stick_font_size_value)
    }

    /**
     * Top end of the drag range, one padding plus one title line down. Touch handling and the
     * gradient use it, while onDraw recomputes the track ends from the canvas.
     */
    private val topStickY by lazy {
        resources.getDimension(R.dimen.base_retrieve_padding) + fontSizeStickName
    }
    private var progress = 0

    /**
     * Computed from height once, at first access, and then fixed. A later resize changes neither
     * this value nor distanceLong.
     */
    private val bottomStickY by lazy {
        height - resources.getDimension(R.dimen.base_retrieve_padding) - fontSizeStickName
    }

    /**
     * Track length in whole pixels. updateCursorY and the touch mapping both use half of it as the
     * span for one half of the value range.
     */
    private val distanceLong by lazy {
        (bottomStickY - topStickY).toInt()
    }

    var likeProgress = false

    /**
     * Percentage of currentValue; the call also overwrites progress.
     */
    fun getProgress(): Int {
        return computeProgress(currentValue)
    }

    /**
     * Maps a value in [-valueArrange / 2 .. valueArrange / 2] to a percentage.
     */
    fun computeProgress(value: Int): Int {
        // Shifts the value up by half the range and scales it to percent with integer division.
        // With valueArrange 30: 0 gives 15*100/30 = 50, 15 gives 100, -15 gives 0, and 7 gives
        // 2200/30 = 73. The zero branch yields the same number as the general formula. Values
        // outside the range give results below 0 or above 100. A valueArrange of 0 throws
        // ArithmeticException.
        progress = (if (value == 0) valueArrange / 2 else value + valueArrange / 2) * 100 / valueArrange
        return progress
    }


    /**
     * The title and value text take the main progress color; the track background keeps its own
     * color.
     */
    fun setColors(_progressColor: Int, _progressColorSecond: Int) {
        stickProgressColor = _progressColor
        stickProgressColorSecond = _progressColorSecond

        stickTextColor = _progressColor
        valueColor = _progressColor

        invalidate()
        requestLayout()
    }


    /**
     * Last number sent to the listener, either raw or a percentage to match likeProgress; it
     * starts at -1.
     */
    private var lastValueReported = -1
    /**
     * When true, touches are consumed and ignored.
     */
    var uiIsLocked = false
    var stickName = ""
    var stickTextColor = 0
    var stickProgressColor = 0
    var stickProgressColorSecond = 0
    var setOnValueChangeListener: ((Int) -> Unit)? = null
    var currentValue = 0
    var valueColor = 0
    private var valueArrange = 30
    var showBackLines = true
    /**
     * Cursor top in view pixels. Null means the next draw recomputes it from currentValue.
     */
    var cursorY: Float? = null
    var stickBackgroundColor = 0

    fun updateCursorY(_currentValue: Int) {

        // Positive values sit above the middle and negative values below it. Values beyond
        // ±valueArrange/2 are pinned to the ends. The arithmetic before cursorHeight is added is
        // integer, so positions step in whole pixels. Example with distanceLong 400 and
        // valueArrange 30 (max 15): value 5 gives 200*10/15 = 133, value -5 gives 200*20/15 = 266
        // less padding/4, and value 0 gives 200. Each result then adds cursorHeight.
        cursorY = when {
            _currentValue == 0 -> {
                distanceLong / 2 + cursorHeight
            }

            _currentValue > 0 -> {
                val max = valueArrange / 2
                // (max - max) is zero, so a value above max lands at cursorHeight, the top end.
                if (_currentValue > max) distanceLong / 2 * (max - max) / max + cursorHeight
                else distanceLong / 2 * (max - _currentValue) / max + cursorHeight
            }

            else -> {
                val max = valueArrange / 2
                if (_currentValue <  -max)
                    // A value below -max lands at distanceLong + cursorHeight - padding/4, the
                    // bottom end.
                    distanceLong / 2 * (max + max) / max + cursorHeight - padding / 4
                else
                    distanceLong / 2 * (max + (_currentValue * -1)) / max + cursorHeight - padding / 4

            }
        }


    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The cursor is only recomputed after it has been cleared; after a drag the touch y is
            // used as it is.
            if (cursorY == null)
                updateCursorY(currentValue)

            val localCursorY = cursorY!!

            // The track ends come from the canvas on every draw, unlike the lazy topStickY and
            // bottomStickY that touch handling uses.
            val localBottomStickY = canvas.height - fontSizeStickName - padding
            val localTopStickY = padding + fontSizeStickName
            val halfWidth = canvas.width / 2

            /**
             * Back stick.
             */
            val startY = localTopStickY
            // The background track is 2/11 of stickWidth wide and centred. The progress bar drawn
            // next is 1/3 wide, so it covers the track's edges.
            val startX = halfWidth.toFloat() - stickWidth / 11
            val stopX = halfWidth.toFloat() + stickWidth / 11
            val stopY = localBottomStickY

            paint.apply {
                color = stickBackgroundColor
                style = Paint.Style.FILL

                canvas.drawRoundRect(
                    /* left = */ startX,
                    /* top = */ startY,
                    /* right = */ stopX,
                    /* bottom = */ stopY,
                    /* rx = */ 14f,
                    /* ry = */ 14f,
                    /* paint = */ this
                )

            }

            /**
             * Progress
             */

            paint.apply {
                strokeWidth = 2f
                style = Paint.Style.FILL
                maskFilter = blurSolid
                // The gradient runs diagonally, from the left edge at topStickY to the right edge
                // at bottomStickY, going from the second color to the main one. CLAMP holds the
                // end colors beyond that line.
                shader =
                    LinearGradient(
                        0f, //x0
                        topStickY, //y0
                        canvas.width.toFloat(),//x1
                        bottomStickY, //y1
                        stickProgressColorSecond, stickProgressColor, Shader.TileMode.CLAMP
                    )

                // The bar fills from the cursor down to the track bottom, so a higher cursor gives
                // a longer bar.
                canvas.drawRoundRect(
                    /* left = */ halfWidth.toFloat() - stickWidth / 6,
                    /* top = */ localCursorY,
                    /* right = */ halfWidth.toFloat() + stickWidth / 6,
                    /* bottom = */ stopY,
                    /* rx = */ 14f,
                    /* ry = */ 14f,
                    /* paint = */ this
                )
            }

            /**
             * Stick name
             */
            paint.apply {
                textAlign = Paint.Align.CENTER
                textSize = fontSizeStickName
                color = stickTextColor
                // The title is centred one title line plus one padding below the track bottom.
                canvas.drawText(
                    stickName, halfWidth.toFloat(),
                    localBottomStickY + fontSizeStickName + padding,
                    this
                )
            }

            /**
             * Draw circle
             */
            paint.apply {
                strokeWidth = 2f
                style = Paint.Style.FILL_AND_STROKE
                textSize = fontSizeValue
                color = stickProgressColor


                // A dot with a fixed 20 px radius, placed a quarter of the cursor height below the
                // cursor top.
                canvas.drawCircle(
                    halfWidth.toFloat(),
                    localCursorY + cursorHeight / 4,
                    20f,
                    this
                )

            }

            /**
             * Draw text
             */
            paint.apply {
                textAlign = Paint.Align.CENTER
                strokeWidth = 1f
                textSize = fontSizeValue
                color = valueColor
                // Shows the percentage when likeProgress is set. Otherwise it shows the raw value,
                // with a + sign on positive values. The text is drawn a quarter of padding above
                // the cursor.
                canvas.drawText(
                    if (likeProgress) computeProgress(currentValue).toString() else {
                        if (currentValue > 0) "+" + currentValue else currentValue.toString()
                    },
                    halfWidth.toFloat(),
                    localCursorY - padding / 4,
                    this
                )
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // While locked, the event is consumed and nothing changes.
            if (uiIsLocked) return true
            // Stops a scrolling parent from taking over the gesture during the drag; ACTION_UP
            // releases it again.
            if (event.action == MotionEvent.ACTION_DOWN)
                parent
                    .requestDisallowInterceptTouchEvent(true);
            if (event.action == MotionEvent.ACTION_UP)
                parent
                    .requestDisallowInterceptTouchEvent(false);
            if (event.action == MotionEvent.ACTION_MOVE) {

                // The cursor follows the finger, clamped to topStickY..bottomStickY.
                cursorY = it.y
                if (it.y <= topStickY) cursorY = topStickY
                if (it.y >= bottomStickY) cursorY = bottomStickY

                val valueProgress = (cursorY!! - topStickY).toInt()
                // Integer mapping of the offset from the top into half-range steps, then flipped
                // so the top is +max and the bottom is -max. With valueArrange 30 and distanceLong
                // 400: offset 0 gives 0, so value 15; offset 100 gives 1500/200 = 7, so value 8;
                // offset 200 gives 15, so value 0; offset 400 gives 30, so value -15. The result
                // == half branch gives the same 0 that half - result would.
                var result = (valueProgress * (valueArrange / 2)) / (distanceLong / 2)
                result =
                    if (result == valueArrange / 2) 0 else valueArrange / 2 - result

                currentValue = result

                // The listener fires only when the reported number changes, so moves within one
                // step are not repeated. In percentage mode, neighbouring raw values can share a
                // percentage and are then not reported.
                if (lastValueReported != (if (likeProgress) getProgress() else currentValue)) {
                    setOnValueChangeListener?.invoke(
                        if (likeProgress) {
                            computeProgress(currentValue)
                        } else {
                            currentValue
                        }
                    )
                    lastValueReported = if (likeProgress) getProgress() else currentValue
                }
                invalidate()
                // MOVE returns false after it is handled; every other path returns true.
                return false
            }
        }
        return true
    }

    /**
     * Clearing cursorY makes the next onDraw place the cursor from the new value.
     */
    fun setValue(value: Int) {
        currentValue = value
        cursorY = null
        invalidate()
        requestLayout()
    }

    fun getValueArrange(): Int = valueArrange

    /**
     * cursorY is kept, so the cursor stays where it was until setValue clears it. The shown number
     * and the percentage use the new range at once.
     */
    fun setValueArrange(value: Int) {
        valueArrange = value

        invalidate()
    }

    fun setName(_stickName: String) {
        stickName = _stickName
        invalidate()
    }


}
