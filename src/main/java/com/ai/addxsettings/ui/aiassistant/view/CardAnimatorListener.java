package com.ai.addxsettings.ui.aiassistant.view;

import android.animation.Animator;

 /**
  * When an animation ends, drops entry position from card.cards, restores the view's alpha, its
  * scale and the given translationY, and advances card.position.
  */
 final  class CardAnimatorListener implements  Animator.AnimatorListener {
    final int position;
    final  CarMarkCard.CardAdapter.CardViewHolder item;
    final int translationY;
    final  CarMarkCard card;

    CardAnimatorListener( CarMarkCard card, int position, CarMarkCard.CardAdapter.CardViewHolder item, int translationY) {
        this.card = card;
        this.position = position;
        this.item = item;
        this.translationY = translationY;
    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {
        // Nothing happens if the list is null or holds no more than position entries.
        if (card.cards != null && card.cards.size() > position) {
            card.cards.remove(position);
            item.itemView.setAlpha(1.0F);
            item.itemView.setScaleX(1.0F);
            item.itemView.setScaleY(1.0F);
            item.itemView.setTranslationY((float) translationY);
            // When the last entry goes, the listener is told to clear instead of refreshing the adapter.
            if (card.cards.size() > 0) {
                card.adapter.notifyDataSetChanged();
            } else {
                card.listener.clear();
            }

            ++card.position;
        }
    }

    public void onAnimationCancel(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {
    }
}
