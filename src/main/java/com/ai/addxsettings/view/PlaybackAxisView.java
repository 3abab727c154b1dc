/*
 * Draws a horizontal, scrollable and pinch-zoomable timeline of recorded video slices, with a
 * fixed pointer at the view's centre marking pointTime. The code keeps pointTime = drawStartTime +
 * scrollX × milliseconds-per-pixel: scale mode re-derives drawStartTime from pointTime, and every
 * other draw re-derives pointTime from the scroll. Touch gestures drive an OverScroller, and
 * computeScroll clamps it between the first slice and the current time. onDraw then draws ticks,
 * merges nearby slices into bars, picks a playback start under the pointer and reports ticks, day
 * changes, level changes and scroll-idle results to a PlaybackListener. A pinch moves scaleRate,
 * and onDraw switches to the next or previous entry of scaleLevels once scaleRate reaches 2 or
 * falls to 0.5.
 */
package com.ai.addxsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.DrawableUtils;
import com.ai.addx.model.VideoSliceBean;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxsettings.R;

import app.util.DateLogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import unnamed.StringConcatKt;

public class PlaybackAxisView extends View {
    private static final String TAG = "PlaybackAxisView";

    private OverScroller scroller;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;//gestureDetector御用手指触摸
    /**
     * Rebuilt from scratch on every onDraw; each inner list is a run of consecutive slices drawn
     * as one bar.
     */
    private ArrayList<List<VideoSliceBean>> sliceGroups;
    // 当前滑动状态
    private int scrollState = ViewState.SCROLL_STATE_IDLE;
    // 上一个滑动状态
    private int prevScrollState = ViewState.SCROLL_STATE_IDLE;

    /**
     * 手势结网格开始的时间
     */
    private long drawStartTime;
    /**
     * Time under the centre pointer; outside scale mode each onDraw recomputes it from
     * drawStartTime and the scroll offset.
     */
    private long pointTime;
    private TextPaint textPaint;
    /**
     * Only used as the stroke width of the pointer line.
     */
    private int countStep = 3;
    private int pointerColor;
    /**
     * Y of the pointer head; the pointer line runs from here to the bottom of the view.
     */
    private int pointerTop = DensityUtils.dp2px(40.0f);
    private int textColorDark = Color.parseColor("#333333");
    private float timeTextWidth;
    private GestureDetector.OnGestureListener gestureListener;
    /**
     * Fractional zoom inside the current level that multiplies the item width; onDraw resets it to
     * 1 when it reaches 0.5 or 2 and changes the level instead.
     */
    private float scaleRate = 1.0f;
    /**
     * Set in init so that text is vertically centred on y = 50, the same height as the tick dots.
     */
    private float textBaseline;
    private int tickColor = Color.parseColor("#999999");
    private int labelBgColor = Color.parseColor("#FF686868");
    private int labelTextColor = Color.WHITE;
    /**
     * True from ACTION_DOWN until ACTION_UP or CANCEL; keeps computeScroll from going idle while a
     * finger is still down.
     */
    private boolean touching;
    /**
     * Set true only by the pinch listener and cleared by every touch event and scroll request;
     * onDraw reads it to choose between keeping pointTime fixed and following the scroll.
     */
    private boolean scaleMode;


