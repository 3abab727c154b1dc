/*
 * Routes clicks from many screens through one listener class. Each instance pairs a target object
 * with an integer opcode. onClick casts the target to the type that opcode expects and runs the
 * matching action on it. The two final fields are the only state, so whoever creates a listener
 * must pass a target whose runtime type matches its opcode; otherwise the cast throws
 * ClassCastException at click time. Any opcode other than 0 to 28 falls through to the
 * FeedbackHistoryActivity branch.
 */
package app.download

import android.content.Intent
import android.provider.MediaStore
import android.view.View

import com.a4x.a4xlibrary.videoview.VideoPlayer
import com.payment.activity.InstallVhSimActivity
import com.a4x.payment.fragment.AwarenessV1Fragment
import com.a4x.payment.fragment.AwarenessV2Fragment
import com.a4x.payment.fragment.CloudSaveFragment
import com.a4x.payment.fragment.DetailVipFragment
import com.a4x.payment.fragment.VipManagerFragment
import com.a4x.payment.fragment.VipServiceOldActivity
import com.a4x.tracker_core.Tracker
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxavlinkage.ui.AuthorizationActivity
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.R
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.mvvm.BaseToobarFragment
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.aiassistant.AiAssistantActivity
import com.ai.addxsettings.ui.aiassistant.CarMarkActivity
import com.ai.addxsettings.ui.aiassistant.CarMarkDetailActivity
import com.ai.addxsettings.ui.aiassistant.view.CarMarkCard
import com.ai.addxsettings.ui.fragment.AlarmSettingFragment
import com.ai.addxsettings.ui.fragment.AutoOnSettingV1Fragment
import com.ai.addxsettings.ui.fragment.AutoOtaFragment
import com.ai.addxsettings.ui.fragment.DeviceCallV1Fragment
import com.ai.addxsettings.ui.fragment.DoorbellDismantleFragment
import com.ai.addxsettings.ui.fragment.DoorbellRingKeyFragment
import com.ai.addxsettings.ui.fragment.PackageGuideFragment
import com.ai.addxsettings.ui.fragment.RotateCalibrationFragment
import com.ai.addxsettings.ui.share.InviteActivity
import com.ai.addxvideo.addxvideoplay.SdcardAddxVideoView
import com.ai.addxvideo.addxvideoplay.view.FloodLightFullView
import com.ai.addxvideo.addxvideoplay.view.LongTimeLiveFullLayout
import com.ai.addxvideo.addxvideoplay.view.SplitFloodLightView
import com.ai.feedbackui.ui.FeedbackHistoryActivity
import com.ai.feedbackui.ui.SelectionQuestionActivity

import app.bind.dialog.InstallationGuideDialog
import app.util.ToastUtils

