/*
 * Draws a weekly schedule grid of seven day columns against a 24-hour vertical axis, and lets the
 * user tap empty cells or existing plan blocks. Plans arrive through setTotalModeTime for full
 * mode (mCurrentMode 1) or setSplitModeTime for split mode (0). Each plan setter ends in
 * drawViewIfCan, which reruns updateLayout to recompute every geometry rect and rebuild
 * mTimeRectList through calWeekInfo, calRectByTime and addTimeRect, then requests a redraw. onDraw
 * only paints the stored rects, and onTouchEvent hit-tests those same rects and reports the chosen
 * slot or plan through OnAreaClickListener. Times are minutes from midnight, and values past 1440
 * mean the plan ends on the next day.
 */
package com.ai.addxsettings.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxsettings.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class TimeChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(
    context, attrs, defStyleAttr
) {
    fun setOnAreaClickListener(listener: OnAreaClickListener) {
        mAreaClickListener = listener
    }

    private var mAreaClickListener: OnAreaClickListener? = null

    /**
     * Column and row of the last empty cell pressed; set on ACTION_DOWN and read on ACTION_UP to
     * build the listener callback.
     */
    var clickDayIndex = 0
    var clickTimeIndex = 0
    /**
     * Inset applied to each side of the pressed-cell highlight; 0 draws it flush with the cell.
     */
    val mDefaultPadding = 0

    /**
     * 1440, the minute length of the whole vertical axis; every minute-to-pixel mapping divides by
     * it.
     */
    val mDayMinute = TimeUnit.DAYS.toMinutes(1).toInt()

    /**
     * Corner radius of plan blocks and highlights, also the radius of the current-time dot; the
     * current-time line overhangs the grid by twice this on each side.
     */
    val mDefaultRaduis = dpToPx(3f)

    //自定义代码块 展示时间范围
    var mSplitEndTime: Int
    /**
     * Split-mode plan range in minutes from midnight, set by setSplitModeTime and read by
     * updateLayout and spliteSelectTime.
     */
    var mSplitStartTime: Int
    /**
     * Minutes covered by one grid row, copied from updateLayout; multiplied by the row index to
     * give the tapped slot's start and end.
     */
    private var mTimeStep = 0
    /**
     * Pixel height of one row, mTimeRect.height() * mTimeStep / 1440.
     */
    private var rowHeight = 0f
    /**
     * Upper bound for the tapped row index; it matches the six 240-minute rows of full mode, the
     * only mode that accepts taps.
     */
    private var rowCount = 6
    private val columnCount = 7

    //时间显示逻辑
    var mTimeList = arrayListOf<String>()

    // 0 分时段 ；1 全时段
    var mCurrentMode = 1
    /**
     * Space kept below the grid inside mCanvasRect, leaving room for the last time label.
     */
    private var bottomInset = dpToPx(20f)
    var mTextSize = dpToPx(10f)
    var mTopTextSize = dpToPx(13f)
    /**
     * A press is cancelled once the finger moves more than this in raw screen pixels along either
     * axis.
     */
    val mMoveCancelDistance = dpToPx(20f)

    /**
     * Width of the time-label strip left of the grid; mTimeRect starts this far right of
     * mContentRectF, and labels wrap to this width.
     */
    var mRightTimeWidth = dpToPx(50f)
    private var columnWidth = 0f
    /**
     * Height of the legend strip above the weekday header: 50dp in full mode, 0 in split mode, and
     * reset to 0 by setSplitModeTime.
     */
    var mTopTagHeight = 0f
    /**
     * Height of the weekday header between the legend strip and the grid.
     */
    var mTopContentHeight = dpToPx(50f)

    /**
     * Area holding the day columns and time rows; all plan and touch geometry is measured from it.
     */
    var mTimeRect = RectF()

    var mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var mLinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var mWeekBgLinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var mAreaPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Width of the outer rounded frame; grid lines use a fixed 2px instead.
     */
    var mOutStrokeWidth = dpToPx(1f)

    /**
     * Legend texts, drawn in onDraw only while mTopTagHeight is positive.
     */
    private val labels: ArrayList<String>

    companion object {
        // Converts dp to pixels with the system density, adding 0.5 but keeping the fraction; for
        // example 10dp at density 2 gives 20.5.
        private fun dpToPx(dp: Float): Float =
            dp * Resources.getSystem().displayMetrics.density + 0.5f
    }

    /**
     * Reads timeMode from the layout attributes before mTopTagHeight is chosen, because that
     * height depends on the mode.
     */
    init {
        // 1440 / 24 = 60 minutes per hour, so the defaults are 1080 (18:00) and 540 (09:00).
        mSplitEndTime = mDayMinute / 24 * 18
        mSplitStartTime = mDayMinute / 24 * 9
        val array = context.obtainStyledAttributes(attrs, R.styleable.TimeChooseView)
        mCurrentMode = array.getInt(R.styleable.TimeChooseView_timeMode, mCurrentMode)
        array.recycle()
        mAreaPaint.style = Paint.Style.FILL
        mLinePaint.style = Paint.Style.FILL
        mLinePaint.strokeWidth = 2F
        isClickable = true
        mTopTagHeight = if (mCurrentMode == 0) 0f else dpToPx(50f)
        labels = ArrayList()
        labels.add(resources.getString(R.string.sleep_work_time))
        labels.add(resources.getString(R.string.sleep_period))
    }


    //绘制边界
    var mContentRectF = RectF()
    /**
     * Computed plan blocks, each paired with its plan's period so a touched block can be matched
     * back to its data bean; cleared and rebuilt on every updateLayout.
     */
    var mTimeRectList = arrayListOf<Pair<Int?, RectF>>()
    /**
     * The plan block pressed in the current gesture, drawn with a translucent white overlay.
     */
    var mEditClickRectFPair: Pair<Int?, RectF>? = null
    /**
     * The empty cell pressed in the current gesture; null means no pending add.
     */
    var mAddClickRectF: RectF? = null

    /**
     * Wraps str to width f with a StaticLayout, centers each line within that width starting at
     * left, and shifts up by half the layout height so the block is vertically centered on
     * centerY; a null color falls back to grey.
     */
    private fun drawCenteredText(
        canvas: Canvas, f: Int, str: String, left: Float, centerY: Float, color: Int?,
    ) {
        // save and restore keep the translate from moving later drawing.
        canvas.save()
        mTextPaint.color = color ?: 0xff999999.toInt()
        //文字换行
        val staticLayout = StaticLayout(
            str,
            mTextPaint,
            f,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0f,
            false
        )
        canvas.translate(left, centerY - staticLayout.height / 2)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    var mBgRadius = dpToPx(8f)
    var mCanvasRect = RectF()

    /**
     * Palette by index: 0 plan fill, 1 pressed-cell fill, 2 pressed-plan overlay, 3 theme color
     * for today's weekday and the current-time line, 4 frame, grid and legend outline.
     */
    private val colors: IntArray = intArrayOf(
        0xffbcc6e1.toInt(),
        0x1a000000,
        0x99ffffff.toInt(),
        resources.getColor(R.color.theme_color),
        0xffdadbe0.toInt()
    )

    /**
     * Derives nested regions from the view size: mCanvasRect is inset 2px and keeps mTextSize free
     * below, mContentRectF drops the legend strip on top and bottomInset below, and mTimeRect
     * drops the time-label strip on the left and the weekday header on top. It then rebuilds the
     * plan rects for the current mode and the axis labels.
     */
    private fun updateLayout(width: Int, height: Int) {
        mCanvasRect.set(2f, 2f, width - 2f, height - mTextSize - 2f)
        mContentRectF.set(
            mCanvasRect.left,
            mCanvasRect.top + mTopTagHeight,
            mCanvasRect.right,
            mCanvasRect.bottom - bottomInset
        )
        //内部时间段
        mTimeRect.set(
            mContentRectF.left + mRightTimeWidth,
            mContentRectF.top + mTopContentHeight,
            mContentRectF.right,
            mContentRectF.bottom
        )
        columnWidth = mTimeRect.width() / columnCount
        mTimeList.clear()
        mTimeRectList.clear()
        // 1440 / 4 / 6 = 60 minutes.
        val guessStep = mDayMinute / 4 / 6 //时间间隔
        val timeStep: Int
        if (mCurrentMode == 0) {
            //分割模式
            if (planDays.isNullOrEmpty()) {
                // Split mode with no chosen days falls back to columns 1 to 5; this writes the
                // field, so spliteSelectTime stops returning null afterwards.
                planDays = arrayListOf(1, 2, 3, 4, 5)
            }
            calWeekInfo(mSplitStartTime, mSplitEndTime, planDays, splitBean?.period)

            // 360-minute rows in split mode: four rows labelled 00:00, 06:00, 12:00, 18:00 and
            // 24:00.
            timeStep = mDayMinute / 4
        } else {
            // Each full-mode plan becomes blocks from its start and end minutes; an end past 1440
            // is handled as an overnight plan by calWeekInfo.
            totalModeBeans?.forEach {
                calWeekInfo(
                    it.startHour * 60 + it.startMinute,
                    it.endHour * 60 + it.endMinute,
                    it.planDay, it.period
                )
            }
            // 240-minute rows in full mode: six rows labelled 00:00 through 24:00 in four-hour
            // steps.
            timeStep = guessStep * 4
        }
        var lastTime = 0
        // The range includes 1440, so when timeStep divides the day evenly the 24:00 label comes
        // from this loop.
        for (i in 0..mDayMinute step timeStep) {
            mTimeList.add(String.format("%02d:00", i / 60))
            lastTime = i
        }
        // Adds a closing 24:00 label only when the step does not land exactly on 1440.
        if (mDayMinute != lastTime) {
            mTimeList.add(String.format("%02d:00", mDayMinute / 60))
        }
        mTimeStep = timeStep
        // For example a 600px grid in full mode gives 600 * 240 / 1440 = 100px per row.
        rowHeight = mTimeRect.height() * timeStep / (mDayMinute - 0).toFloat()
    }


    //分钟 0-24:00
    fun calRectByTime(
        startTime: Int,
        endTime: Int,
        dayIndex: List<Int>?,
        period: Int? = null,
    ) {
        LogUtils.d(TAG, "calRectByTime $startTime: Int, $endTime: Int, $dayIndex: List<Int>?, $period: Int? = null")
        dayIndex?.run {
            if (!isNullOrEmpty()) {
                // Here x holds the block's top y and y its bottom y, not a point.
                val startY = PointF()
                startY.x =
                    mTimeRect.top + mTimeRect.height() * startTime / mDayMinute.toFloat()
                var startY2: PointF? = null
                // An end past midnight splits the block: the first part runs to the grid bottom,
                // and startY2 holds the top and bottom y of the spill-over starting at 00:00.
                if (endTime > mDayMinute) {
                    val startTime2 = endTime - mDayMinute
                    startY2 =
                        PointF(mTimeRect.top, mTimeRect.top + mTimeRect.height() * startTime2 / mDayMinute.toFloat())
                    startY.y = mTimeRect.top + mTimeRect.height()
                } else {
                    startY.y = mTimeRect.top + mTimeRect.height() * endTime / mDayMinute.toFloat()
                }
                // dayIndex is one run of consecutive columns from calWeekInfo, so a single rect
                // spans from its first to its last column.
                val startDayIndex = first() % 7
                val endDayIndex = last() % 7
                //绘制第一天 的数据
                addTimeRect(
                    period,
                    RectF(
                        mTimeRect.left + startDayIndex * columnWidth,
                        startY.x,
                        mTimeRect.left + (endDayIndex + 1) * columnWidth,
                        startY.y
                    )
                )

                //绘制第二天的数据
                startY2?.run {
                    // The next-day part sits one column right of each day. When the run ends at
                    // column 6, the part past column 6 goes to column 0; otherwise the run is
                    // shifted right, so columns 1 to 3 from 22:00 to 26:00 draw 22:00 to 24:00 in
                    // columns 1 to 3 and 00:00 to 02:00 in columns 2 to 4.
                    if (endDayIndex >= 6) {
                        if (startDayIndex + 1 == ((endDayIndex + 1) % 7) - 1) {
                            //绘制中间的 一列直接从周日到周六都有罗锅这一天都在
                            addTimeRect(
                                period,
                                RectF(
                                    mTimeRect.left,
                                    this.x,
                                    mTimeRect.left + 7 * columnWidth,
                                    this.y
                                )
                            )
                        } else {
                            //需要分两次了
                            addTimeRect(
                                period,
                                RectF(
                                    mTimeRect.left + (startDayIndex + 1) * columnWidth,
                                    this.x,
                                    mTimeRect.left + 7 * columnWidth,
                                    this.y
                                )
                            )
                            //这部分总会有这个数据的，默认是从0开始
                            addTimeRect(
                                period,
                                RectF(
                                    mTimeRect.left,
                                    this.x,
                                    mTimeRect.left + columnWidth,
                                    this.y
                                )
                            )
                        }
                    } else {
                        //start day 可以直接接上end day了
                        addTimeRect(
                            period,
                            RectF(
                                mTimeRect.left + (startDayIndex + 1) * columnWidth,
                                this.x,
                                mTimeRect.left + (endDayIndex + 2) * columnWidth,
                                this.y
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sorts dayIndex in place, so the caller's list, planDays included, ends up ordered, then
     * splits it into runs of consecutive columns and makes one calRectByTime call per run.
     * Overnight plans that include column 6 take two passes, because the day after column 6 is
     * column 0, which cannot join the same run.
     */
    fun calWeekInfo(startTime: Int, endTime: Int, dayIndex: MutableList<Int>?, period: Int? = null) {
        dayIndex?.apply {
            this.sortBy {
                it
            }
            //结束时间跨天
            if (endTime > mDayMinute && dayIndex.contains(6)) {
                //分为两次进行绘制 首先绘制正常一天的情况
                calWeekInfo(startTime, mDayMinute, dayIndex, period)
                //然后绘制第二天的情况
                val dayIndexNextDay = arrayListOf<Int>()
                // Shifts each day to the following one, wrapping 6 to 0.
                dayIndex.forEach {
                    val next = it + 1
                    if (next > 6) {
                        val nextx = next % 7
                        dayIndexNextDay.add(nextx)
                    } else {
                        dayIndexNextDay.add(next)
                    }

                }
                calWeekInfo(0, endTime - mDayMinute, dayIndexNextDay, period)
            } else {
                val groupList = arrayListOf<List<Int>>()
                var s1 = arrayListOf<Int>()
                // A day joins the current run when it is one more than the previous day; otherwise
                // the run is closed and a new one starts. For example [1, 2, 3, 5] groups into [1,
                // 2, 3] and [5]. An empty list produces no runs.
                forEachIndexed { index, i ->
                    val it = i % 7
                    if (index - 1 >= 0) {
                        val lastIndex = this[index - 1]
                        val lastIndex2 = lastIndex % 7
                        val resultIndex = it - 1
                        if (resultIndex == lastIndex2) {
                            s1.add(i)
                        } else {
                            groupList.add(s1)
                            s1 = arrayListOf()
                            s1.add(i)
                        }

                    } else {
                        s1.add(i)
                    }
                    // The final run is closed when the last element is reached.
                    if (index == size - 1) {
                        groupList.add(s1)
                    }
                }
                groupList.forEach { groups ->
                    calRectByTime(startTime, endTime, groups, period)
                }
            }
        }
    }


    /**
     * Stores the block with its period so onTouchEvent can find the matching DataBean.
     */
    private fun addTimeRect(integer: Int?, f: RectF) {
        mTimeRectList.add(Pair(integer, f))
    }

    /**
     * Layout is recomputed only once the view has been measured; before that, onSizeChanged builds
     * it. The redraw is requested either way.
     */
    fun drawViewIfCan() {
        if (measuredWidth > 0 && measuredHeight > 0) {
            updateLayout(measuredWidth, measuredHeight)
        }
        postInvalidate()
    }

    /**
     * Replaces all full-mode plans; each supplies startHour, startMinute, endHour, endMinute,
     * planDay and period.
     */
    fun setTotalModeTime(totalModeBean: List<SleepPlanResponse.DataBean>?) {
        totalModeBeans = totalModeBean
        drawViewIfCan()
    }

    /**
     * Times are minutes from midnight. Zeroing mTopTagHeight also removes the legend strip.
     */
    fun setSplitModeTime(startTime: Int, endTime: Int, planDays: MutableList<Int>? = null) {
        mSplitStartTime = startTime
        mSplitEndTime = endTime
        this.planDays = planDays
        mTopTagHeight = 0f
        drawViewIfCan()
    }

    /**
     * Packs the current split range back into hours and minutes, so 1080 becomes 18 and 0, adding
     * splitBean's period when there is one; null while no days are set.
     */
    val spliteSelectTime: LocalPlanData? get() {
        return if (!planDays.isNullOrEmpty()) {
            LocalPlanData().apply {
                this.startHour = mSplitStartTime / 60
                this.startMinute = mSplitStartTime % 60
                this.endHour = mSplitEndTime / 60
                this.endMinute = mSplitEndTime % 60
                this.planDay = planDays
                splitBean?.period?.let {
                    this.period = it
                }
            }
        } else {
            null
        }
    }

    private var totalModeBeans: List<SleepPlanResponse.DataBean>? = null
    private var splitBean: SleepPlanResponse.DataBean? = null
    /**
     * Keeps the bean for its period and forwards its hours and minutes as totals, so 9:30 becomes
     * 570; a null bean just redraws with the existing split values.
     */
    fun setSplitModeTime(splitBean: SleepPlanResponse.DataBean?) {
        this.splitBean = splitBean
        splitBean?.run {
            setSplitModeTime(startHour * 60 + startMinute, endHour * 60 + endMinute, planDay)
        } ?: run {
            drawViewIfCan()
        }
    }

    private var planDays: MutableList<Int>? = null

    /**
     * Paints in layers: background and frame, alternate column shading, grid lines, time labels,
     * weekday labels with today's column (index plus one equal to Calendar.DAY_OF_WEEK) in the
     * theme color, the legend, then the pressed cell, plan blocks, pressed-plan overlay and the
     * current-time marker on top.
     */
    override fun onDraw(canvas: Canvas) {
        val columnWidth = columnWidth
        val rowHeight = rowHeight
        mWeekBgLinePaint.color = Color.WHITE
        // Expands back out by the 2px inset so the white background reaches the view edges.
        canvas.drawRoundRect(
            mCanvasRect.left - 2f,
            mCanvasRect.top - 2f,
            mCanvasRect.right + 2f,
            mCanvasRect.bottom + 2f,
            mBgRadius,
            mBgRadius,
            mWeekBgLinePaint
        )

        mWeekBgLinePaint.color = 0xfffbfcff.toInt()
        // Shades every second column, starting with column 1.
        for (i in 1..columnCount step 2) {
            //绘制周度的选择背景矩形
            canvas.drawRect(
                mTimeRect.left + i * columnWidth,
                mTimeRect.top,
                mTimeRect.left + i * columnWidth + columnWidth - 2f,
                mTimeRect.bottom,
                mWeekBgLinePaint
            )
        }
        mLinePaint.color = (colors[4])

        // The frame and grid use stroke style; the end of onDraw switches back to FILL for the
        // time dot, so this is set again each frame.
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = mOutStrokeWidth
        canvas.drawRoundRect(mCanvasRect, mBgRadius, mBgRadius, mLinePaint)
        mLinePaint.strokeWidth = 2f
        // Draws each column's left edge; the frame supplies the right edge of the last column.
        for (i in 0 until columnCount) {
            canvas.drawLine(
                mTimeRect.left + i * columnWidth,
                mTimeRect.top,
                mTimeRect.left + i * columnWidth,
                mTimeRect.bottom,
                mLinePaint
            )
        }
        // Separator between the legend strip and the weekday header, present only while the strip
        // is shown.
        if (mTopTagHeight > 0) {
            canvas.drawLine(
                mContentRectF.left,
                mContentRectF.top,
                mContentRectF.right,
                mContentRectF.top,
                mLinePaint
            )
        }
        // Draws a line at each row boundary from the grid top while it stays above the canvas
        // bottom; bottomInset keeps mTimeRect.bottom above that, so the grid's bottom edge is
        // included.
        var i = 0
        while (true) {
            val lineY = mTimeRect.top + rowHeight * i
            if (lineY < mCanvasRect.bottom) {
                canvas.drawLine(mTimeRect.left, lineY, mTimeRect.right, lineY, mLinePaint)
                i++
            } else {
                break
            }
        }

        mTextPaint.textSize = mTextSize
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        mTextPaint.color = 0xff999999.toInt()
        mTimeList.forEachIndexed { index, timeStr ->
            var centerY = mTimeRect.top + rowHeight * index - mLinePaint.strokeWidth / 2
            if (centerY + mTextSize >= mCanvasRect.bottom) {
                centerY -= mTextSize
            }
            drawCenteredText(
                canvas,
                mRightTimeWidth.toInt(),
                timeStr,
                mContentRectF.left,
                centerY,
                0xff999999.toInt()
            )
        }

        //绘制周次信息
        resources.getStringArray(R.array.year_view_week_string_array)
            .forEachIndexed { index, weekSrt ->
                drawCenteredText(
                    canvas,
                    columnWidth.toInt(),
                    weekSrt,
                    mTimeRect.left + (index * columnWidth).toInt(),
                    mTopTagHeight + mTopContentHeight / 2,
                    if (Calendar.getInstance()
                            .get(Calendar.DAY_OF_WEEK) == index + 1
                    ) colors[3] else null
                )
            }
        // Legend row: each entry is a 20 by 6dp swatch followed by its text, with 16dp before the
        // first entry and 32dp before the second; the first swatch is outlined in the frame color,
        // the second filled in the plan color.
        if (mTopTagHeight > 0) {
            mTextPaint.textSize = mTopTextSize
            mTextPaint.color = 0xff333333.toInt()
            mTextPaint.typeface = Typeface.DEFAULT
            val centerY = mTopTagHeight / 2
            val itemHeight = dpToPx(6f)
            val itemRoundH = dpToPx(1.5f)
            val drawIncludePaddingH = dpToPx(7f)
            val itemWidth = dpToPx(20f)
            var startX = mCanvasRect.left

            labels.forEachIndexed { index, str ->
                mWeekBgLinePaint.color = if (index == 0) colors[4] else 0xffbcc6e1.toInt()
                startX += dpToPx(if (index == 0) 16f else 32f)
                // The loop leaves mWeekBgLinePaint in FILL style, which the background fills at
                // the start of the next frame rely on.
                mWeekBgLinePaint.style = if (index == 0)  Paint.Style.STROKE else Paint.Style.FILL
                mWeekBgLinePaint.strokeWidth =  2f
                canvas.drawRoundRect(
                    startX,
                    centerY - itemHeight / 2,
                    startX + itemWidth,
                    centerY + itemHeight / 2,
                    itemRoundH,
                    itemRoundH,
                    mWeekBgLinePaint
                )
                startX += (itemWidth + drawIncludePaddingH)
                val textWidth = mTextPaint.measureText(str)
                drawCenteredText(
                    canvas,
                    textWidth.toInt(),
                    str,
                    startX,
                    centerY,
                    0xff999999.toInt()
                )
                startX += textWidth
            }
        }


        val mDefaultRaduis = mDefaultRaduis

        // The pressed-cell highlight is drawn under the plan blocks.
        mAddClickRectF?.run {
            mAreaPaint.color = (colors[1])
            val defaultPadding = mDefaultPadding
            canvas.drawRoundRect(
                left + defaultPadding,
                top + defaultPadding,
                right - defaultPadding,
                bottom - defaultPadding,
                mDefaultRaduis,
                mDefaultRaduis,
                mAreaPaint
            )
        }

        mAreaPaint.color = (colors[0])
        mTimeRectList.forEach {
            canvas.drawRoundRect(
                it.second,
                mDefaultRaduis,
                mDefaultRaduis,
                mAreaPaint
            )
        }

        // Drawn after the plan blocks so the translucent white lightens the pressed block.
        mAreaPaint.color = (colors[2])
        mEditClickRectFPair?.let {
            canvas.drawRoundRect(
                it.second,
                mDefaultRaduis,
                mDefaultRaduis,
                mAreaPaint
            )
        }

        // Places the current-time marker with the same minute-to-y mapping as the plan blocks, so
        // 12:00 lands halfway down the grid.
        val instance = Calendar.getInstance()
        val channelH = instance.get(Calendar.HOUR_OF_DAY)
        val channelMinuteH = instance.get(Calendar.MINUTE)
        val indexY =
            mTimeRect.top + mTimeRect.height() * (channelH * 60 + channelMinuteH) / mDayMinute
        mLinePaint.color = colors[3]
        canvas.drawLine(
            mTimeRect.left - mDefaultRaduis * 2,
            indexY,
            mTimeRect.right + mDefaultRaduis * 2,
            indexY,
            mLinePaint
        )

        mLinePaint.style = Paint.Style.FILL
        canvas.drawCircle(
            mTimeRect.left,
            indexY,
            mDefaultRaduis,
            mLinePaint
        )
    }

    private val TAG = "TimeChooseView"

    /**
     * Raw screen coordinates of ACTION_DOWN, compared on each ACTION_MOVE to cancel a press that
     * drifts.
     */
    var downRawX = 0
    var downRawY = 0

    /**
     * Rebuilds geometry on each size change, which also covers plan setters called before the
     * first measure.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateLayout(w, h)
    }


    /**
     * Split mode takes no taps. In full mode a press inside the grid selects either a plan block
     * or an empty cell, movement beyond mMoveCancelDistance clears the selection, and ACTION_UP
     * reports it to the listener before the highlight is cleared.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (mCurrentMode == 0) return super.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val contains =
                        mTimeRect.contains(event.x, event.y)
                    if (contains) {
                        downRawX = event.rawX.toInt()
                        downRawY = event.rawY.toInt()
                        // Plan blocks are hit-tested before cells, in insertion order, so the
                        // first block containing the point wins.
                        mTimeRectList.forEach {
                            if (it.second.contains(event.x, event.y)) {
                                mEditClickRectFPair = it
                                postInvalidate()
                                return true
                            }
                        }
                        // Cell indices come from dividing the offset by column width and row
                        // height, clamped to the last column and to row 5.
                        clickDayIndex = ((event.x - mTimeRect.left) / columnWidth).toInt()
                        if (clickDayIndex > columnCount - 1) {
                            clickDayIndex = columnCount - 1
                        }
                        clickTimeIndex =
                            ((event.y - mTimeRect.top) / rowHeight).toInt()
                        if (clickTimeIndex > rowCount - 1) {
                            clickTimeIndex = rowCount - 1
                        }
                        val x =
                            mTimeRect.left + clickDayIndex * columnWidth
                        val y =
                            mTimeRect.top + clickTimeIndex * rowHeight

                        // A cell highlight still pending from an earlier press is kept rather than
                        // replaced.
                        if (mAddClickRectF == null) {
                            mAddClickRectF =
                                RectF(x, y, x + columnWidth, y + rowHeight)
                        }
                        postInvalidate()
                    }
                    // Returning false for a press outside the grid declines the rest of the
                    // gesture.
                    return contains
                }

                MotionEvent.ACTION_MOVE -> if (mAddClickRectF != null || mEditClickRectFPair != null) {
                    if (abs(downRawX - event.rawX) > mMoveCancelDistance || abs(downRawY - event.rawY) > mMoveCancelDistance) {
                        mAddClickRectF = null
                        mEditClickRectFPair = null
                        postInvalidate()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A press already cleared by movement leaves nothing selected, so the gesture
                    // is declined.
                    if (mAddClickRectF == null && mEditClickRectFPair == null) {
                        return false
                    }
                    // Only a real ACTION_UP reports, while ACTION_CANCEL just clears. The range is
                    // the tapped row in minutes, so row 2 with 240-minute rows gives 480 to 720.
                    mAddClickRectF?.takeIf { event.action == MotionEvent.ACTION_UP }?.run {
                        mAreaClickListener?.onClickArea(
                            clickDayIndex,
                            clickTimeIndex * mTimeStep,
                            (clickTimeIndex + 1) * mTimeStep
                        )
                    }
                    // Reports every full-mode bean whose period equals the pressed block's period.
                    mEditClickRectFPair?.takeIf { event.action == MotionEvent.ACTION_UP }?.let {
                        totalModeBeans?.forEach { dataBean ->
                            if (dataBean.period == mEditClickRectFPair?.first) {
                                mAreaClickListener?.onClickArea(dataBean)
                            }
                        }
                    }
                    // Clears the highlight 50ms later so it shows briefly after the finger lifts.
                    postDelayed({
                        mAddClickRectF = null
                        mEditClickRectFPair = null
                        postInvalidate()
                    }, 50)

                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Receives either an empty slot, as a day column with start and end minutes, or the data bean
     * behind a pressed plan block.
     */
    interface OnAreaClickListener {
        fun onClickArea(dayIndex: Int, startTime: Int, endTime: Int)
        fun onClickArea(dataBean: SleepPlanResponse.DataBean)
    }
}
