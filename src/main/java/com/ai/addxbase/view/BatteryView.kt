/*
 * Draws a battery gauge: a background drawable plus a rounded bar whose width follows a level from
 * 0 to 100, and in charging states a charging icon. onSizeChanged places the bar's outline and
 * scales the icon to the view height. setCharging stores the level and state and calls invalidate.
 * onDraw then rebuilds the fill rectangle from the outline and level on every pass.
 */
package com.ai.addxbase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.ai.addxbase.R

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var chargingIcon: Drawable
    private var outline: RectF
    private var fillRect: RectF
    private var level = 0
    private var fillColor = 0xff4f5052.toInt()
    private var chargingState = 0
    private var charging = false

    init {
        paint.color = 0xff4f5052.toInt()
        background = resources.getDrawable(R.mipmap.ic_battery_bg)
        chargingIcon = resources.getDrawable(R.mipmap.ic_battery_charging)
        outline = RectF()
        fillRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill shares the outline's left, top and bottom and extends right by level percent of
        // the outline width; with w = 100 the outline spans 12.2 to 75.6, so level 50 gives a
        // right edge of 12.2 + 63.4 * 0.5 = 43.9.
        fillRect[outline.left, outline.top, outline.left + outline.width() * level / 100f] = outline.bottom
        // state 0 draws the level only; 2 fills the whole outline, 1 fills up to the level when charging
        if (chargingState != 0) {
            if (chargingState == 2) {
                paint.color = 0xff45cf6a.toInt()
                canvas.drawRoundRect(outline, 2f, 2f, paint)
            }
            if (charging && chargingState == 1) {
                paint.color = 0xff45cf6a.toInt()
                canvas.drawRoundRect(fillRect, 2f, 2f, paint)
            }
            // The icon is drawn for every nonzero state, including values other than 1 and 2,
            // which draw no bar at all; save and restore keep the shift from affecting later
            // drawing.
            canvas.save()
            // Shifts the icon left of centre by a sixteenth of the width: w = 160 with a 48-wide
            // icon gives 80 - 24 - 10 = 46.
            canvas.translate(width / 2f - chargingIcon.bounds.width() / 2f - width / 16f, 0f)
            chargingIcon.draw(canvas)
            canvas.restore()
        } else {
            // At 10 percent or less a fixed color overrides fillColor, so setColorWhite does not
            // change a low bar.
            paint.color = if (level <= 10) {
                -372399
            } else fillColor
            canvas.drawRoundRect(fillRect, 2f, 2f, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outline.left = 0.122f * w
        outline.right = 0.756f * w
        outline.top = 0.23f * h
        outline.bottom = 0.77f * h
        // The icon fills the full height and keeps its intrinsic aspect ratio, e.g. a 20x40
        // drawable in a 60-high view gets 30x60 bounds.
        chargingIcon.bounds = Rect(0, 0, (chargingIcon.intrinsicWidth.toFloat() / chargingIcon.intrinsicHeight * h).toInt(), h)
    }

    fun setCharging(charging: Int, percent: Int) {
        // Passes isCharging = false, so state 1 set through this overload shows the icon but never
        // the level bar.
        setCharging(false, charging, percent)
    }

    fun setColorWhite() {
        background = resources.getDrawable(R.mipmap.ic_battery_bg_white)
        fillColor = -0x1
        invalidate()
    }

    fun setCharging(isCharging: Boolean = false, chargingState: Int, percent: Int) {
        this.chargingState = chargingState
        charging = isCharging
        // Only the upper bound is clamped; a negative percent is stored as it is.
        level = if (percent > 100) {
            100
        } else {
            percent
        }
        invalidate()
    }

    companion object
}
