/*
 * Shows car cards in a RecyclerView laid out by a CardLayoutManager and reports the user's answer
 * for each card to a CardActionListener. Pressing known or unknown gives the next view a new
 * background, animates the card out together with the layout manager's animators, and sends that
 * card's label id. pushCardLabels sends every remaining id at once and then empties the list. The
 * clicks use the listener without a null check, so setData, setListener and initView must run
 * before any button is pressed.
 */
package com.ai.addxsettings.ui.aiassistant.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.addx.model.request.CarReIdBean;
import com.ai.addxsettings.R;
import com.ai.addxsettings.ui.aiassistant.FrescoImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import app.download.ClickRouter;

import java.util.ArrayList;
import java.util.Arrays;

public class CarMarkCard extends FrameLayout {
    /**
     * Holds the list passed to setData itself rather than a copy, so the clear in pushCardLabels
     * also empties the caller's list.
     */
    ArrayList<CarReIdBean> cards = new ArrayList<>();
    private CardLayoutManager cardLayoutManager;

    CardActionListener listener = null;

    CardAdapter adapter = null;

    /**
     * Captured once in setData; later changes to the list, such as the clear in pushCardLabels, do
     * not update it.
     */
    private int totalCount = 0;

    public CarMarkCard(Context context) {
        super(context);
    }

    public CarMarkCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarMarkCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CarMarkCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(ArrayList<CarReIdBean> list) {
        this.cards = list;
        totalCount = cards.size();
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shown as the numerator of each card's counter and starts at 1, so five cards show "1/5".
     */
    int position = 1;

    /**
     * Collects every label id in list order before clearing, so the listener gets them all even
     * though the cards are already gone when it runs.
     */
    public static void pushCardLabels(CarMarkCard card) {
        ArrayList<String> labelIds = new ArrayList<>();
        for (int i = 0; i < card.cards.size(); i++) {
            labelIds.add(card.cards.get(i).getLabelId());
        }
        card.cards.clear();
        card.listener.pushed(labelIds);
    }

    public void initView() {
        // Turns off clipping of children to this view's bounds, which the 1.4 times scale-up on
        // exit can go beyond.
        setClipChildren(false);
        View child = View.inflate(getContext(), R.layout.inflater_carmark_cardlist, this);
        View close = child.findViewById(R.id.close);
        close.setOnClickListener(new ClickRouter(this, 15));


        RecyclerView recyclerView = child.findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        cardLayoutManager = new CardLayoutManager(recyclerView, null);
        recyclerView.setLayoutManager(cardLayoutManager);
    }

    static void animateCardOut(CarMarkCard card, final CardAdapter.CardViewHolder holder, final int position) {
        ArrayList<Animator> animators = new ArrayList<>();
        // Read before the animation starts and handed to CardAnimatorListener along with the card
        // and the position.
        final int holderHeight = holder.itemView.getMeasuredHeight();
        animators.add(ObjectAnimator.ofFloat(holder.itemView, "alpha", 1.0f, 0.0f));
        animators.add(ObjectAnimator.ofFloat(holder.itemView, "scaleX", 1.0f, 1.4f));
        animators.add(ObjectAnimator.ofFloat(holder.itemView, "scaleY", 1.0f, 1.4f));
        // Adds the layout manager's animators to the same set, so the rest of the stack moves
        // during the same 300 ms deceleration while the card fades out and grows to 1.4 times its
        // size.
        animators.addAll(card.cardLayoutManager.getListAnimators());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(300);
        set.addListener(new CardAnimatorListener(card, position, holder, holderHeight));
        set.start();
    }

    final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
        final CarMarkCard outerCard() {
            return CarMarkCard.this;
        }

        @Override
        public CardAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_car_mark_cardlist_item, parent, false);
            return new CardViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @Override
        public void onBindViewHolder(final CardViewHolder holder, final int position) {
            FrescoImageLoader.Companion.loadNetImageToView(holder.cover, cards.get(position).getCoverImageUrl());
            // Uses the outer position field, not the adapter position parameter that shadows it,
            // so the counter shows that field's value at bind time rather than the card's index.
            holder.number.setText(CarMarkCard.this.position + "/" + totalCount);
            holder.unknownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the layout manager returns a next view, it gets the
                    // bg_fill_white_corners_8 background before the exit animation starts.
                    View topView = outerCard().cardLayoutManager.getNextView();
                    if (topView != null) {
                        topView.setBackgroundResource(R.drawable.bg_fill_white_corners_8);
                    }
                    animateCardOut(outerCard(), holder, position);
                    // Reports only the clicked card's label id, looked up by the position captured
                    // at bind time, as a one-element list.
                    listener.unknown(new ArrayList<>(Arrays.asList(outerCard().cards.get(position).getLabelId())));
                }
            });
            holder.knownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View topView = outerCard().cardLayoutManager.getNextView();
                    if (topView != null) {
                        topView.setBackgroundResource(R.drawable.bg_fill_white_corners_8);
                    }
                    animateCardOut(outerCard(), holder, position);
                    // Mirrors the unknown handler but reports through known.
                    listener.known(new ArrayList<>(Arrays.asList(outerCard().cards.get(position).getLabelId())));
                }
            });
        }

        final class CardViewHolder extends RecyclerView.ViewHolder {
            public SimpleDraweeView cover;
            public AppCompatTextView number;
            public AppCompatTextView unknownButton;
            public AppCompatTextView knownButton;

            CardViewHolder(View itemView) {
                super(itemView);
                cover = itemView.findViewById(R.id.iv_thumb);
                number = itemView.findViewById(R.id.tv_number);
                unknownButton = itemView.findViewById(R.id.tv_unknown);
                knownButton = itemView.findViewById(R.id.tv_known);
            }
        }
    }

    /**
     * known and unknown get one label id per button press, while pushed gets every id from
     * pushCardLabels.
     */
    public interface CardActionListener {
        void known(ArrayList<String> labelIds);

        void unknown(ArrayList<String> labelIds);

        void clear();

        void pushed(ArrayList<String> labelIds);
    }
}
