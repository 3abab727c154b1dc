/*
 * Binds a mixed list of bird sections to two row layouts: type 1 rows show one title text, and
 * type 2 rows show up to three bird cards. addTitleItem builds a two-line title from two string
 * resources. It rewrites the first row when that row is already a title, and otherwise inserts a
 * new title section there. convert branches on viewType and, for card rows, chooses which of three
 * fixed slots are visible. It then passes each BirdVisit to refreshItem, which loads the image
 * with Glide and fills the time, visit-count, name and new-badge views.
 */
package com.ai.guard.vicohome.modules.birds.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import app.util.DateLogUtils
import com.ai.addx.model.response.BirdVisit
import com.ai.addx.model.response.BirdsListResponse.BirdsSection
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseMultiItemQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.base.resmodule.view.GlideRectTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.mb.eooeies.R

class BirdsListAdapter : BaseMultiItemQuickAdapter<BirdsSection, BaseViewHolder>(null) {
    /**
     * Both constants are in seconds; refreshItem divides the elapsed seconds by them to get whole
     * days and hours.
     */
    private val secondsPerDay = 24 * 60 * 60L
    private val secondsPerHour = 60 * 60L

    init {
        // These keys are the same values that convert tests on viewType: 2 for a row of bird cards
        // and 1 for the title row.
        addItemType(2, R.layout.view_birds_item)
        addItemType(1, R.layout.view_birds_title)
    }

