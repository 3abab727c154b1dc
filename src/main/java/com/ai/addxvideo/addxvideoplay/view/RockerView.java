/*
 * Draws an on-screen direction control and reports its direction to a RockerListener, in one of
 * two modes chosen by the rockerMode attribute. In mode 0 a draggable knob moves inside a circular
 * area, and touch moves turn its offset from the centre into x and y values between -1 and 1, with
 * up positive. In any other mode the view is split into four quarter-ring regions, and pressing
 * one yields a fixed unit vector for up, right, down or left. In both modes an accepted down calls
 * onRockerStartTouch and posts positionTicker, which calls updateRockerPosition and
 * onRockerPositionChange every pollInterval milliseconds until up or cancel removes it or
 * canRotate turns false. onSizeChanged must run before drawing or touch, since it builds the
 * centres, radii, rectangles and regions that onDraw and onTouchEvent read.
 */
package com.ai.addxvideo.addxvideoplay.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.DensityUtils;
import com.ai.addxvideo.R;
import com.airbnb.lottie.SimpleColorFilter;

import java.util.ArrayList;

public class RockerView extends View {

    /**
     * Side used for any dimension that is not given with an exact MeasureSpec.
     */
    private static final int DEFAULT_SIZE = DensityUtils.dp2px(150f);
    private static final float STROKE_WIDTH = DensityUtils.dp2px(0.5f);
    /**
     * Radius of the central disc cut out of every direction region in the four-region mode, so
     * pressing the middle selects no direction.
     */
    private static final float ARROW_RADIUS = DensityUtils.dp2px(30f);
    /**
     * Vertical fill shader for unpressed regions; created only when both bgStartColor and
     * bgEndColor are non-zero, otherwise null so regions use the flat buttonModeBgColor.
     */
    private LinearGradient gradient;
    private Drawable buttonDrawable;

    /**
     * Four-region mode only: hit and draw regions in the order top, right, down, left, so list
     * index i matches activeRegion i + 1. Rebuilt on every size change.
     */
    private ArrayList<Region> regions;

    private Paint paint;
    private Paint rockerPaint;
    private RockerListener listener;

    private Bitmap areaBitmap;
    private Bitmap rockerBitmap;

    private Bitmap disabledBitmap;

    /**
     * Mode 0: areaCenter is the view centre; rockerCenter is where the knob is drawn and is
     * replaced on each move.
     */
    private Point areaCenter;
    private Point rockerCenter;

    private SimpleColorFilter arrowTintFilter;

    private int areaColor;
    private int rockerColor;

    /**
     * areaRadius is half the shorter side. rockerRadius is set from rockerRadiusRatio only while
     * it is still zero, so it keeps the value from the first size change.
     */
    private int areaRadius;
    private int rockerRadius;

    private float rockerRadiusRatio;
    private float areaRadiusRatio;
    /**
     * Knob offset from the centre divided by the free travel distance, so each lies in -1..1 with
     * y positive upward.
     */
    private float moveX;
    private float moveY;
    private Rect areaDstRect;
    private Rect rockerDstRect;
    private Rect areaSrcRect;
    private Rect rockerSrcRect;
    /**
     * Values handed to the listener: moveX and moveY after a 0.2 dead zone in mode 0, or a unit
     * vector in the four-region mode.
     */
    private float rockerPositionX;
    private float rockerPositionY;
    private int bgStartColor;
    private int bgEndColor;
    /**
     * Codes chosen in the constructor that select how onDraw paints the area: 0 bitmap, 1 solid
     * colour, 2 gradient rendered to a bitmap, 3 none, drawn as a grey circle. The knob uses 4, 5,
     * 6 and 7 the same way, with a red circle for 7.
     */
    private int areaBackgroundType = 3;
    private int rockerBackgroundType = 7;
    /**
     * 上报回调间隔时间 default= 200
     */
    private long pollInterval = 200;

    private boolean canRotate = true;


    /**
     * 0 selects the draggable knob, any other value the four-region mode. The constructor
     * overwrites this default with the attribute, whose own default is 1.
     */
    private int rockerMode = 0;
    /**
     * 左右上下区域 过渡颜色 stroke
     */
    private int buttonModeStrokeColor = 0;

