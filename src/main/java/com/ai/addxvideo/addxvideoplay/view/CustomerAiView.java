/*
 * Lets the user view and edit one polygon zone whose vertices are stored as fractions of the
 * view's width and height. onDraw scales the points to pixels, fills and outlines the polygon in
 * the zone's colours, draws a round dot at each vertex and keeps the built path in zonePath.
 * onTouchEvent uses that path on ACTION_DOWN to choose between dragging one vertex (touchMode 1)
 * and moving the whole zone (touchMode 2). On each ACTION_MOVE it edits the ZonePoint objects in
 * place and redraws. A vertex drag is undone when either edge touching it would cross another
 * edge, and a whole-zone move is clamped so no vertex leaves the view.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZoneInfo;
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZonePoint;

public class CustomerAiView extends View {
    /**
     * Half the side of the square hit box around each vertex, in pixels, and twice the stroke
     * width that sets the dot diameter: 60 gives a 120 px square and a 30 px dot.
     */
    private final float touchRadius = 60;
    private Paint pointPaint;
    private Paint zonePaint;
    /**
     * Rebuilt on every draw and reused by onTouchEvent for the inside-the-zone test, so that test
     * sees the shape from the last draw.
     */
    private Path zonePath = new Path();
    private ZoneInfo zone;
    /**
     * Set on any ACTION_MOVE the view receives, even when a vertex move is rejected, and cleared
     * only by setZone.
     */
    private boolean changed = false;

    /**
     * Index of the vertex grabbed on ACTION_DOWN, or -1; ACTION_MOVE reads it only while touchMode
     * is 1.
     */
    private int selectedPointIndex = -1;
    // 1 = dragging a single point, 2 = moving the whole zone
    private int touchMode = -1;
    /**
     * Pixel position of the previous touch event; whole-zone moves apply the difference from it.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Vertices with the smallest and largest x and y, found on the first move of a whole-zone drag
     * and cleared on ACTION_DOWN; a shift moves all points equally, so they stay the extremes for
     * the rest of the gesture.
     */
    private ZonePoint minXPoint;
    private ZonePoint maxXPoint;
    private ZonePoint minYPoint;
    private ZonePoint maxYPoint;

    /**
     * pointPaint's round cap and 30 px stroke make drawPoint render filled dots; zonePaint's style
     * and colour are reset for each pass in onDraw.
     */
    private void initPaints() {
        pointPaint = new Paint();
        pointPaint.setColor(Color.RED);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setStrokeWidth(touchRadius / 2);
        pointPaint.setStyle(Paint.Style.FILL);

        zonePaint = new Paint();
        zonePaint.setColor(Color.WHITE);
        zonePaint.setAntiAlias(true);
        zonePaint.setStrokeWidth(3);
    }

    public CustomerAiView(Context context) {
        super(context);
        initPaints();
    }

    public CustomerAiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CustomerAiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomerAiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (zone != null) {
            ZonePoint[] zonePoints = zone.getZonePoints();
            if (zonePoints != null && zonePoints.length != 0) {
                zonePath.reset();

                // Coordinates are fractions, so each is scaled by the current size: x 0.25 in an
                // 800 px wide view lands at 200 px.
                zonePath.moveTo(zonePoints[0].x * getWidth(), zonePoints[0].y * getHeight());
                for (ZonePoint p : zonePoints) {
                    zonePath.lineTo(p.x * getWidth(), p.y * getHeight());
                }
                // Joins the last vertex back to the first so fill and border form a closed
                // polygon.
                zonePath.close();

                // The same path is painted twice, first filled, then stroked 3 px wide in the
                // border colour over the fill.
                zonePaint.setStyle(Paint.Style.FILL);
                zonePaint.setColor(zone.getZoneFillColor());
                canvas.drawPath(zonePath, zonePaint);

                zonePaint.setStyle(Paint.Style.STROKE);
                zonePaint.setColor(zone.getZoneBorderColor());
                canvas.drawPath(zonePath, zonePaint);
            }
        }

        // Vertex dots use the border colour and are drawn after the polygon so they sit on top.
        if (zone != null && zone.getZonePoints() != null) {
            pointPaint.setColor(zone.getZoneBorderColor());
            for (ZonePoint p : zone.getZonePoints()) {
                canvas.drawPoint(p.x * getWidth(), p.y * getHeight(), pointPaint);
            }
        }
    }

    /**
     * Pair of vertex references; onTouchEvent compares them by identity to skip edges that share a
     * vertex.
     */
    private static final class Segment {
        ZonePoint start;
        ZonePoint end;

        public Segment(ZonePoint start, ZonePoint end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Returns true when segment p1-p2 and segment p3-p4 share a point. A meeting is ruled out when
     * the bounding boxes are apart on either axis, or when either segment's endpoints lie strictly
     * on one side of the line through the other, seen from the sign of a product of two cross
     * products. Comparisons are strict, so touching ends count as intersecting. Example:
     * (0,0)-(2,2) and (0,2)-(2,0) give products of -16 in both tests and return true.
     */
    public static boolean intersection(float p1_x, float p1_y,
                                       float p2_x, float p2_y,
                                       float p3_x, float p3_y,
                                       float p4_x, float p4_y) {
        return
                (
                        Math.max(p1_x, p2_x) < Math.min(p3_x, p4_x) ||
                        Math.max(p1_y, p2_y) < Math.min(p3_y, p4_y) ||
                        Math.max(p3_x, p4_x) < Math.min(p1_x, p2_x) ||
                        Math.max(p3_y, p4_y) < Math.min(p1_y, p2_y) ||
                        ((p2_x - p3_x) * (p4_y - p3_y) - (p2_y - p3_y) * (p4_x - p3_x)) * ((p1_x - p3_x) * (p4_y - p3_y) - (p1_y - p3_y) * (p4_x - p3_x)) > 0 ||
                        ((p4_x - p1_x) * (p2_y - p1_y) - (p4_y - p1_y) * (p2_x - p1_x)) * ((p3_x - p1_x) * (p2_y - p1_y) - (p3_y - p1_y) * (p2_x - p1_x)) > 0) == false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a zone the view acts like a plain View.
        if(zone == null)
            return super.onTouchEvent(event);
        ZonePoint[] points = zone.getZonePoints();

        switch (event.getAction()) {
            // Only the grabbed index is cleared; touchMode stays until the next ACTION_DOWN resets
            // it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedPointIndex = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                selectedPointIndex = -1;
                touchMode = -1;
                minXPoint = null;
                maxXPoint = null;
                minYPoint = null;
                maxYPoint = null;
                // Recorded so the first ACTION_MOVE of a whole-zone drag measures its shift from
                // the finger-down point.
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // Vertices are tried in array order and the first hit box holding the touch wins,
                // so where boxes overlap the lower index is grabbed; vertex hits take priority
                // over the inside-zone test.
                for (int i = 0; i < points.length; i++) {
                    if (checkTouchPointer(points[i], touchRadius, event.getX(), event.getY())) {
                        selectedPointIndex = i;
                        touchMode = 1;
                        // Returning true claims the gesture so later move and up events reach this
                        // view.
                        return true;
                    }
                }
                RectF bounds = new RectF();
                zonePath.computeBounds(bounds, true);

                Region r = new Region();
                // The region is the last drawn path clipped to its bounding box, tested at the
                // touch position truncated to whole pixels.
                r.setPath(zonePath, new Region((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));

                if(r.contains((int)event.getX(), (int)event.getY())) {
                    touchMode = 2;
                    return true;
                }
                // A touch outside every hit box and outside the polygon falls through to return
                // false, so this view does not take the gesture.
                break;
            case MotionEvent.ACTION_MOVE:
                changed = true;
                if (touchMode == 1) {
                    // The finger position is clamped to the view, e.g. x -15 becomes 0 and x 1100
                    // in a 1000 px view becomes 1000, so the vertex stays within fractions 0 to 1.
                    ZonePoint selectedPoint = points[selectedPointIndex];
                    float x = event.getX();
                    float y = event.getY();
                    if (event.getX() < 0) {
                        x = 0;
                    } else if (event.getX() > getWidth()) {
                        x = getWidth();
                    }
                    if (event.getY() < 0) {
                        y = 0;
                    } else if (event.getY() > getHeight()) {
                        y = getHeight();
                    }

                    boolean crossed = false;

                    // The new position is written into the array first so the edge checks see the
                    // moved vertex; oldPoint keeps the previous fractions for undoing.
                    int oldPosSel = selectedPointIndex;
                    ZonePoint oldPoint = new ZonePoint();
                    ZonePoint[] zp = zone.getZonePoints();
                    oldPoint.set(zp[oldPosSel].x, zp[oldPosSel].y);
                    zp[oldPosSel].x = x / getWidth();
                    zp[oldPosSel].y = y / getHeight();

                    // Neighbours wrap around the ends: with 5 vertices, dragging index 0 uses 4
                    // and 1, dragging index 4 uses 3 and 0.
                    int start = oldPosSel - 1, end = oldPosSel + 1;
                    start = start < 0 ? zp.length - 1 : start;
                    end = end >= zp.length ? 0 : end;
                    ZonePoint startPoint = zp[start];
                    ZonePoint endPoint = zp[end];

                    // reject the move if either edge touching the dragged point crosses another edge
                    Segment sa = new Segment(startPoint, zp[oldPosSel]), sb = new Segment(zp[oldPosSel], endPoint);
                    // Walks every edge including the closing one; the identity skips drop sa
                    // itself, sb and the edge ending at the previous neighbour, which share a
                    // vertex with sa and would always report a meeting. In a triangle every edge
                    // is skipped, so a triangle vertex moves freely.
                    for (int i = 0; i < zp.length; i++) {
                        int nextIdx = i == zp.length - 1 ? 0 : i + 1;
                        Segment s = new Segment(zp[i], zp[nextIdx]);
                        if (s.start == sa.start || s.start == sa.end || s.end == sa.start) {
                            continue;
                        }

                        if (intersection(
                                sa.start.x * getWidth(),
                                sa.start.y * getHeight(),
                                sa.end.x * getWidth(),
                                sa.end.y * getHeight(),
                                s.start.x * getWidth(),
                                s.start.y * getHeight(),
                                s.end.x * getWidth(),
                                s.end.y * getHeight())) {
                            crossed = true;
                            zp[oldPosSel].x = oldPoint.x;
                            zp[oldPosSel].y = oldPoint.y;
                            break;
                        }
                    }

                    // sb is checked only when sa passed; its skips drop sb, sa and the edge
                    // starting at the next neighbour.
                    if (!crossed) {
                        for (int i = 0; i < zp.length; i++) {
                            int nextIdx = i == zp.length - 1 ? 0 : i + 1;
                            Segment s = new Segment(zp[i], zp[nextIdx]);
                            if (s.start == sb.start || s.start == sb.end || s.end == sb.start) {
                                continue;
                            }

                            // Tested in fractions rather than pixels; the result matches, since
                            // scaling x and y by positive factors keeps the box comparisons and
                            // the signs of the cross products.
                            if (intersection(
                                    sb.start.x,
                                    sb.start.y,
                                    sb.end.x,
                                    sb.end.y,
                                    s.start.x,
                                    s.start.y,
                                    s.end.x,
                                    s.end.y)) {
                                crossed = true;
                                zp[oldPosSel].x = oldPoint.x;
                                zp[oldPosSel].y = oldPoint.y;
                                break;
                            }
                        }
                    }

                    // On success the clamped position is written through selectedPoint; on failure
                    // the array already holds the restored values.
                    if (!crossed) {
                        selectedPoint.set(x / getWidth(), y / getHeight());
                    }
                } else if (touchMode == 2) {
                    // Extremes are found once per gesture, since minXPoint is null only after
                    // ACTION_DOWN.
                    if(minXPoint == null) {
                        minXPoint = points[0];
                        maxXPoint = minXPoint;
                        minYPoint = minXPoint;
                        maxYPoint = minXPoint;

                        for(ZonePoint p : points) {
                            if(p.x < minXPoint.x)
                                minXPoint = p;
                            if(p.x > maxXPoint.x)
                                maxXPoint = p;
                            if(p.y < minYPoint.y)
                                minYPoint = p;
                            if(p.y > maxYPoint.y)
                                maxYPoint = p;
                        }
                    }
                    float movedX = event.getX() - lastTouchX;
                    float movedY = event.getY() - lastTouchY;
                    // Each clamp stops an extreme vertex at a view edge: in a 1000 px wide view
                    // with the leftmost vertex at 0.05 (50 px), a shift of -80 becomes -50 and the
                    // zone stops flush left.
                    if(minXPoint.x * getWidth() + movedX < 0)
                        movedX = -(minXPoint.x * getWidth());
                    if(maxXPoint.x * getWidth() + movedX > getWidth())
                        movedX = getWidth() - (maxXPoint.x * getWidth());
                    if(minYPoint.y * getHeight() + movedY < 0)
                        movedY = -(minYPoint.y * getHeight());
                    if(maxYPoint.y * getHeight() + movedY > getHeight())
                        movedY = getHeight() - (maxYPoint.y * getHeight());
                    // The pixel shift is turned back into fractions and added to every vertex,
                    // keeping the shape.
                    for(ZonePoint p : points) {
                        p.x += (movedX / getWidth());
                        p.y += (movedY / getHeight());
                    }
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }

                // Redraws on every move, which also rebuilds zonePath for the next ACTION_DOWN.
                invalidate();
                break;
            default:
                // Other actions, such as a second pointer going down, are not handled.
                return false;
        }
        return false;
    }

    /**
     * Hit test with a square of side 2 × pressedRange centred on the vertex's pixel position;
     * RectF.contains includes the left and top edges but not the right and bottom ones.
     */
    public boolean checkTouchPointer(ZonePoint zonePoint, float pressedRange, float eventX, float eventY) {
        RectF rect = new RectF();
        rect.set(
                zonePoint.x * getWidth() - pressedRange,
                zonePoint.y * getHeight() - pressedRange,
                zonePoint.x * getWidth() + pressedRange,
                zonePoint.y * getHeight() + pressedRange
        );
        return rect.contains(eventX, eventY);
    }

    /**
     * Clears changed so isChanged reports only edits to the new zone, whose ZonePoint objects from
     * getZonePoints are edited in place.
     */
    public void setZone(ZoneInfo zone) {
        this.zone = zone;
        changed = false;
        invalidate();
    }

    public ZoneInfo getZone() {
        return zone;
    }

    /**
     * True once a move event arrived after the last setZone, even if the vertex move was rejected
     * or the zone did not shift.
     */
    public boolean isChanged() {
        return changed;
    }
}
