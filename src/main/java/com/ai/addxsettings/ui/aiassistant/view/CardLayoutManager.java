/*
 * Lays out at most the first three adapter items as a centred stack, with each deeper card
 * smaller, lower and on a different background. It records each laid-out view together with the
 * scale and offset it was given. getListAnimators and getNextView read that record, so they
 * reflect the latest layout pass and must be called after one. The animators move each lower card
 * into the slot of the card above it, which is the shift that follows removing the top card.
 */
package com.ai.addxsettings.ui.aiassistant.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxsettings.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Raw list of CardItem, rebuilt on each layout and ordered deepest card first, so the top card
     * at adapter position 0 comes last.
     */
    private ArrayList cards = new ArrayList();

    public CardLayoutManager(@NonNull RecyclerView recyclerView, @NonNull ItemTouchHelper helper) {
        Objects.requireNonNull(recyclerView);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views go to scrap before relaying out, so each pass rebuilds the stack from
        // adapter positions 0 to 2.
        detachAndScrapAttachedViews(recycler);

        int count = getItemCount();
        cards.clear();
        // Items are added from the highest position down, so position 0 is added last and drawn on
        // top; positions past 2 are never laid out.
        if ( count>= 3) {
            for (int i = 2; i >= 0; i--) {
                View itemView = recycler.getViewForPosition(i);
                if (i == 2) {
                    itemView.setBackgroundResource(R.drawable.bg_fill_9f9f9f_corners_8);
                } else if (i == 1) {
                    itemView.setBackgroundResource(R.drawable.bg_fill_b6b6b6_corners_8);
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_fill_white_corners_8);
                }
                addView(itemView);
                measureChildWithMargins(itemView, 0, 0);

                // Centres the card: for example, a 1080 px wide view with a 900 px card gives left
                // 90.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);

                int left = widthSpace / 2;
                int top = heightSpace / 2;

                layoutDecoratedWithMargins(itemView, left, top,
                        left + getDecoratedMeasuredWidth(itemView),
                        top + getDecoratedMeasuredHeight(itemView));

                // Depth equals adapter position, giving scales 1.0, 0.9 and 0.8 and an offset of
                // i/14 of the height with integer division; for example, a 280 px height gives 0,
                // 20 and 40.
                float scale = 1f - i * 0.1f;
                itemView.setScaleX(scale);
                itemView.setScaleY(scale);
                itemView.setTranslationY((itemView.getMeasuredHeight() * i) / 14);
                CardItem cardItem = new CardItem(itemView, scale, (itemView.getMeasuredHeight() * i) / 14);
                cards.add(cardItem);
            }
        }  else {
            // Covers fewer than three items: one or two cards, or none on an empty adapter, which
            // leaves cards empty.
            for (int i = count - 1; i >= 0; i--) {
                View itemView = recycler.getViewForPosition(i);
                if (i == 1) {
                    itemView.setBackgroundResource(R.drawable.bg_fill_b6b6b6_corners_8);
                } else  {
                    itemView.setBackgroundResource(R.drawable.bg_fill_white_corners_8);
                }
                addView(itemView);
                measureChildWithMargins(itemView, 0, 0);

                int widthSpace = getWidth() - getDecoratedMeasuredWidth(itemView);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(itemView);

                int left = widthSpace / 2;
                int top = heightSpace / 2;

                layoutDecoratedWithMargins(itemView, left, top,
                        left + getDecoratedMeasuredWidth(itemView),
                        top + getDecoratedMeasuredHeight(itemView));

                float scale = 1f - i * 0.1f;
                itemView.setScaleX(scale);
                itemView.setScaleY(scale);
                itemView.setTranslationY((itemView.getMeasuredHeight() * i) / 14);
                CardItem cardItem = new CardItem(itemView, scale, (itemView.getMeasuredHeight() * i) / 14);
                cards.add(cardItem);
            }
        }
    }

    /**
     * Snapshot of one laid-out card's view and the scale and offset it was given, used as
     * animation start and end values.
     */
    final class CardItem {
        View itemView;
        float scale;
        int translationY;

        public CardItem(View itemView, float scale, int translationY) {
            this.itemView = itemView;
            this.scale = scale;
            this.translationY = translationY;
        }
    }

    public List<Animator> getListAnimators() {
        List<Animator> animators = new ArrayList<>();
        int showView = cards.size();
        LogUtils.d("d", "carMarkLabelArrayList----------getListAnimators--size:" + showView);
        //展示个数大于1
        if (showView > 1) {
            for (int j = 0; j < showView; j++) {
                if (j == 0 && (showView == 2 || showView == 3)) {
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "translationY",
                            ((CardItem) cards.get(j)).translationY,
                            ((CardItem) cards.get(1)).translationY
                    ));
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "scaleX",
                            ((CardItem) cards.get(j)).scale,
                            ((CardItem) cards.get(1)).scale
                    ));
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "scaleY",
                            ((CardItem) cards.get(j)).scale,
                            ((CardItem) cards.get(1)).scale
                    ));
                } else if (j == 1 && showView == 3) {
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "translationY",
                            ((CardItem) cards.get(j)).translationY,
                            ((CardItem) cards.get(2)).translationY
                    ));
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "scaleX",
                            ((CardItem) cards.get(j)).scale,
                            ((CardItem) cards.get(2)).scale
                    ));
                    animators.add(ObjectAnimator.ofFloat(((CardItem) cards.get(j)).itemView, "scaleY",
                            ((CardItem) cards.get(j)).scale,
                            ((CardItem) cards.get(2)).scale
                    ));
                }
            }
        }
        return animators;
    }

    public View getNextView() {
        // Returns the view at adapter position 1, the card just below the top: index 1 when three
        // are stacked, index 0 when two are, and null with fewer than two.
        if (cards.size() > 2) {
            return ((CardItem)cards.get(1)).itemView;
        } else if (cards.size() == 2) {
            return ((CardItem)cards.get(0)).itemView;
        } else {
            return null;
        }
    }


}