    private int buttonModeBgColor = 0, buttonModeTouchColor = 0;
    /**
     * 中心圈圈颜色
     */
    private int buttonModeCircleColor;
    /**
     * Four-region mode: view bounds inset by twice STROKE_WIDTH so outlines are not clipped; also
     * the bounds of buttonDrawable and of the centre ring.
     */
    Rect boundsRect = new Rect();
    /**
     * 当前触摸的方向
     * 1、上
     * 2、右
     * 3、下
     * 4、左
     */
    int activeRegion = 0;


    /**
     * Reads the styled attributes once. Mode 0 sorts the area and knob drawables into the
     * background type codes and reads the two radius ratios; other modes keep the area drawable as
     * the arrow image and read the region colours. Sizes are unknown here, so radii and regions
     * wait for onSizeChanged.
     */
    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        rockerMode = attributes.getInt(R.styleable.RockerView_rockerMode, 1);
        Drawable drawable = attributes.getDrawable(R.styleable.RockerView_areaBackground);
        if (rockerMode == 0) {
            // Mode 0 needs disableForeground to be a bitmap drawable; it is drawn whenever
            // canRotate is false.
            disabledBitmap = ((BitmapDrawable) attributes.getDrawable(R.styleable.RockerView_disableForeground)).getBitmap();
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    areaBitmap = ((BitmapDrawable) drawable).getBitmap();
                    areaBackgroundType = 0;
                } else if (drawable instanceof GradientDrawable) {
                    areaBitmap = drawableToBitmap(drawable);
                    areaBackgroundType = 2;
                } else if (drawable instanceof ColorDrawable) {
                    areaColor = ((ColorDrawable) drawable).getColor();
                    areaBackgroundType = 1;
                } else {
                    areaBackgroundType = 3;
                }
            } else {
                areaBackgroundType = 3;
            }
            Drawable rockerDrawable = attributes.getDrawable(R.styleable.RockerView_rockerBackground);
            if (rockerDrawable != null) {
                if (rockerDrawable instanceof BitmapDrawable) {
                    rockerBitmap = ((BitmapDrawable) rockerDrawable).getBitmap();
                    rockerBackgroundType = 4;
                } else if (rockerDrawable instanceof GradientDrawable) {
                    rockerBitmap = drawableToBitmap(rockerDrawable);
                    rockerBackgroundType = 6;
                } else if (rockerDrawable instanceof ColorDrawable) {
                    rockerColor = ((ColorDrawable) rockerDrawable).getColor();
                    rockerBackgroundType = 5;
                } else {
                    rockerBackgroundType = 7;
                }
            } else {
                rockerBackgroundType = 7;
            }

            LogUtils.d("RockerView", "initAttribute: mAreaBackground = " + drawable + "   mRockerBackground = " + rockerDrawable + "  mRockerRadius = " + rockerRadius);
            // With the defaults the drawn area bitmap spans two thirds of areaRadius and the knob
            // radius is three sevenths of it.
            areaRadiusRatio = attributes.getFloat(R.styleable.RockerView_areaRadiusRatio, 0.6666667f);
            rockerRadiusRatio = attributes.getFloat(R.styleable.RockerView_rockerRadiusRatio, 0.42857143f);
        } else {
            this.buttonDrawable = drawable;
            buttonModeStrokeColor = attributes.getColor(R.styleable.RockerView_buttonModeStrokeColor, Color.GRAY);
            buttonModeBgColor = attributes.getColor(R.styleable.RockerView_buttonModeBgColor, Color.GRAY);
            buttonModeTouchColor = attributes.getColor(R.styleable.RockerView_buttonModeTouchColor, Color.GRAY);
            buttonModeCircleColor = attributes.getColor(R.styleable.RockerView_buttonModeCircleColor, 0);
            bgStartColor = attributes.getColor(R.styleable.RockerView_bgStartColor, 0);
            bgEndColor = attributes.getColor(R.styleable.RockerView_bgEndColor, 0);
            int arrotTintColor = attributes.getColor(R.styleable.RockerView_arrotTint, 0);
            // A zero tint leaves arrowTintFilter null, and setColorFilter(null) in onDraw then
            // draws the arrows untinted.
            if (arrotTintColor != 0) {
                arrowTintFilter = new SimpleColorFilter(arrotTintColor);
            }

        }
        // recycle hands the TypedArray back to the system, so nothing may be read from it after
        // this.
        attributes.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);

        rockerPaint = new Paint();
        rockerPaint.setAntiAlias(true);

        areaCenter = new Point();
        rockerCenter = new Point();
    }


    /**
     * Callbacks arrive in order: onRockerStartTouch on an accepted down, onRockerPositionChange
     * each poll interval while the finger is held, onRockerEndTouch on up or cancel. All run on
     * the UI thread, since the ticker is posted to this view.
     */
    public interface RockerListener {
        void onRockerPositionChange(float x, float y);

        void onRockerStartTouch(boolean canRotate);

        void onRockerEndTouch();
    }


    /**
     * Runs once straight after the down, then reposts itself every pollInterval. It stops
     * reposting when the listener is null or canRotate is false, and removeCallbacks on up or
     * cancel drops any pending run.
     */
    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (listener != null && canRotate) {
                updateRockerPosition(RockerView.this);
                listener.onRockerPositionChange(rockerPositionX, rockerPositionY);
                postDelayed(this, pollInterval);
            }
        }
    };

    /**
     * Only stores the offsets; the ticker reads them on its next run, so nothing is reported from
     * here.
     */
    private void setMove(float x, float y) {
        this.moveX = x;
        this.moveY = y;
        LogUtils.df("RockerView", "MOVE  X : %s  Y : %s", x, y);
    }


    /**
     * Turns the stored touch state into the reported values. Mode 0 example: moveX 0.15 and moveY
     * -0.6 give (0, -0.6), because an axis within 0.2 of zero snaps to 0. Other modes ignore the
     * move values and map activeRegion 1 to 4 to up (0, 1), right (1, 0), down (0, -1) and left
     * (-1, 0); 0 gives (0, 0).
     */
    static void updateRockerPosition(RockerView view) {
        if (view.rockerMode == 0) {
            view.rockerPositionX = view.moveX;
            view.rockerPositionY = view.moveY;
            if (Math.abs(view.rockerPositionX) <= 0.2f) {
                view.rockerPositionX = 0f;
            }
            // moveY and rockerPositionY are equal at this point, so testing either gives the same
            // result.
            if (Math.abs(view.moveY) <= 0.2f) {
                view.rockerPositionY = 0f;
            }
        } else {
            switch (view.activeRegion) {
                case 1:
                    view.rockerPositionX = 0;
                    view.rockerPositionY = 1;
                    break;
                case 2:
                    view.rockerPositionX = 1;
                    view.rockerPositionY = 0;
                    break;
                case 3:
                    view.rockerPositionX = 0;
                    view.rockerPositionY = -1;
                    break;
                case 4:
                    view.rockerPositionX = -1;
                    view.rockerPositionY = 0;
                    break;
                default:
                    view.rockerPositionX = 0;
                    view.rockerPositionY = 0;
                    break;
            }
        }
        LogUtils.d("RockerView", "MOVE result x = " + view.moveX + " > " + view.rockerPositionX + "   ,  y =" + view.moveY + " > " + view.rockerPositionY);

    }

    /**
     * Renders a non-bitmap drawable at its intrinsic size; both sizes must be positive or
     * createBitmap throws. A drawable reported as fully opaque gets the 16-bit RGB_565 format with
     * no alpha, any other opacity keeps ARGB_8888.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);                      // 把 drawable 内容画到画布中
        return bitmap;
    }

    /**
     * Builds one direction region: a 90 degree wedge from the centre of boundsRect sweeping
     * clockwise on screen from startAngle, where 0 points right and -90 up, minus the same wedge
     * of arrowRect so the central disc belongs to no region. For example -135 covers -135 to -45,
     * the top quarter. The path becomes a Region clipped to the whole view, so contains and
     * getBoundaryPath work in view pixels.
     */
    private Region createArcRegion(RectF rect, RectF arcBounds, RectF arrowRect, int startAngle) {
        Path path = new Path();
        path.moveTo(boundsRect.centerX(), boundsRect.centerY());
        path.arcTo(arcBounds, startAngle, 90);
        path.close();
        Path arrowPath = new Path();
        arrowPath.moveTo(boundsRect.centerX(), boundsRect.centerY());
        arrowPath.arcTo(arrowRect, startAngle, 90);
        arrowPath.close();
        path.op(arrowPath, Path.Op.DIFFERENCE);
        Region region = new Region();
        region.setPath(path, new Region(0, 0, (int) rect.right, (int) rect.bottom));
        return region;
    }

    /**
     * Mode 0 with canRotate paints the area and then the knob centred on rockerCenter; mode 0
     * without canRotate paints only disabledBitmap. Other modes paint each region, the optional
     * centre ring and the arrow drawable on top.
     */
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rockerMode == 0) {
            if (canRotate) {
                if (areaBackgroundType == 0 || 2 == areaBackgroundType) {
                    if (areaSrcRect == null) {
                        areaSrcRect = new Rect(0, 0, areaBitmap.getWidth(), areaBitmap.getHeight());
                    } else {
                        areaSrcRect.set(0, 0, areaBitmap.getWidth(), areaBitmap.getHeight());
                    }
                    if (areaDstRect == null) {
                        // Bitmap areas are drawn at areaRadius * areaRadiusRatio while colour
                        // circles use the full areaRadius; for example areaRadius 150 gives a
                        // 200-pixel square against a 300-pixel circle.
                        int r = (int) (areaRadius * areaRadiusRatio);
                        areaDstRect = new Rect(areaCenter.x - r, areaCenter.y - r, areaCenter.x + r, areaCenter.y + r);
                    } else {
                        int r = (int) (areaRadius * areaRadiusRatio);
                        areaDstRect.set(areaCenter.x - r, areaCenter.y - r, areaCenter.x + r, areaCenter.y + r);
                    }
                    canvas.drawBitmap(areaBitmap, areaSrcRect, areaDstRect, paint);
                } else if (1 == areaBackgroundType) {
                    paint.setColor(areaColor);
                    canvas.drawCircle(areaCenter.x, areaCenter.y, areaRadius, paint);
                } else {
                    paint.setColor(Color.GRAY);
                    canvas.drawCircle(areaCenter.x, areaCenter.y, areaRadius, paint);
                }

                if (4 == rockerBackgroundType || 6 == rockerBackgroundType) {
                    // The knob source rectangle is measured once from the first bitmap and then
                    // reused.
                    if (rockerSrcRect == null) {
                        rockerSrcRect = new Rect(0, 0, rockerBitmap.getWidth(), rockerBitmap.getHeight());
                    }
                    if (rockerDstRect == null) {
                        rockerDstRect = new Rect(rockerCenter.x - rockerRadius, rockerCenter.y - rockerRadius, rockerCenter.x + rockerRadius, rockerCenter.y + rockerRadius);
                    } else {
                        rockerDstRect.set(rockerCenter.x - rockerRadius, rockerCenter.y - rockerRadius, rockerCenter.x + rockerRadius, rockerCenter.y + rockerRadius);
                    }
                    canvas.drawBitmap(rockerBitmap, rockerSrcRect, rockerDstRect, rockerPaint);
                } else if (5 == rockerBackgroundType) {
                    rockerPaint.setColor(rockerColor);
                    canvas.drawCircle(rockerCenter.x, rockerCenter.y, rockerRadius, rockerPaint);
                } else {
                    rockerPaint.setColor(Color.RED);
                    canvas.drawCircle(rockerCenter.x, rockerCenter.y, rockerRadius, rockerPaint);
                }
            } else {
                if (areaSrcRect == null) {
                    Bitmap srcBitmap = areaBitmap != null ? areaBitmap : disabledBitmap;
                    areaSrcRect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
                }
                if (areaDstRect == null) {
                    int r = (int) (areaRadius * areaRadiusRatio);
                    areaDstRect = new Rect(areaCenter.x - r, areaCenter.y - r, areaCenter.x + r, areaCenter.y + r);
                }
                // The disabled image is drawn into the same rectangle as the area bitmap, using a
                // source rectangle measured from areaBitmap when there is one, else from disabledBitmap.
                canvas.drawBitmap(disabledBitmap, areaSrcRect, areaDstRect, paint);
            }
        } else {

            float strokeWidth = STROKE_WIDTH;
            if (regions != null) {
                for (int i = 0; i < regions.size(); i++) {
                    Region region = regions.get(i);
                    //上 右 下 左
                    if (activeRegion - 1 == i) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(buttonModeTouchColor);
                        canvas.drawPath(region.getBoundaryPath(), paint);
                    } else {
                        // When gradient is set, the shader replaces the flat colour for the fill;
                        // clearing it afterwards keeps the outlines and the ring in plain colour.
                        paint.setShader(gradient);
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(buttonModeBgColor);
                        canvas.drawPath(region.getBoundaryPath(), paint);
                        paint.setShader(null);
                    }
                    // Every region gets an outline in the stroke colour, pressed or not.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(buttonModeStrokeColor);
                    canvas.drawPath(region.getBoundaryPath(), paint);
                }
            }
            // Zero means no ring. After the region loop the paint is still in stroke style, so
            // this draws an outline of twice the stroke width at the edge of boundsRect.
            if (buttonModeCircleColor != 0) {
                paint.setColor(buttonModeCircleColor);
                paint.setStrokeWidth(strokeWidth * 2);
                canvas.drawCircle(boundsRect.centerX(), boundsRect.centerY(), (float) boundsRect.width() / 2, paint);
            }
            // Arrows are drawn last so they sit over the regions; their bounds come from
            // onSizeChanged.
            buttonDrawable.setColorFilter(arrowTintFilter);
            buttonDrawable.draw(canvas);
        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = DEFAULT_SIZE;
        int height = DEFAULT_SIZE;
        if (widthMode == MeasureSpec.EXACTLY) width = widthSize;
        if (heightMode == MeasureSpec.EXACTLY) height = heightSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (rockerMode == 0) {
            areaCenter.set(w / 2, h / 2);
            rockerCenter.set(w / 2, h / 2);
            areaRadius = w > h ? h / 2 : w / 2;
            int r = (int) (areaRadius * areaRadiusRatio);
            if (areaDstRect == null) {
                areaDstRect = new Rect(areaCenter.x - r, areaCenter.y - r, areaCenter.x + r, areaCenter.y + r);
            } else {
                areaDstRect.set(areaCenter.x - r, areaCenter.y - r, areaCenter.x + r, areaCenter.y + r);
            }

            if (rockerRadius == 0) {
                rockerRadius = (int) (areaRadius * rockerRadiusRatio);
            }
        } else {
            if (regions != null) {
                regions.clear();
            } else {
                regions = new ArrayList<>();
            }
            // Insetting by twice STROKE_WIDTH keeps outlines inside the view; arrowRect is a
            // square of side 2 * ARROW_RADIUS about the centre.
            int inset = (int) (STROKE_WIDTH * 2);
            boundsRect.set(inset, inset, w - inset, h - inset);
            RectF arcBounds = new RectF(inset, inset, w - inset, h - inset);
            RectF rect = new RectF(0, 0, w, h);
            RectF arrowRect = new RectF(arcBounds.centerX() - ARROW_RADIUS, arcBounds.centerY() - ARROW_RADIUS, arcBounds.centerX() + ARROW_RADIUS, arcBounds.centerY() + ARROW_RADIUS);
            buttonDrawable.setBounds(boundsRect);
            Region topRegion = createArcRegion(rect, arcBounds, arrowRect, -135);
            Region rightRegion = createArcRegion(rect, arcBounds, arrowRect, -45);
            Region downRegion = createArcRegion(rect, arcBounds, arrowRect, 45);
            Region leftRegion = createArcRegion(rect, arcBounds, arrowRect, 135);
            // The add order must stay top, right, down, left: hit tests and onDraw map list
            // position i to activeRegion i + 1, and updateRockerPosition maps that number to a
            // direction.
            regions.add(topRegion);
            regions.add(rightRegion);
            regions.add(downRegion);
            regions.add(leftRegion);
            if (bgStartColor != 0 && bgEndColor != 0) {
                // The gradient runs top to bottom over the height of boundsRect and clamps beyond
                // it.
                gradient = new LinearGradient(0, 0, 0, boundsRect.height(), bgStartColor, bgEndColor, Shader.TileMode.CLAMP);
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (rockerMode == 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Rect bounce = areaDstRect;
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    // A down is accepted only inside areaDstRect, which onSizeChanged and onDraw set to areaRadius
                    // * areaRadiusRatio. With the default ratio of 2/3 this is a smaller square
                    // than the circle used for tracking. Outside it, returning false stops the
                    // rest of the gesture from reaching this view.
                    if (bounce.contains(x, y)) {
                        if (listener != null) {
                            listener.onRockerStartTouch(canRotate);
                            // The ticker runs only if a listener is set; without one the knob
                            // still moves but nothing is reported.
                            post(positionTicker);
                        }
                        if (parent != null) {
                            // Keeps scrolling parents from taking over the gesture while it lasts.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        return false;
                    }
                }
                // An accepted down has no break, so it falls through to this code and the knob
                // jumps to the touch point at once.
                case MotionEvent.ACTION_MOVE: {
                    float x = ev.getX();
                    float y = ev.getY();
                    //计算当前角度方向
                    Point areaCenter = this.areaCenter;
                    Point rockerCenter = new Point((int) x, (int) y);
                    // The local rockerRadius holds the area radius and rockerR the knob radius;
                    // moveR below is how far the knob centre may travel.
                    float rockerRadius = this.areaRadius;
                    float rockerR = this.rockerRadius;

                    float dx = rockerCenter.x - areaCenter.x;
                    float dy = rockerCenter.y - areaCenter.y;
                    //两点的距离
                    float c = (float) Math.sqrt(dx * dx + dy * dy);
                    //计算当前角度
                    final int direction = rockerCenter.y < areaCenter.y ? -1 : 1;
                    // acos yields 0..π, so the sign from the y comparison puts points above the
                    // centre at negative angles, matching screen coordinates where y grows
                    // downward.
                    double radian = direction * Math.acos(dx / c);
                    long degree = Math.round((radian * 180.0F) / Math.PI);
                    float moveR = rockerRadius - rockerR;
                    // Inside the area the offset is used as is, with y negated so up is positive.
                    // Example with areaRadius 150 and rockerRadius 64, so moveR 86: a touch 43 px
                    // right of centre gives c 43, 43 + 64 <= 150, and setMove(0.5, 0). A touch
                    // exactly at the centre makes c zero and the angle NaN, but this branch does
                    // not use the angle.
                    if (c + rockerR <= rockerRadius) {
                        setMove(dx / moveR, -dy / moveR);
                    } else {
                        // Outside, the knob is pinned to the circle of radius moveR along the
                        // touch angle, so the values have length 1; a touch 200 px right of centre
                        // gives newX 236 and setMove(1, 0).
                        int newX = (int) ((areaCenter.x + moveR * Math.cos(radian)));
                        int newY = (int) ((areaCenter.y + moveR * Math.sin(radian)));
                        rockerCenter = new Point(newX, newY);
                        setMove((newX - areaCenter.x) / moveR, -(newY - areaCenter.y) / moveR);
                    }
                    // onDraw reads this field, so the knob is drawn at the clamped point on the
                    // next frame.
                    this.rockerCenter = rockerCenter;
                    rockerCenter.set(rockerCenter.x, rockerCenter.y);
                    invalidate();
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (listener != null) {
                        listener.onRockerEndTouch();
                    }
                    // Removing the ticker after onRockerEndTouch means no position update follows
                    // the end callback.
                    removeCallbacks(positionTicker);
                    float x = ev.getX();
                    float y = ev.getY();
                    // Recentres the knob for the next frame; moveX and moveY keep their last
                    // values until the next move.
                    rockerCenter.set(areaCenter.x, areaCenter.y);
                    invalidate();
                    LogUtils.d("RockerView", "onTouchEvent: 抬起位置 : x = " + x + " y = " + y);
                    return true;
                }

            }
            // Other actions, such as extra pointers, are consumed without change.
            return true;
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    int x = (int) ev.getX();
                    int y = (int) ev.getY();
                    // 查找被按下的方向区域，序号从 1 开始
                    Pair<Boolean, Integer> booleanIntegerPair = new Pair<>(false, 0);
                    if (regions != null) {
                        for (int i = 0; i < regions.size(); i++) {
                            // The first region containing the point wins; the centre disc and the
                            // corners outside the ring match none.
                            if (regions.get(i).contains(x, y)) {
                                booleanIntegerPair = new Pair<>(true, i + 1);
                                break;
                            }
                        }
                    }
                    // Only a down on a region is consumed; otherwise the break passes the event to
                    // super.onTouchEvent, whose result decides whether the rest of the gesture
                    // arrives.
                    if (booleanIntegerPair.first) {
                        activeRegion = booleanIntegerPair.second;
                        invalidate();
                        if (listener != null) {
                            listener.onRockerStartTouch(canRotate);
                            post(positionTicker);
                        }
                        if (parent != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Clearing activeRegion unfills the region on redraw; the event then also goes
                    // on to super.onTouchEvent.
                    activeRegion = 0;
                    invalidate();
                    if (listener != null) {
                        listener.onRockerEndTouch();
                    }
                    removeCallbacks(positionTicker);
                }
            }
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Redraws so mode 0 switches between the live area and disabledBitmap. Setting false also
     * stops a running ticker at its next run, and the next down passes the flag to
     * onRockerStartTouch.
     */
    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
        invalidate();
    }


    /**
     * Replaces any earlier listener; null turns off the start, position and end callbacks.
     */
    public void setOnPositionChangeListener(RockerListener listener) {
        this.listener = listener;
    }
}
