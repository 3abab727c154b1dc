package com.a4x.a4xlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ai.guard.vicohome.weiget.view.GuideViewClickListener;

/**
 * Description:新手引导遮罩. A full-screen overlay over the window: it dims everything in bgColor
 * except a rounded hole over the target view, and shows the guide text with the custom view (a
 * "next" button) stacked below or above the target. The overlay takes every touch, so the page
 * under it does not react while the guide is shown.
 */
public class GuideView extends RelativeLayout {

    public enum MyShape {
        RECTANGULAR
    }

    public enum Direction {
        BOTTOM
    }

    /** Told when the overlay is clicked, unless a caller sets its own click listener. */
    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /** Optional; null means a click notifies nobody. */
    public OnClickCallback onClickCallback;

    private View targetView;
    private View textGuideView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    /** Corner radius of the ring drawn around the hole. */
    private int radius;
    /** Corner radius of the hole itself. */
    private int radius1;
    /** Thickness of the ring around the hole; 0 draws no ring. */
    private int stepWidth;
    /** Keeps the guide content inside the overlay's width. */
    private boolean contain;
    private int bgColor = 0xCC000000;

    private final LinearLayout contentLayout;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF holeRect = new RectF();
    private final Path path = new Path();
    private final int[] targetLocation = new int[2];
    private final int[] selfLocation = new int[2];

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(new GuideViewClickListener(this));
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setAlpha(0x66);
    }

    /**
     * Adds the overlay to the target's root view (the window's decor view) and places the guide
     * content next to the target. Showing twice is a no-op.
     */
    public void show() {
        if (getParent() != null || targetView == null) {
            return;
        }
        View root = targetView.getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) root).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay from the window; the guide content stays attached to it, so show can
     * bring it back.
     */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * The hole follows the target's place in the window, measured against this overlay.
     */
    private boolean updateHole() {
        if (targetView == null || targetView.getWidth() == 0 || targetView.getHeight() == 0) {
            return false;
        }
        targetView.getLocationInWindow(targetLocation);
        getLocationInWindow(selfLocation);
        float left = targetLocation[0] - selfLocation[0];
        float top = targetLocation[1] - selfLocation[1];
        holeRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!updateHole()) {
            return;
        }
        int contentWidth = contentLayout.getMeasuredWidth();
        int contentHeight = contentLayout.getMeasuredHeight();
        int x = (int) holeRect.left + offsetX;
        int y;
        if (direction == Direction.BOTTOM) {
            y = (int) holeRect.bottom + offsetY;
        } else {
            y = (int) holeRect.top - offsetY - contentHeight;
        }
        if (contain) {
            x = Math.max(0, Math.min(x, getWidth() - contentWidth));
            y = Math.max(0, Math.min(y, getHeight() - contentHeight));
        }
        contentLayout.layout(x, y, x + contentWidth, y + contentHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(bgColor);
        if (!updateHole()) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
            return;
        }
        // The background and the hole form one path; even-odd filling leaves the hole clear.
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (shape == MyShape.RECTANGULAR) {
            path.addRoundRect(holeRect, radius1, radius1, Path.Direction.CW);
        }
        canvas.drawPath(path, bgPaint);
        if (stepWidth > 0) {
            ringPaint.setStrokeWidth(stepWidth);
            float half = stepWidth / 2f;
            RectF ring = new RectF(holeRect.left - half, holeRect.top - half, holeRect.right + half, holeRect.bottom + half);
            canvas.drawRoundRect(ring, radius, radius, ringPaint);
        }
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setTextGuideView(View textGuideView) {
            guideView.textGuideView = textGuideView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            guideView.offsetX = offsetX;
            guideView.offsetY = offsetY;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setRadius1(int radius1) {
            guideView.radius1 = radius1;
            return this;
        }

        public Builder setStepWidth(int stepWidth) {
            guideView.stepWidth = stepWidth;
            return this;
        }

        public Builder setContain(boolean contain) {
            guideView.contain = contain;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            guideView.bgColor = bgColor;
            return this;
        }

        /**
         * Stacks the text above the custom view; each keeps the margins of its own layout params.
         */
        public GuideView build() {
            if (guideView.textGuideView != null) {
                guideView.contentLayout.addView(guideView.textGuideView);
            }
            if (guideView.customGuideView != null) {
                guideView.contentLayout.addView(guideView.customGuideView);
            }
            return guideView;
        }
    }
}
