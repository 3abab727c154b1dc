/*
 * Follows the play activity's ViewPager. While a swipe is in progress it shows the left or right
 * label on the current page, unless more items have been loaded. When scrolling settles it hides
 * the item buttons. When a new page is selected, it releases the previous page's player, shows the
 * new position, and marks that page's record as read through LibraryCore.
 */
package com.a4x.a4xlibrary.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a4x.a4xlibrary.LibraryCore;
import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.videoview.VideoPlayer;
import com.belvovia.common.utils.LogUtils;

final class PlayPageChangeListener implements ViewPager.OnPageChangeListener {
    final LibraryEventPlayActivity activity;

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.d(activity.tag, (new StringBuilder()).append("onPageScrollStateChanged mCurrentPosition: ").append(activity.currentPosition).append(" state: ").append(state).toString());
            // State 0 is ViewPager.SCROLL_STATE_IDLE, so the buttons are hidden only once the
            // pager settles.
            if (state == 0) {
                LibraryEventPlayActivity.hideItemButtons(activity);
            }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    // An offset of 0 means the pager rests exactly on a page, so no label is needed.
    if(positionOffset > 1 || positionOffset == (double) 0){
            return;
        }
        // Past the middle of the swipe the left label shows, before it the right one
        if ((double) 0.5f < positionOffset && !activity.hasLoadedMore) {
            LibraryEventPlayActivity.hideItemButtons(activity);
            // The label comes from the page at activity.currentPosition, not the position
            // argument.
            TextView label = (TextView) activity.viewPagerAdapter.getViewByPos(activity.currentPosition).findViewById(R.id.item_library_left);
            LogUtils.d(activity.tag, (new StringBuilder()).append("onPageScrolled mCurrentPosition: ").append(activity.currentPosition).append(" item_library_left:").toString());
            label.setVisibility(View.VISIBLE);
        }

        // For example, offset 0.7 shows the left label and 0.3 the right one; exactly 0.5 matches
        // neither branch, so no label is shown.
        if ((double) 0.5f > positionOffset && !activity.hasLoadedMore) {
            LibraryEventPlayActivity.hideItemButtons(activity);
            TextView label = (TextView) activity.viewPagerAdapter.getViewByPos(activity.currentPosition).findViewById(R.id.item_library_right);
            LogUtils.d(activity.tag, (new StringBuilder()).append("onPageScrolled mCurrentPosition: ").append(activity.currentPosition).append(" item_library_right:").toString());
            label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.d(activity.tag, (new StringBuilder()).append("onPageSelected mCurrentPosition: ").append(activity.currentPosition).append(" postion: ").append(position).toString());
        // Reselecting the current page skips the release and reload, but it still marks the record
        // read below.
        if (activity.currentPosition != position) {
            View currentView = activity.viewPagerAdapter.getViewByPos(activity.currentPosition);
            // With no cached view for the old position, the method returns before the read-status
            // update as well.
            if (currentView == null) {
                return;
            }

            // The outgoing page's player is stored in activity.videoPlayer before it is released.
            activity.videoPlayer = (VideoPlayer) currentView.findViewById(R.id.video_player);
            activity.videoPlayer.release();
            // SD-card entries pass false to showPosition and all other entries pass true.
            if (activity.filterEntry != null && activity.filterEntry.isFromSDCard()) {
                activity.showPosition(position, false);
            } else {
                activity.showPosition(position, true);
            }
        }

        // The size and null checks guard the lookup; setReadStatus gets 0 and the record's trace
        // ids, and the record itself goes to MissingRecordCallback.
        if (activity.records.size() > position && activity.records.get(position) != null) {
            RecordEventBean 记录 = activity.records.get(position);
            LibraryCore.Companion.getSInstance().setReadStatus(0, 记录.getTraceIds(), new MissingRecordCallback(记录));
        }

        activity.records.size();
    }

    PlayPageChangeListener(LibraryEventPlayActivity activity) {
        this.activity = activity;
    }
}