    fun addTitleItem(newCount: Int) {
        var tips1 = GlobalSwap.resConfig(R.string.bird_tab_title1).build()
        var tips2 = GlobalSwap.resConfig(R.string.bird_tab_title2).configWith(newCount.toString())
        var newTitle = tips1 + "\n" + tips2
        // An existing title at index 0 is edited in place, and only that position is redrawn;
        // otherwise the new section is inserted at index 0, shifting every other row down by one.
        if (mData != null && mData.size > 0 && mData[0]!!.itemType == 1) {
            mData[0]!!.title = newTitle
            notifyItemChanged(0)
        } else {
            var birdsSection = BirdsSection()
            birdsSection.viewType = 1
            birdsSection.title = newTitle
            addData(0, birdsSection)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BirdsSection) {
        when (item.viewType) {
            1 -> {
                helper.getView<TextView>(R.id.bird_list_title).text = item.title
            }
            2 -> {
                // All three slots are registered for child clicks, even ones hidden below, so the
                // owner's click handler can tell which card was tapped.
                helper.addOnClickListener(R.id.bird_item_first)
                helper.addOnClickListener(R.id.bird_item_second)
                helper.addOnClickListener(R.id.bird_item_third)
                val viewFirst = helper.getView<ViewGroup>(R.id.bird_item_first)
                val viewSecond = helper.getView<ViewGroup>(R.id.bird_item_second)
                val viewThird = helper.getView<ViewGroup>(R.id.bird_item_third)
                // Only sizes 1, 2 and 3 change slot visibility.
                if (item.birdsItem.size == 1) {
                    viewFirst.visibility = View.VISIBLE
                    viewSecond.visibility = View.GONE
                    viewThird.visibility = View.GONE
                } else if (item.birdsItem.size == 2) {
                    // With two birds the first slot is hidden and the pair sits in the second and
                    // third slots.
                    viewFirst.visibility = View.GONE
                    viewSecond.visibility = View.VISIBLE
                    viewThird.visibility = View.VISIBLE
                } else if (item.birdsItem.size == 3) {
                    viewFirst.visibility = View.VISIBLE
                    viewSecond.visibility = View.VISIBLE
                    viewThird.visibility = View.VISIBLE
                }
                // Two birds are shown in the second and third slots
                if (item.birdsItem.size == 2) {
                    refreshItem(item.birdsItem[0], helper, R.id.bird_second_image, R.id.bird_second_new, R.id.bird_second_time, R.id.bird_second_visit, R.id.bird_second_name)
                    refreshItem(item.birdsItem[1], helper, R.id.bird_third_image, R.id.bird_third_new, R.id.bird_third_time, R.id.bird_third_visit, R.id.bird_third_name)
                } else {
                    // For one or three birds, index 0, 1 and 2 map to the first, second and third
                    // slots, so a single bird fills only the first slot.
                    item.birdsItem.forEachIndexed { index, _ ->
                        val birdsInfo = item.birdsItem[index]
                        when (index) {
                            0 -> refreshItem(birdsInfo, helper, R.id.bird_first_image, R.id.bird_first_new, R.id.bird_first_time, R.id.bird_first_visit, R.id.bird_first_name)
                            1 -> refreshItem(birdsInfo, helper, R.id.bird_second_image, R.id.bird_second_new, R.id.bird_second_time, R.id.bird_second_visit, R.id.bird_second_name)
                            2 -> refreshItem(birdsInfo, helper, R.id.bird_third_image, R.id.bird_third_new, R.id.bird_third_time, R.id.bird_third_visit, R.id.bird_third_name)
                        }
                    }
                }
            }
        }
    }

    fun refreshItem(
            birdsInfo: BirdVisit,
            helper: BaseViewHolder,
            @IdRes imageViewId: Int,
            @IdRes newViewId: Int,
            @IdRes timeViewId: Int,
            @IdRes visitViewId: Int,
            @IdRes nameId: Int
    ) {
        val imageView = helper.getView<ImageView>(imageViewId)
        val newTV = helper.getView<TextView>(newViewId)
        val timeTV = helper.getView<TextView>(timeViewId)
        val visitTV = helper.getView<TextView>(visitViewId)
        val nameTV = helper.getView<TextView>(nameId)
        // The view's current drawable is the placeholder, so a recycled card keeps showing its
        // previous image until the new one loads; each image is center-cropped and then passed
        // through GlideRectTransform with 4.
        Glide.with(imageView.context)
                .load(birdsInfo.birdImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(imageView.drawable)
                .transform(CenterCrop(), GlideRectTransform(mContext, 4))
                .into(imageView)
        // A lastVisitTime of 0 means there is no visit time, so the time text is cleared.
        if (birdsInfo.lastVisitTime != 0L) {
            // lastVisitTime is taken as epoch seconds, matching the current UTC milliseconds
            // divided by 1000; the date branch below multiplies it back by 1000.
            val targetInterval = DateLogUtils.getUTCTime() / 1000 - (birdsInfo.lastVisitTime ?: 0L)
            val targetDays = targetInterval / secondsPerDay
            // Integer division truncates, so 2,700,000 s is 31 days and prints a date, 90,000 s is
            // 1 day, 7,200 s is 0 days and 2 hours, and anything under 3,600 s shows the "now"
            // string.
            if (targetDays > 30) {
                timeTV.text = (DateLogUtils.millis2String((birdsInfo.lastVisitTime ?: 0L) * 1000, DateLogUtils.yyyyMMddFormat))
            } else if (targetDays >= 1) {
                timeTV.text = GlobalSwap.resConfig(R.string.bird_found_days).configWith(targetDays.toString())
            } else {
                val targetHours = targetInterval / secondsPerHour
                if (targetHours >= 1) {
                    timeTV.text = GlobalSwap.resConfig(R.string.bird_found_hours).configWith(targetHours.toString())
                } else {
                    timeTV.setText(R.string.bird_found_now)
                }
            }
        } else {
            timeTV.text = ""
        }
        // visitedTimes is inserted into the bird_visits_time string as text.
        visitTV.text = GlobalSwap.resConfig(R.string.bird_visits_time).configWith(birdsInfo.visitedTimes.toString())
        nameTV.text = birdsInfo.birdName ?: ""
        // The new badge is shown only for visits flagged neverViewed and is hidden otherwise, so a
        // recycled view never keeps a stale badge.
        if (birdsInfo.neverViewed) {
            newTV.visibility = View.VISIBLE
        } else {
            newTV.visibility = View.GONE
        }
    }
}