    /**
     * Draws one label or dot per item around pointTime and reports each item's time range through
     * onDrawItem.
     */
    private void drawTicks(long pointTime, Canvas canvas) {
        float secondsPerPxRate = getMillisSecondsPerPx();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pointTime);
        // Moves the calendar to a fixed 1970 instant in the local zone, so tick positions are
        // aligned to a fixed grid rather than to the current time.
        calendar.set(1970, 1, 1, 0, 0, 0);
        long startTimestamp = calendar.getTimeInMillis();
        // Offset of pointTime past the previous tick. Example: at level 0 an item is 10800000 ms,
        // so a pointTime 5400000 ms past a tick gives pendingTime 5400000 and shifts the ticks
        // left by that many ms converted to pixels.
        long pendingTime = (pointTime - startTimestamp) % getItemDuration();
        float deltaScrollX = pendingTime / secondsPerPxRate;
        int drawCount = getDrawCount();
        //绘制刻度
        for (int index = -drawCount / 2; index < drawCount / 2; index++) {
            // The canvas is centred on the pointer, so tick 0 lands at the last tick at or before
            // pointTime, and index runs from -drawCount/2 to drawCount/2 - 1.
            float x = getItemWidth() * index - deltaScrollX + getScrollX();
            float textX = x - timeTextWidth / 2;
            long timestamp = pointTime - pendingTime + getItemDuration() * index;
            String time = formatToTimeStr(timestamp, TimeUnit.HOUR_MINUTE);
            //缩小状态下每4格显示一次时间，否则每2格显示一次时间
            if (scaleRate >= 1) {
                // The parity is taken relative to the fixed anchor, so a given tick keeps its
                // label or dot while the timeline scrolls.
                if ((timestamp - startTimestamp) / getItemDuration() % 2 == 0) {
                    textPaint.setColor(textColorDark);
                    canvas.drawText(time, textX, textBaseline, textPaint);
                } else {
                    textPaint.setColor(tickColor);
                    canvas.drawCircle(x, 50, 3, textPaint);
                }
            } else {
                // When zoomed out below scaleRate 1, only every fourth tick gets a label and the
                // tick halfway between gets a dot; the other two are left blank.
                if ((timestamp - startTimestamp) / getItemDuration() % 4 == 0) {
                    textPaint.setColor(textColorDark);
                    canvas.drawText(time, textX, textBaseline, textPaint);
                } else if ((timestamp - startTimestamp) / getItemDuration() % 4 == 2) {
                    textPaint.setColor(tickColor);
                    canvas.drawCircle(x, 50, 3, textPaint);
                }
            }

            // Called for every visible item on every draw, so listeners see the time range of each
            // tick cell.
            if (listener != null) {
                listener.onDrawItem(index, timestamp, timestamp + getItemDuration(), getItemDuration());
            }
        }
    }

    /**
     * Midnight in the local zone of the day containing timestamp; used to detect when the pointer
     * crosses into another day.
     */
    private static long startOfDay(long timestamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {

            // A fling stops once the pointer reaches the first slice or the current time, and the
            // state goes to idle so onDraw can report the landing spot.
            if (scrollState == ViewState.SCROLL_STATE_FLING) {
                if (pointTime <= firstSliceStartTime) {
                    scroller.forceFinished(true);
                    prevScrollState = ViewState.SCROLL_STATE_FLING;
                    scrollState = ViewState.SCROLL_STATE_IDLE;
                    invalidate();
                    return;
                }
                long currentCalendar = Calendar.getInstance().getTimeInMillis();
                if (pointTime >= currentCalendar) {
                    scroller.forceFinished(true);
                    prevScrollState = ViewState.SCROLL_STATE_FLING;
                    scrollState = ViewState.SCROLL_STATE_IDLE;
                    invalidate();
                    return;
                }
            }

            int currX = scroller.getCurrX();
            // Scroll offsets of the first slice start and of the current time relative to
            // drawStartTime; currX is kept between them so the pointer stays within the recorded
            // range.
            float max = (firstSliceStartTime - drawStartTime) / getMillisSecondsPerPx();
            float min = (Calendar.getInstance().getTimeInMillis() - drawStartTime) / (getMillisSecondsPerPx());
            getMillisSecondsPerPx();
            if (currX < max) {
                currX = (int) max;
            } else if (currX > min) {
                currX = (int) min;
            }
            scrollTo(currX, 0);
            invalidate();
        } else {
            // When the scroller has finished and no finger is down, the state goes to idle and the
            // old state is kept, so a later onDraw sees the scroll or fling to idle transition and
            // fires onScrollIdle.
            if (!touching) {
                prevScrollState = scrollState;
                scrollState = ViewState.SCROLL_STATE_IDLE;
            }
        }
        LogUtils.d(TAG, "computeScrollOffset=" + scroller.computeScrollOffset());
        super.computeScroll();
    }

    /**
     * Stores the rate without redrawing; the new value takes effect on the next onDraw.
     */
    public void setScaleRatio(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    enum TimeUnit {
        YEAR, MONTH, DAY, HOUR, HOUR_MINUTE, MINUTE
    }

    // 缩放时间的级别
    private int scaleLevelIndex = 0;
    /**
     * Time spanned by subdivisions items at each zoom level, from the widest at index 0 to the
     * narrowest; a higher index means zoomed in further.
     */
    private long[] scaleLevels = new long[]{
            86400000L,
            57600000L,
            28800000L,
            14400000L,
            7200000L,
            2400000L,
            1440000L,
            960000L,
            480000L,
            240000L
    };
    /**
     * Number of items across the usable width at scaleRate 1; the item duration is scaleLevels[i]
     * divided by this.
     */
    private int subdivisions = 8;

    /**
     * Draws str centred on (x, y); when selected it is white on a 240×100 rounded pill in the
     * theme colour.
     */
    public void drawTextButton(float x, float y, String str, Canvas canvas, boolean selected) {

        Paint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40);
        if (selected) {
            textPaint.setColor(getResources().getColor(R.color.theme_color));
            canvas.drawRoundRect(new RectF(x - 120, y - 50, x + 120, y + 50), 24, 24, textPaint);
        }
        textPaint.setColor(selected ? Color.WHITE : Color.BLACK);
        float textWidth = textPaint.measureText(str);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Distance from the vertical centre of the text to its baseline, so y is the visual centre
        // of the text.
        float mBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(str, x - textWidth / 2, mBaseline + y, textPaint);

    }

    private SimpleDateFormat fullFormat;
    private SimpleDateFormat monthZhFormat;
    private SimpleDateFormat enFormat;
    private SimpleDateFormat dayFormat;
    private SimpleDateFormat hourFormat;
    private SimpleDateFormat hourMinuteFormat;
    private SimpleDateFormat minuteFormat;

    /**
     * Formatters are created the first time a unit is used and then reused; YEAR and any unit
     * without a case use the full date-time pattern.
     */
    public String formatToTimeStr(long timeMillis, TimeUnit unit) {
        Date date = new Date(timeMillis);
        String result;
        switch (unit) {
            case MONTH:
                // MONTH picks a Chinese or an English pattern from the app language; it is the
                // label shown above the pointer while scrolling.
                if (LanguageUtils.isZhCn(getContext())) {
                    //中文格式
                    if (monthZhFormat == null) {
                        monthZhFormat = new SimpleDateFormat("MM月dd日 / HH:mm:ss", Locale.CHINA);
                    }
                    result = monthZhFormat.format(date);
                } else {
                    //EN格式
                    if (enFormat == null) {
                        enFormat = new SimpleDateFormat("MM.dd / HH:mm:ss", Locale.ENGLISH);
                    }
                    result = enFormat.format(date);
                }
                break;
            case DAY:
                if (dayFormat == null) {
                    dayFormat = new SimpleDateFormat("dd HH:mm:ss", Locale.getDefault());
                }
                result = dayFormat.format(date);
                break;
            case HOUR:
                if (hourFormat == null) {
                    hourFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                }
                result = hourFormat.format(date);
                break;
            case MINUTE:
                if (minuteFormat == null) {
                    minuteFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                }
                result = minuteFormat.format(date);
                break;
            case HOUR_MINUTE:
                if (hourMinuteFormat == null) {
                    hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                }
                result = hourMinuteFormat.format(date);
                break;
            default:
                if (fullFormat == null) {
                    fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                }
                result = fullFormat.format(date);
        }
        return result;
    }

    /**
     * Example: a width of 1080 and an item width of 118.75 give ceil(9.09) + 4 = 14 items, so
     * ticks are also drawn just beyond both edges.
     */
    private int getDrawCount() {
        return (int) Math.ceil((getWidth() / getItemWidth())) + 4;
    }

    /**
     * Every redraw request goes through here so the scale mode flag read by onDraw matches the
     * gesture that caused the redraw.
     */
    public void invalidateWithStatue(boolean scaleMode) {
        this.scaleMode = scaleMode;
        invalidate();
        LogUtils.d(TAG, androidx.viewpager.widget.SharedHelpers
                .concat("invalidateWithStatue=", scaleMode));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float diffX = getWidth() / 2f;

        // Shifting by half the width puts the x of getScrollX() at the horizontal centre, which is
        // where the pointer and pointTime sit.
        canvas.translate(diffX, 0);

        if (scaleMode) {
            prevScrollState = ViewState.SCROLL_STATE_IDLE;
            scrollState = ViewState.SCROLL_STATE_IDLE;
            //缩放状态
            LogUtils.d(TAG, "scale mode scaleRate=" + scaleRate);
            // Pinching in to 0.5 goes to the next wider level (index - 1) and pinching out to 2
            // goes to the next narrower one; at either end of the array the rate is still reset to
            // 1 but the level stays.
            if (scaleRate <= 0.5f) {
                scaleRate = 1.0f;
                if (scaleLevelIndex > 0) {
                    scaleLevelIndex--;
                    if (listener != null) {
                        listener.onLevelChanged(scaleLevels, scaleLevelIndex);
                    }
                }
            } else if (scaleRate >= 2.0f) {
                scaleRate = 1.0f;
                if (scaleLevelIndex < scaleLevels.length - 1) {
                    scaleLevelIndex++;
                    if (listener != null) {
                        listener.onLevelChanged(scaleLevels, scaleLevelIndex);
                    }
                }
            }
            drawTicks(pointTime, canvas);
            // Re-anchors drawStartTime so that pointTime stays under the pointer at the new
            // milliseconds-per-pixel, which keeps the zoom centred on the pointer.
            drawStartTime = pointTime - (long) (getScrollX() * getMillisSecondsPerPx());
        } else {
            //触摸，滑动，惯性滑动以及当前不进行缩放的状态统一处理
            LogUtils.d(TAG, "non scale mode");
            // Outside scale mode the scroll offset is what moves the time, and pointTime follows
            // it.
            pointTime = drawStartTime + (long) (getScrollX() * getMillisSecondsPerPx());
            LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime:" + drawStartTime + "--pointTime:" + pointTime + "---getScrollX:" + (long) (getScrollX() * getMillisSecondsPerPx()));
            drawTicks(pointTime, canvas);
            //滑动中跨天时回调
            if (scrollState != ViewState.SCROLL_STATE_IDLE) {
                if (listener != null) {
                    // Compares the calendar day of the previous and current pointer times during
                    // any non-idle state, including programmatic scrolls; forward is true when
                    // time moved later.
                    long lastPoint = startOfDay(this.lastPointTime);
                    long point = startOfDay(pointTime);
                    if (point != lastPoint) {//不同的一天
                        LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime:" + drawStartTime + "----pointTime:" + pointTime + "---lastPointTime:" + this.lastPointTime);
                        //回调新的一天
                        if (pointTime < this.lastPointTime) {
                            listener.onScrollToNewDay(pointTime, false);
                        } else if (pointTime > this.lastPointTime) {
                            listener.onScrollToNewDay(pointTime, true);
                        }
                    }
                }
            }
            // Updated on every non-scale draw, so each day crossing is reported once.
            lastPointTime = pointTime;
        }

        //滑动寻找此时落点下可播放的video event
        long hitEventCostTime = System.currentTimeMillis();
        // Slices are gathered from two view widths' worth of time on each side of the pointer,
        // wider than the visible area.
        long hitStartTime = (long) (pointTime - getWidth() * 2 * (getMillisSecondsPerPx()));

        long hitEndTime = (long) (pointTime + getWidth() * 2 * (getMillisSecondsPerPx()));

        // 60 pixels expressed in ms; bars are never drawn narrower than 60 px, so short groups
        // merge over this span.
        final long remainThreshold = (long) (60 * getMillisSecondsPerPx());
        sliceGroups.clear();
        Iterator<Map.Entry<Long, VideoSliceBean>> it = videoSlices.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, VideoSliceBean> entry = it.next();
            VideoSliceBean bean = entry.getValue();
            long sliceEndTime = bean.getEndTime();
            long sliceStartTime = bean.getStartTime();
            //图形可见区域为范围hitStartTime到hitEndTime判断区域内的slice显示在绘制中显示
            if (sliceEndTime >= hitStartTime) {
                // The break relies on the map's ascending key order also being ascending start
                // time; every slice after this one is taken to start later still.
                if (sliceStartTime > hitEndTime) {
                    //超出可见区域，后续slice无需处理
                    break;
                }
                if (sliceGroups.isEmpty()) {
                    List<VideoSliceBean> sliceBeans = new ArrayList<>();
                    sliceBeans.add(bean);
                    sliceGroups.add(sliceBeans);
                } else {
                    List<VideoSliceBean> videoSliceBeans = sliceGroups.get(sliceGroups.size() - 1);
                    VideoSliceBean newSlice = videoSliceBeans.get(0);
                    VideoSliceBean endSlice = videoSliceBeans.get(videoSliceBeans.size() - 1);
                    // A slice joins the current group if it starts within 10 px of the group's
                    // end. Example: at 90947 ms/px, 10 px is 909470 ms and 60 px is 5456820 ms.
                    long lastTimeStamp = endSlice.getEndTime() + (long) (getMillisSecondsPerPx() * 10);
                    if (endSlice.getEndTime() - newSlice.getStartTime() <= remainThreshold) {
                        //分组时长不足60像素时，按60像素计算合并范围
                        lastTimeStamp = newSlice.getStartTime() + remainThreshold + (long) (getMillisSecondsPerPx() * 10);
                    }
                    if (sliceStartTime < endSlice.getEndTime()) {
                        LogUtils.e(TAG, "find a video startTime small than before video end time  startTime=" + formatToTimeStr(sliceStartTime, TimeUnit.DAY));
                    }
                    // Otherwise a new group (bar) starts with this slice.
                    if (sliceStartTime < lastTimeStamp) {
                        videoSliceBeans.add(bean);
                    } else {
                        List<VideoSliceBean> sliceBeans = new ArrayList<>();
                        sliceBeans.add(bean);
                        sliceGroups.add(sliceBeans);
                    }
                }
            }
        }

        // Recomputed on every draw; it becomes true if the pointer falls on any bar.
        hitEvent = false;
        int[] itemIndex = new int[2];
        if (!sliceGroups.isEmpty()) {
            long liveStartTime = 0L;
            for (List<VideoSliceBean> beans : sliceGroups) {
                RectF rectF = new RectF();
                long endIndex = beans.get(beans.size() - 1).getEndTime();
                long startIndex = beans.get(0).getStartTime();
                float itemWidth = (endIndex - startIndex) / getMillisSecondsPerPx();
                //最小显示宽度60像素
                itemWidth = itemWidth < 60 ? 60 : itemWidth;
                // Offset of the group start from the pointer in pixels, plus the scroll offset
                // because the canvas is scrolled.
                float celPos = (startIndex - pointTime) / getMillisSecondsPerPx();
                float left = celPos + getScrollX();
                rectF.set(left, getHeight() / 2 - 30,
                        left + itemWidth, getHeight() / 2 + 30);
                textPaint.setColor(videoBarColor);
                canvas.drawRoundRect(rectF, 30, 30, textPaint);
                int groupIndex = sliceGroups.indexOf(beans);
                // The "no more video" label is drawn a quarter width to the left of the earliest
                // recorded slice.
                if (groupIndex == 0 && startIndex == firstSliceStartTime) {
                    //第一段视频前显示没有更多视频
                    drawTextButton(left - getWidth() / 4f, getHeight() / 2f, getResources().getString(R.string.sdcard_no_more_video), canvas, false);
                }
                //指针是否落在该段上
                if (getScrollX() <= Math.ceil(left + itemWidth) && getScrollX() >= Math.floor(left)) {
                    // hitEvent is not cleared between groups, so later groups also enter the
                    // liveStartTime block below; liveStartTime == 0 there limits the choice to the
                    // first one.
                    itemIndex[0] = sliceGroups.indexOf(beans);
                    hitEvent = true;
                }
                // Only when a user scroll or fling has just become idle: the playback start is the
                // start of the next slice if the pointer is in a gap, pointTime if it is inside a
                // slice, or the group's last end if it is past every slice.
                if ((prevScrollState == ViewState.SCROLL_STATE_FLING || prevScrollState == ViewState.SCROLL_STATE_SCROLL) && scrollState == ViewState.SCROLL_STATE_IDLE && hitEvent && liveStartTime == 0) {
                    for (int count = 0; count < beans.size(); ++count) {
                        long bStartTime = beans.get(count).getStartTime();
                        long bEndTime = beans.get(count).getEndTime();
                        if (pointTime < bStartTime) {
                            liveStartTime = bStartTime;
                            break;
                        } else if (pointTime <= bEndTime) {
                            liveStartTime = pointTime;
                            break;
                        } else {
                            if (count == beans.size() - 1) {
                                if (itemIndex[0] == sliceGroups.size() - 1) {
                                    // For the last group, playback starts 4 s before the final
                                    // end, or at that slice's start if it is shorter than 4 s.
                                    bEndTime = bEndTime - 1000 * 4;
                                    if (bEndTime < bStartTime) {
                                        liveStartTime = bStartTime;
                                        continue;
                                    }
                                }
                                liveStartTime = bEndTime;
                            }
                        }
                    }
                }
            }
            // The start, end and duration arguments are always 0 here; only pointTime, hitEvent
            // and liveStartTime carry data.
            if (listener != null && (prevScrollState == ViewState.SCROLL_STATE_FLING || prevScrollState == ViewState.SCROLL_STATE_SCROLL) && scrollState == ViewState.SCROLL_STATE_IDLE) {
                listener.onScrollIdle(0, 0, pointTime, 0, hitEvent, liveStartTime);
                LogUtils.e(TAG, "onScrollIdle,pointTime=" + pointTime + ",liveStartTime=" + liveStartTime + ",hitEvent=" + hitEvent + ",pointTime=" + formatToTimeStr(pointTime, TimeUnit.DAY) + ",liveStartTime=" + formatToTimeStr(liveStartTime, TimeUnit.DAY));
                if (hitEvent) {
                    LogUtils.e("hitEventInfo", "groupIndex=" + itemIndex[0] + ",index=" + itemIndex[1]);
                }
            }
        } else {//该时间内附近没有视频录像
            // With no slices near the pointer, idle is still reported, with no hit and a start
            // time of 0.
            if (listener != null && (prevScrollState == ViewState.SCROLL_STATE_FLING || prevScrollState == ViewState.SCROLL_STATE_SCROLL) && scrollState == ViewState.SCROLL_STATE_IDLE) {
                listener.onScrollIdle(0, 0, pointTime, 0, false, (long) 0);
                LogUtils.d(TAG, "onScrollIdle_data_empty,pointTime=" + pointTime + ",liveStartTime=" + 0 + ",hitEvent=" + false + ",pointTime=" + formatToTimeStr(pointTime, TimeUnit.DAY) + ",liveStartTime=" + formatToTimeStr(0, TimeUnit.DAY));
            }
        }
        //在当前时间右侧显示直播提示
        float pointWidth = (Calendar.getInstance().getTimeInMillis() - pointTime) / getMillisSecondsPerPx();
        // Position of the current time; the live label is drawn a quarter width to its right.
        float indexPos = pointWidth + getScrollX();
        drawTextButton(indexPos + getWidth() / 4f, getHeight() / 2f, getResources().getString(R.string.playback_is_living_now), canvas, false);


        LogUtils.e("drawEventCostTime", System.currentTimeMillis() - hitEventCostTime + "");


        textPaint.setColor(pointerColor);
        textPaint.setStrokeWidth(countStep);
        // The pointer line is drawn at getScrollX(), which the translate above puts at the view
        // centre.
        canvas.drawLine(getScrollX(), pointerTop, getScrollX(), getHeight(), textPaint);
        Bitmap bitmap = DrawableUtils.getGradientBitmap(getContext(), R.mipmap.playback_pointer_head, new int[]{pointerColor});
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        canvas.drawBitmap(bitmap, getScrollX() - w / 2, pointerTop - h / 2, textPaint);

        // The time label above the pointer shows during a scroll or fling, or while a finger is
        // down outside scale mode.
        if (scrollState == ViewState.SCROLL_STATE_FLING || scrollState == ViewState.SCROLL_STATE_SCROLL || touching && !scaleMode) {
            String month = formatToTimeStr(pointTime, TimeUnit.MONTH);
            float monthWidth = textPaint.measureText(month);
            //滑动或触摸时在指针上方显示当前时间
            textPaint.setColor(labelBgColor);
            RectF rectF = new RectF();
            rectF.set(getScrollX() - monthWidth / 2 - 30, 20, getScrollX() + monthWidth / 2 + 30, 80);
            canvas.drawRoundRect(rectF, 8, 8, textPaint);

            textPaint.setColor(labelTextColor);
            canvas.drawText(month, getScrollX() - monthWidth / 2, textBaseline, textPaint);
        }
    }


    /**
     * 手动触摸第一次down事件响应
     */
    private boolean touchActive;

    /**
     * Two or more pointers go to the scale detector; single-pointer events go to the gesture
     * detector only while touchActive, so after a pinch the remaining finger does not scroll until
     * a new ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        boolean scaleAction = false;
        if (pointerCount >= 2) {
            scaleAction = scaleDetector.onTouchEvent(event);
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                LogUtils.d("MotionEvent", StringConcatKt.appendInt("ACTION_DOWN", pointerCount));
                touching = true;
                touchActive = true;
                invalidateWithStatue(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidateWithStatue(false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                LogUtils.d("MotionEvent", StringConcatKt.appendInt("ACTION_POINTER_DOWN", pointerCount));
                // A second finger going down turns off single-finger scrolling for the rest of
                // this gesture.
                if (pointerCount == 2) {
                    touchActive = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                LogUtils.d("MotionEvent", StringConcatKt.appendInt("ACTION_POINTER_UP", pointerCount));
                break;
        }
        if (scaleAction) {
            touchActive = false;
            return true;
        }
        if (touchActive && pointerCount == 1) {
            return gestureDetector.onTouchEvent(event);
        }
        return scaleAction;
    }

    /**
     * Example: a width of 1080 and timeTextWidth 70 give (1080 - 60 - 70) / 8 = 118.75 px at
     * scaleRate 1.
     */
    private float getItemWidth() {
        return (getWidth() - 60 - timeTextWidth * 2 / 2) / subdivisions * scaleRate;
    }

    /**
     * Example: level 0 gives 86400000 / 8 = 10800000 ms per item.
     */
    private long getItemDuration() {
        return scaleLevels[scaleLevelIndex] / subdivisions;
    }

    /**
     * The conversion used for every time-to-pixel mapping; with the examples above it is 10800000
     * / 118.75 ≈ 90947 ms per px.
     */
    private float getMillisSecondsPerPx() {
        return getItemDuration() / getItemWidth();
    }

    /**
     * Animates by the pixel distance from pointTime to timeMillis over the scroller's default
     * duration; the SETTING state means that finishing this scroll does not fire onScrollIdle.
     */
    public void scrollToTime(long timeMillis) {
        prevScrollState = ViewState.SCROLL_STATE_IDLE;
        scrollState = ViewState.SCROLL_STATE_SETTING;
        float sX = (timeMillis - pointTime) / getMillisSecondsPerPx();
        scroller.startScroll(getScrollX(), 0, (int) sX, 0);
        invalidateWithStatue(false);
        LogUtils.d(TAG, "scrollToTime:" + formatToTimeStr(timeMillis, TimeUnit.HOUR));
    }

    /**
     * Only the state changes; a scroller that is still running keeps moving the view.
     */
    public void stopScroll() {
        scrollState = ViewState.SCROLL_STATE_IDLE;
    }


    /**
     * Slices keyed so that iteration in onDraw gives ascending start times; it must be set before
     * the first draw or scroll.
     */
    private TreeMap<Long, VideoSliceBean> videoSlices;
    //最早录屏时间
    private long firstSliceStartTime;
    private int videoBarColor = Color.parseColor("#CDCFD3");
    private boolean hitEvent;
    private PlaybackListener listener;
    private long lastPointTime;
    /**
     * While false, setPointTime only stores the time and does not re-anchor drawStartTime or
     * redraw.
     */
    private boolean pointSyncEnabled = true;
    /**
     * Runs after a level change set from outside and re-anchors drawStartTime to the stored
     * pointTime at the new scale.
     */
    private Runnable levelApplyTask = new Runnable() {
        @Override
        public void run() {
            pointSyncEnabled = true;
            setPointTime(pointTime);
        }
    };

    public PlaybackAxisView(Context context) {
        super(context);
        init(null);
    }

    public PlaybackAxisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Reads the pointer colour, anchors drawStartTime at the current time with scroll 0, and
     * builds the scroller, detectors and paint.
     */
    private void init(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.PlaybackAxisView);
        pointerColor = typedArray.getColor(R.styleable.PlaybackAxisView_pointer_color, Color.parseColor("#5AC4A7"));
        typedArray.recycle();
        sliceGroups = new ArrayList<>();
        scaleLevelIndex = 0;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(instance.getTimeInMillis());
        drawStartTime = instance.getTimeInMillis();
        scroller = new OverScroller(getContext());
        scroller.setFriction(0.1f);

        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                LogUtils.d(TAG, "OnScaledetector=" + scaleFactor);
                // A factor of exactly 1 is consumed without a redraw.
                if (scaleFactor == 1) {
                    return true;
                }
                float newScaleRate = scaleRate * scaleFactor;
                //最大量级和最小级别的缩放都不会显示当前缩放
                if (scaleLevelIndex == scaleLevels.length - 1 && newScaleRate > 1f) {
                    scaleRate = 1f;
                } else if (scaleLevelIndex == 0 && newScaleRate < 1f) {
                    scaleRate = 1f;
                } else {
                    scaleRate = newScaleRate;
                }
                invalidateWithStatue(true);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                LogUtils.d(TAG, "onScaleBegin");
                // Fixes pointTime from the current scroll before zooming, so scale mode keeps that
                // time under the pointer.
                pointTime = drawStartTime + (long) (getScrollX() * getMillisSecondsPerPx());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                LogUtils.d(TAG, "onScaleBegin");
            }
        });
        this.gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                LogUtils.d(TAG, "onDown");
                // A finger landing on a running fling stops it, and the state becomes SCROLL so
                // later moves continue from there.
                if (scroller.computeScrollOffset()) {
                    scroller.forceFinished(true);
                    prevScrollState = scrollState;
                    scrollState = ViewState.SCROLL_STATE_SCROLL;
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogUtils.d(TAG, "onFling,e1.x=" + e1.getX() + ",e2.x=" + e2.getX() + ",velocityX=" + velocityX + ",velocityY=" + velocityY);
                // Velocity is negated because the content moves opposite to the finger; the range
                // is unbounded, and computeScroll does the clamping.
                scroller.fling(getScrollX(), 0, -(int) velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                prevScrollState = scrollState;
                scrollState = ViewState.SCROLL_STATE_FLING;
                invalidateWithStatue(false);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                LogUtils.d(TAG, "onScroll,distanceX=" + distanceX + ",distanceY=" + distanceY);
                if (e1.getPointerCount() == 1) {
                    if (distanceX < 0) {
                        // distanceX < 0 moves back in time and is limited to the first slice
                        // start; distanceX > 0 is limited to the current time. With no slices the
                        // backward move is not limited.
                        float max = videoSlices.isEmpty() ? distanceX : (Long.valueOf(firstSliceStartTime) - pointTime) / getMillisSecondsPerPx();
                        if (distanceX < max) {
                            distanceX = max;
                        }
                    } else {
                        long currentCalendar = Calendar.getInstance().getTimeInMillis();
                        float min = (currentCalendar - pointTime) / (getMillisSecondsPerPx());
                        if (distanceX > min) {
                            distanceX = min;
                        }
                    }
                    // Zero duration so the next computeScroll jumps straight to the new offset.
                    scroller.startScroll(getScrollX(), 0, (int) distanceX, 0, 0);
                    if (scrollState == ViewState.SCROLL_STATE_IDLE) {
                        if (listener != null) {
                            listener.onScrollStart();
                        }
                    }
                    prevScrollState = scrollState;
                    scrollState = ViewState.SCROLL_STATE_SCROLL;
                    invalidateWithStatue(false);
                }
                return true;
            }
        };
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(30);
        // Width of a sample label, used to centre tick labels and subtracted from the width in
        // getItemWidth.
        timeTextWidth = textPaint.measureText("00:00");
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float mBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        // Baseline for text centred at y = 50.
        textBaseline = mBaseline + 50;

        if (listener != null) {
            listener.onLevelChanged(scaleLevels, scaleLevelIndex);
        }
    }

    public PlaybackAxisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PlaybackAxisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * The index must be valid for scaleLevels; repeated calls within 100 ms cancel the pending
     * re-anchor, so only the last one is applied.
     */
    public void setScaleLevelIndex(int index) {
        this.scaleLevelIndex = index;
        pointSyncEnabled = false;
        removeCallbacks(levelApplyTask);
        postDelayed(levelApplyTask, 100);
    }

    public PlaybackListener getListener() {
        return listener;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public int getScaleLevelIndex() {
        return scaleLevelIndex;
    }

    /**
     * Callbacks from drawing and scrolling; all are called on the thread that draws the view.
     */
    public interface PlaybackListener {
        // 滚动事件开始滚动
        void onScrollStart();

        // 滚动事件闲置
        void onScrollIdle(long startTime, long endTime, long pointTime, long duration, boolean hitEvent, long liveStartTime);

        // 缩放
        void onScale(float scaleRate, long pointTime);

        // 缩放级别变化
        void onLevelChanged(long[] scaleLevels, int scaleLevelIndex);

        // 绘制每一刻度
        void onDrawItem(int itemStep, long startTime, long endTime, long duration);

        /**
         * pointTime is the new pointer time; forward is true when the crossing was toward later
         * time.
         */
        void onScrollToNewDay(long pointTime, boolean forward);

    }

    // 滑动状态
    private static final class ViewState {
        /**
         * The states a scroll can be in; SETTING marks a programmatic scrollToTime.
         */
        static final int SCROLL_STATE_IDLE = 0;
        static final int SCROLL_STATE_SCROLL = 1;
        static final int SCROLL_STATE_FLING = 2;
        static final int SCROLL_STATE_SETTING = 3;
    }

    public long getPointTime() {
        return pointTime;
    }

    /**
     * When syncing is enabled, moves the timeline so that the given time sits under the pointer at
     * the current scroll offset.
     */
    public void setPointTime(long pointTime) {
        this.pointTime = pointTime;
        LogUtils.d(TAG, "retrieveLocalVideo--onScrollToNewDay--drawStartTime---setPointTime---pointTime:" + this.pointTime);
        if (pointSyncEnabled) {
            drawStartTime = pointTime - (long) (getScrollX() * getMillisSecondsPerPx());
            invalidateWithStatue(false);
        }
        LogUtils.d(TAG, "setPointTime:" + DateLogUtils.formatLogDay(pointTime));
    }

    public long getDrawStartTime() {
        return drawStartTime;
    }

    public void setDrawStartTime(long drawStartTime) {
        this.drawStartTime = drawStartTime;
    }

    public long[] getScaleLevels() {
        return scaleLevels;
    }

    /**
     * The array is replaced as given; scaleLevelIndex must stay below its length.
     */
    public void setScaleLevels(long[] scaleLevels) {
        this.scaleLevels = scaleLevels;
    }

    /**
     * The map is stored as given and read on each onDraw.
     */
    public void setData(TreeMap<Long, VideoSliceBean> treeMap) {
        this.videoSlices = treeMap;
    }

    public TreeMap<Long, VideoSliceBean> getData() {
        return videoSlices;
    }

    public long getFirstSliceStartTime() {
        return firstSliceStartTime;
    }

    /**
     * Sets the lower bound for scrolling and flinging and where the "no more video" label appears.
     */
    public void setFirstSlice(long tmpFirstSlice) {
        this.firstSliceStartTime = tmpFirstSlice;
    }

    public boolean isHitEvent() {
        return hitEvent;
    }

    public void setScaleMode(boolean mode) {
        this.scaleMode = mode;
    }

}
