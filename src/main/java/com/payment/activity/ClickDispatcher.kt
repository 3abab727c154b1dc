/*
 * Routes a click to one of fourteen numbered handlers or to a fallback, using the single callId
 * chosen when the listener was built. The three untyped fields are cast in each branch to the
 * types that branch needs. If the callId and the argument types disagree, the error is a
 * ClassCastException when the view is clicked, not when the listener is built. Most branches hand
 * off to a helper on the owning class, and four branches run their small logic inline.
 */
package com.payment.activity

import actions.ThemeLibraryBase
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addx.model.SharedUserList
import com.ai.addx.theme2.R
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.ui.ZoneActivity
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.ai.addxvideo.addxvideoplay.AddxVideoControl
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.PlayerEventListener
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.addxvideo.addxvideoplay.view.ZoneView
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.guard.vicohome.GiveAMarkHelper
import com.ai.guard.vicohome.modules.MarketMultiMediaPayHelper
import com.ai.guard.vicohome.modules.PayDisacountHelper
import com.ai.guard.vicohome.weiget.view.ImageSliderView
import com.ai.guard.vicohome.weiget.view.MultiMediaContainerView
import com.a4x.payment.fragment.PaymentFreeFragment
import com.a4x.paymentcore.model.response.ProductList
import com.base.resmodule.view.MyToolBar
import com.facebook.drawee.view.SimpleDraweeView
import video.options.VideoBottomOptions
import zendesk.commonui.BottomSheetAttachmentViewMenu
import zendesk.commonui.TakePhotoListener
import kotlin.jvm.internal.Ref

// 按 callId 分发的点击监听，callSite、arg0、arg1 为各分支所需的对象
class ClickDispatcher(
    val callSite: Any?,
    val callId: Int,
    val arg0: Any?,
    val arg1: Any?
) : View.OnClickListener {

    /**
     * Only branches 8, 11 and 12 pass the clicked view on. Every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (callId) {
            // Branches 0 and 1 take the same pair of product lists, in the order arg0 then arg1.
            0 -> PaymentFreeActivity.onYearlyMonthlySubscribeClick(callSite as PaymentFreeActivity, arg0 as List<ProductList>, arg1 as List<ProductList>)
            1 -> (callSite as PaymentFreeFragment).onSubscribeClick(arg0 as List<ProductList>, arg1 as List<ProductList>)
            2 -> {
                // The toolbar is used only for its context, so it is held as a plain View.
                val myToolBar: View = callSite as MyToolBar
                // The nullable cast lets arg1 be null, and arg0 is not used here. The runnable, if
                // given, runs only after the feedback screen has been requested.
                val runnable = arg1 as Runnable?
                val context = myToolBar.context
                FeedbackUI.instance.toQuestionScanOrSelectDeviceActivity(context, Question.BINDING, "BIND")
                runnable?.run()
            }
            3 -> ZoneActivity.onDeleteZoneConfirmed(callSite as ZoneActivity, arg0 as CommonCornerDialog, arg1 as ZoneView.ZoneInfo)
            4 -> DeviceSharedAdminActivity.deleteShareUser2(callSite as DeviceSharedAdminActivity, arg0 as CommonCornerDialog, arg1 as SharedUserList.SharedUser)
            5 -> LiveAddxVideoView.handleRingCallback(callSite as LiveAddxVideoView, arg0 as PlayerEventListener.RingCallback, arg1 as CommonCornerDialog)
            6 -> LiveAddxVideoView.loadDeviceImage(callSite as LiveAddxVideoView, arg0 as SimpleDraweeView, arg1 as DeviceBean)
            7 -> PreLocationAdapter.reportCancelByUser(callSite as PreLocationAdapter, arg0 as AlertDialog, arg1 as AddxVideoControl)
            // Here callSite is the layout itself, not a helper object, and the clicked view is
            // passed through as well.
            8 -> GiveAMarkHelper.removePicture(callSite as LinearLayout, arg0 as ArrayList<Uri>, arg1 as Dialog, view)
            9 -> MarketMultiMediaPayHelper.onCloseClicked(callSite as MarketMultiMediaPayHelper, arg0 as MarketMultiMediaResponse.SolutionSlot, arg1 as MultiMediaContainerView)
            // Unlike the other helper branches, the helper arrives in arg0 and the layout in
            // callSite.
            10 -> PayDisacountHelper.onBannerCloseClicked(callSite as ConstraintLayout, arg0 as PayDisacountHelper, arg1 as AppCompatActivity)
            11 -> {
                val sliderView = callSite as ImageSliderView
                val adapter = arg0 as ImageSliderView.ImageSliderAdapter
                // The holder is widened to RecyclerView.ViewHolder only so that adapterPosition
                // can be read.
                val holder: RecyclerView.ViewHolder = arg1 as ImageSliderView.ImageSliderAdapter.ImageViewHolder
                val itemClickListener = sliderView.itemClickListener
                // Each listener level is checked for null, so the click does nothing if either one
                // is unset.
                if (itemClickListener != null) {
                    val mItemClickListener = itemClickListener.mItemClickListener
                    if (mItemClickListener != null) {
                        // The position is read when the click happens, so the action comes from
                        // the URL entry now bound to that holder.
                        mItemClickListener.onClick(view, adapter.urls[holder.adapterPosition].action)
                    }
                }
            }
            12 -> {
                // The BooleanRef is shared by reference with whoever built the listener, so the
                // toggled state lasts across clicks and the builder can see it.
                val selectAll = callSite as Ref.BooleanRef
                val listener = arg0 as ThemeLibraryBase.ToolbarListener
                val root = arg1 as View
                // The state flips before the listener is notified, so the listener gets the new
                // value. For example, false becomes true, onSelectAll(view, true) is called, and
                // the label shows deselect_all.
                selectAll.element = !selectAll.element
                listener.onSelectAll(view, selectAll.element)
                root.findViewById<TextView>(R.id.tv_select_all)
                    .setText(if (selectAll.element) R.string.deselect_all else R.string.select_all)
            }
            13 -> {
                val bottomOptions = callSite as VideoBottomOptions
                val context = arg0 as Context
                val contentView = arg1 as View
                bottomOptions.mergeVideoBottomOpt(context, contentView)
            }
            else -> {
                // Every callId outside 0 to 13 ends up here.
                val action = callSite as TakePhotoListener
                val inputPhotoTaken = arg0 as Uri
                val dialog: AppCompatDialog = arg1 as BottomSheetAttachmentViewMenu
                // The photo callback runs before the sheet is dismissed.
                action.onTakePhotoClicked(inputPhotoTaken)
                dialog.dismiss()
            }
        }
    }
}