/** Shared click listener; the opcode selects which handler of the target runs. */
class ClickRouter(@JvmField val target: Any, @JvmField val opcode: Int) :
    View.OnClickListener {

    /**
     * Dispatch depends only on opcode. The clicked view itself is used only by branches 3 and 4,
     * which record it as the referrer node on the host activity's intent.
     */
    override fun onClick(view: View) {
        // Read once here so that branches 8 and 11 resolve their shared message through the same
        // object.
        val swap = GlobalSwap

        when (opcode) {
            // Opens the external image collection only after the helper reports the download as
            // finished. Clicks before that do nothing.
            0 -> with(target as DownloadHelper) {
                if (downloadFinished) {
                    Intent(Intent.ACTION_VIEW).also {
                        // NEW_TASK is needed because the activity is started from the application
                        // instance rather than from an Activity context.
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        MyApp.getInstance().startActivity(it)
                    }
                }
            }

            1 -> VideoPlayer.resetFullscreenLayout(target as VideoPlayer)

            2 -> with(target as InstallVhSimActivity) {
                fetchDevice4GInfo()
            }

            // If the fragment has no activity, or the activity has no intent, the tracker call is
            // skipped, but the jump to DetailVipFragment still happens.
            3 -> with(target as AwarenessV1Fragment) {
                activity?.intent?.let { intent ->
                    Tracker.putReferrerTrackNode(intent, view)
                }
                jumpToPage(DetailVipFragment())
            }

            // Same flow as opcode 3, for the second awareness fragment.
            4 -> with(target as AwarenessV2Fragment) {
                activity?.intent?.let { intent ->
                    Tracker.putReferrerTrackNode(intent, view)
                }
                jumpToPage(DetailVipFragment())
            }

            5 -> CloudSaveFragment.onBackClick(target as CloudSaveFragment)

            6 -> with(target as DetailVipFragment) {
                onDismiss()
            }

            7 -> with(target as VipServiceOldActivity) {
                jumpToPage(VipManagerFragment())
            }

            // Shows the no-network message, resolved with the item's own context. Branch 11 does
            // the same for CommonSettingItemView.
            8 -> with(target as SettingItemView) {
                ToastUtils.showShort(
                    swap.resConfig(
                        R.string.no_network_cannot_set, context
                    ).configDevice()
                )
            }

            9 -> with(target as AuthorizationActivity) {
                back()
            }

            10 -> with(target as BaseToobarFragment) {
                onDismiss()
            }

            11 -> with(target as CommonSettingItemView) {
                ToastUtils.showShort(
                    swap.resConfig(
                        R.string.no_network_cannot_set, context
                    ).configDevice()
                )
            }

            12 -> InstallationGuideDialog.confirmGuide(target as InstallationGuideDialog)

            13 -> with(target as AiAssistantActivity) {
                // Inside run, this refers to the context, so the intent to CarMarkActivity is
                // built and started from the assistant's context.
                context.run {
                    val intent = Intent(this, CarMarkActivity::class.java)
                    startActivity(intent)
                }
            }

            14 -> with(target as CarMarkDetailActivity.CarMarkDescAdapter) {
                setEditing()
            }

            15 -> CarMarkCard.pushCardLabels(target as CarMarkCard)

            // Dismisses first, then asks the host to refresh. The cast requires the fragment to be
            // attached to a DeviceSettingActivity; a null or different activity makes the cast
            // throw. Branches 17, 19, 20 and 23 follow the same order and have the same
            // requirement.
            16 -> with(target as AlarmSettingFragment) {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }

            17 -> with(target as AutoOnSettingV1Fragment) {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }

            18 -> with(target as AutoOtaFragment) {
                onDismiss()
                // Reads the cs_switch checked state after onDismiss and passes it to
                // DeviceBaseInfoActivity.refreshing. This host differs from the
                // DeviceSettingActivity used by the other dismissing branches.
                val autoOtaChecked = findViewByIdCached<CommonSettingItemView>(
                    this@with, com.ai.addxsettings.R.id.cs_switch
                ).isChecked
                (activity as DeviceBaseInfoActivity).refreshing(autoOtaChecked)
            }

            19 -> with(target as DeviceCallV1Fragment) {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }

            20 -> with(target as DoorbellDismantleFragment) {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }

            // Only dismisses. Unlike the neighbouring setting fragments, this branch and branch 22
            // ask the host for no refresh.
            21 -> with(target as DoorbellRingKeyFragment) {
                onDismiss()
            }

            22 -> with(target as PackageGuideFragment) {
                onDismiss()
            }

            23 -> with(target as RotateCalibrationFragment) {
                onDismiss()
                (activity as DeviceSettingActivity).refreshing()
            }

            24 -> InviteActivity.startPreShare(target as InviteActivity)

            25 -> SdcardAddxVideoView.resetStatus(target as SdcardAddxVideoView)

            26 -> FloodLightFullView.toggleFloodLight(target as FloodLightFullView)

            27 -> with(target as LongTimeLiveFullLayout) {
                // Hides the layout directly instead of calling one of its methods. GONE also
                // removes it from layout, so it takes no space.
                visibility = View.GONE
            }

            28 -> SplitFloodLightView.toggleFloodLightSwitch(target as SplitFloodLightView)

            else -> with(target as FeedbackHistoryActivity) {
                // Reached for opcode 29 and for any other value not matched above. The activity
                // passes itself to the static helper.
                SelectionQuestionActivity.toSelectionQuestionActivity(this)
            }
        }
    }

}
