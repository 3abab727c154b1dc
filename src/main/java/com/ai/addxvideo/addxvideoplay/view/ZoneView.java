/*
 * Draws a set of polygon zones over the view, each filled with its own colour and then outlined in
 * its border colour. Zone points are stored as fractions of the view size and are scaled to pixels
 * at draw time, so the zones follow any resize. setZones copies the caller's list into the view's
 * own list and redraws; getZones returns that internal list itself.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

public class ZoneView extends View {

    /**
     * Replaced by init in every constructor; setZones and getZones share this one instance.
     */
    private ArrayList<ZoneInfo> zones = new ArrayList<>();
    private Paint paint;

    public ZoneView(Context context) {
        super(context);
        init();
    }

    public ZoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        zones = new ArrayList<>();
        paint = new Paint();
        // The colour and style set here are overwritten for each zone in onDraw; only the 3 px
        // stroke width persists.
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // 设置线宽
        paint.setStrokeWidth(3);
        // 设置为空心
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ZoneInfo zoneInfo : zones) {
            int zoneColor = zoneInfo.getZoneBorderColor();
            ZonePoint[] points = zoneInfo.getZonePoints();
            // Zones without points are skipped, not drawn.
            if (points == null || points.length == 0) {
                continue;
            }
            Path path = new Path();
            // 坐标点从宽高比例转换成控件宽高
            path.moveTo(points[0].x * getWidth(), points[0].y * getHeight());
            for (ZonePoint point : points) {
                path.lineTo(point.x * getWidth(), point.y * getHeight());
            }
            // 封闭曲线
            path.close();
            paint.setColor(zoneInfo.getZoneFillColor());
            // 设置为填充
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);

            // 绘制边框
            paint.setColor(zoneColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setZones(List<ZoneInfo> zones) {
        // Passing the view's own list back skips clear, which would otherwise empty that list
        // before addAll read from it; a redraw happens in both cases.
        if (zones != this.zones) {
            this.zones.clear();
            this.zones.addAll(zones);
        }
        invalidate();
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear only after the next
     * invalidate.
     */
    public List<ZoneInfo> getZones() {
        return zones;
    }

    public static final class ZoneInfo {
        /**
         * Stays at -1000 until setZoneId is called.
         */
        private int zoneId = -1000;
        private String zoneName;
        private int borderColor;
        private int fillColor;
        private ZonePoint[] zonePoints;

        public int getZoneBorderColor() {
            return borderColor;
        }

        public int getZoneFillColor() {
            return fillColor;
        }

        public int getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public ZonePoint[] getZonePoints() {
            return zonePoints;
        }

        public void setZoneBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setZoneFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public void setZonePoints(ZonePoint[] zonePoints) {
            this.zonePoints = zonePoints;
        }
    }

    public static final class ZonePoint {
        /**
         * Fraction of the view width, and y below is a fraction of its height, expected in the
         * range 0 to 1 to stay inside the view.
         */
        public float x;
        public float y;

        public void set(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
