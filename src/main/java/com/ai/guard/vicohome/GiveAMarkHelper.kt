/*
 * Runs an in-app rating prompt. A bottom dialog asks for a star score and sends it to the server.
 * Based on the reply, it either starts the Google Play in-app review flow or switches to a
 * feedback form with a remark, optional reason items and picked images or videos.
 * checkGiveAmarkShow gates display: it needs setPrepardShown(true) and no dialog already built,
 * and it then defers to DialogManager for the PLAYSTORE_RATING slot. showPage moves the dialog
 * between its normal, feedback and loading pages, and every dismissal ends in sendEjectReport.
 */
package com.ai.guard.vicohome

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.belvovia.common.ActivityLauncher
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.ScoreResponse
import com.ai.addx.model.request.GiveAMarkInfoEntry
import com.ai.addx.model.request.ReportGiveAmarkEntry
import com.ai.addxbase.AddxCallbackHandler
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.addxvideoplay.ViewActionListener
import com.ai.feedbackcore.FeedbackCore
import com.ai.feedbackcore.FeedbackHelper
import com.ai.feedbackcore.FeedbackModel
import com.ai.feedbackcore.Question
import com.base.resmodule.view.GlideRectTransform
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.mb.eooeies.R
import app.util.ToastUtils
import java.lang.ref.WeakReference
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object GiveAMarkHelper {

    /**
     * Must be true for checkGiveAmarkShow to schedule anything; setPrepardShown writes it.
     */
    var mCanShowNow = false
    /**
     * Holds the latest non-null id passed to checkGiveAmarkShow, so a later call with a null id
     * can still show the dialog for it; nothing here clears it.
     */
    private var pendingId: Long? = null
    /**
     * Weak, so this process-wide object does not keep a closed dialog and its activity reachable;
     * sendEjectReport sets it to null.
     */
    private var dialogRef: WeakReference<Dialog>? = null
    /**
     * Set to true when showStarDialog builds a dialog; while true, checkGiveAmarkShow only records
     * the id.
     */
    private var dialogShowing = false

    /**
     * The review request is asynchronous; its completion, success or failure, goes to
     * AddxCallbackHandler with the manager, activity and listener. ScoreSubscriber passes a null
     * listener.
     */
    private fun directGiveAmarkToGooglePlay(activity: Activity, listener: ResultListener?) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(AddxCallbackHandler(manager, activity, listener))
    }

    interface ResultListener {
        fun onCompleteListener()
        fun onErrorListener()
    }

    /**
     * Decides the dialog's next step from the score upload. It runs on the main thread because
     * giveAMarkToService observes there, so it may touch views directly.
     */
    class ScoreSubscriber(private val dialog: Dialog, private val activity: BaseActivity) :
        HttpSubscriber<ScoreResponse>() {
        override fun doOnNext(response: ScoreResponse) {
            // A nonzero result is a failure; the dialog is dismissed.
            if (response.result != 0) {
                dialog.dismiss()
                ToastUtils.showShort(R.string.review_window_fail_toast)
                return
            }
            // A missing data block counts as not satisfied, so the user gets the feedback form
            // instead of the Play review.
            val satisfied= response.data?.satisfied ?:false
            if (satisfied){
                dialog.dismiss()
                // The dismiss above also fires the dismiss listener, so the eject report is sent
                // on this path too.
                directGiveAmarkToGooglePlay(activity, null)
            }else{
                showPage(dialog, R.id.feedback_page)
            }
        }
        /**
         * Network or parsing errors end the same way as a nonzero result.
         */
        override fun onError(e: Throwable) {
            dialog.dismiss()
            ToastUtils.showShort(R.string.review_window_fail_toast)
        }
    }
    fun checkGiveAmarkShow(baseActivity: BaseActivity, id: Long?,){
        LogUtils.d("GiveAMarkHelper", "checkGiveAmarkShow id = $id")
        // A non-null id replaces pendingId even when nothing can be shown yet, so the most recent
        // id wins.
        if (id!=null) {
            pendingId=id
        }
        if (dialogShowing) return
        if (!mCanShowNow) return
        // A null id means a retry for an earlier id, e.g. after mCanShowNow turns true; nothing
        // happens if no id was ever recorded.
        if (id==null){
            if (pendingId==null) return
            // DialogManager runs the block now or later; pendingId is read only when it runs, so
            // an id recorded in between is the one used.
            DialogManager.listenerDialogOrRunIfCanShow(DialogManager.DialogType.PLAYSTORE_RATING) {
                showPendingStarDialog(baseActivity)
            }
        }else{
            DialogManager.listenerDialogOrRunIfCanShow(DialogManager.DialogType.PLAYSTORE_RATING) {
                showStarDialogForId(baseActivity, id)
            }
        }
    }
    /**
     * Requires pendingId to be non-null; checkGiveAmarkShow checks this before scheduling, and
     * other callers must too.
     */
    fun showPendingStarDialog(baseActivity: BaseActivity,) {
        showStarDialog(baseActivity, pendingId!!)
    }

    fun showStarDialogForId(baseActivity: BaseActivity, id: Long) {
        showStarDialog(baseActivity, id)
    }
    /**
     * tv_commit uploads the score; tv_nocommit only dismisses, which still reaches the dismiss
     * listener below.
     */
    private fun showStarDialog(activity: BaseActivity, id: Long) {
        dialogShowing = true
        val  dialog :Dialog = CustomLayoutDialog.Builder(activity)
                .fullScrren(true)
                .layout(R.layout.dialog_giveamark_star)
                .layoutToBottom()
                .setInterruptBack()
                .anim(R.style.bottom_menu_animation)
                .click(R.id.tv_commit, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(v: View, dialog: Dialog) {
                        giveAMarkToService(activity, dialog, id)
                    }
                })
                .click(R.id.tv_nocommit, object : CustomLayoutDialog.ClickListener {
                    override fun onClick(v: View, dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
                .show()
        // Whichever way the dialog closes (buttons, ScoreSubscriber or hideDialog),
        // sendEjectReport runs with this id.
        dialog.setOnDismissListener { sendEjectReport(id) }
        dialogRef = WeakReference(dialog)

        val llStarContainer = dialog.findViewById<LinearLayout>(R.id.ll_star_container)
        val tvCommit = dialog.findViewById<TextView>(R.id.tv_commit)
        // Each star starts with tag false. countSelectedStars counts only Boolean-true tags, so
        // these tags are the selection state the score comes from.
        val starCount = llStarContainer.childCount
        (0 until starCount).forEach { i ->
            val imageView = llStarContainer.getChildAt(i) as ImageView
            imageView.tag = false
            imageView.setOnClickListener(ViewActionListener(5, tvCommit,llStarContainer))

        }

        // One list shared by the picker, removal and submit closures of this dialog, so
        // attachments live only as long as the dialog.
        val imageUris = ArrayList<Uri>()
        dialog.findViewById<View>(R.id.feedback_cancel)
            .setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.pic_normal).setOnClickListener { openPicker(dialog, activity, imageUris) }
        dialog.findViewById<View>(R.id.pic_add_item).setOnClickListener { openPicker(dialog, activity, imageUris) }
        val submitBtn = dialog.findViewById<View>(R.id.feedback_submit)
        submitBtn.setOnClickListener { submitFeedback(dialog, activity, imageUris) }
        val remarkText = dialog.findViewById<TextView>(R.id.remark_text)
        // the submit button is only enabled while a remark has been entered
        remarkText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                submitBtn.isEnabled = !s.isNullOrEmpty()
            }
        })
        // Only CommonChooseItemView children get a listener; submitFeedback later reads their
        // checked state and tag.
        val viewGroup = dialog.findViewById<ViewGroup>(R.id.feedback_page)
        val viewCount = viewGroup.childCount
        (0 until  viewCount).forEach { i ->
            val itemView = viewGroup.getChildAt(i)
            if (itemView is CommonChooseItemView) {
                itemView.setOnClickListener(ViewActionListener(4, itemView,dialog))
            }
        }
    }
    @JvmStatic
    fun sendEjectReport(id: Long) {
        val parm = ReportGiveAmarkEntry()
        parm.isEject = true
        parm.id = id
        ApiClient.getInstance().giveAMarkReport(parm)
            .subscribeOn(Schedulers.io())
            .subscribe(BaseResponseSubscriber())
        DialogManager.reportDialogDealed(DialogManager.DialogType.PLAYSTORE_RATING)
        dialogRef = null
    }

    /**
     * view.tag is the Uri set in onMediaPicked, so that entry is removed from the list.
     * Recomputing placeholders after going from 4 to 3 items brings the add item back.
     */
    fun removePicture(picContainer: LinearLayout, imageUris: ArrayList<Uri>, dialog: Dialog, view: View) {
        picContainer.removeView(view)
        imageUris.remove(view.tag)
        updatePicturePlaceholders(imageUris,picContainer, dialog)
        LogUtils.d("GiveAMarkHelper", "imageUris size ${imageUris.size}")
    }




    @JvmStatic
    fun openPicker(dialog: Dialog, baseActivity: BaseActivity, imageUris: ArrayList<Uri>) {
        pickMedia(dialog, baseActivity, imageUris)
    }

    @JvmStatic
    fun onMediaPicked(imageUris: ArrayList<Uri>, dialog: Dialog, baseActivity: BaseActivity, result2: ActivityLauncher.Result2) {
        // A result without an intent, without data, or with a Uri FileUtils cannot turn into a
        // file is ignored without a message.
        result2.intent?.data?.let { uri ->
            FileUtils.uri2File(uri)?.let { file->
                val fileName = file.name
                // Only videos are capped, at 20*1024*1024 = 20,971,520 bytes; a 25 MB video is
                // rejected, while images of any size pass.
                if (FeedbackHelper.getMimeType(fileName).startsWith("video") && file.length() > 20*1024*1024) {
                    ToastUtils.showShort(R.string.video_max_below_20m)
                    // Because let is inline, this returns from onMediaPicked itself, before the
                    // Uri is added.
                    return
                }
                imageUris.add(uri)
                val picContainer = dialog.findViewById<LinearLayout>(R.id.pic_container)
                updatePicturePlaceholders(imageUris,picContainer, dialog)
                val root = LayoutInflater.from(baseActivity)
                    .inflate(R.layout.dialog_giveamark_picture_item, null, false)
                // Zero width with weight 1 makes thumbnails share the row width equally, each 56dp
                // tall.
                root.layoutParams=LinearLayout.LayoutParams(0, GlobalSwap.dp(56f),1f)
                val picture = root.findViewById<ImageView>(R.id.picture)
                Glide.with(baseActivity)
                    .load(uri).transform( GlideRectTransform(baseActivity, 8)).into(picture)
                root.tag = uri
                root.setOnClickListener { removePicture(picContainer, imageUris, dialog, it) }
                // Inserted before the container's last child, so new thumbnails stay ahead of the
                // view that ends the row.
                picContainer.addView(root, picContainer.childCount - 1)
            }
        }
    }

    /** Brings the dialog back from the loading page to the feedback form, e.g. after a failed upload. */
    fun setToFeedbackPage(dialog: Dialog) {
        showPage(dialog, R.id.feedback_page)
    }

    @JvmStatic
    fun submitFeedback(dialog: Dialog, activity: BaseActivity, imageUris: ArrayList<Uri>) {
        // The loading page stays up until FeedbackCallback, given this dialog, handles the
        // outcome; setToFeedbackPage is the way back to the form.
        showPage(dialog, R.id.loading_page)
        val remarkText = dialog.findViewById<EditText>(R.id.remark_text)
        // The question defaults to OTHERS. The tags combine "review" with the star count, e.g.
        // three selected stars give "3star"; the remark is trimmed.
        val feedbackModel = FeedbackModel.FeedbackModelBuilder()
            .setFrom("score")
            .setQuestion(Question.OTHERS)
            .setTextContent(remarkText.text.trim().toString())
            .setAttachment(ArrayList())
            .setAttachment(imageUris)
            .setAppendTags(listOf("review",
                "${countSelectedStars(dialog)}star"))
        val viewGroup = dialog.findViewById<ViewGroup>(R.id.feedback_page)
        val viewCount = viewGroup.childCount
        (0 until  viewCount).forEach { i ->
            val itemView = viewGroup.getChildAt(i)
            if (itemView is CommonChooseItemView) {
                // Each checked item overwrites the question, so if several are checked, the last
                // one in child order is sent. Its tag text must be something Question.parse
                // accepts.
                if (itemView.isChecked){
                    val question = Question.parse(itemView.tag.toString())
                    feedbackModel.setQuestion(question)
                    LogUtils.d("GiveAMarkHelper", "upload question :${question.valueString}")
                }
            }
        }
        FeedbackCore.getInstance().commitFeedback(feedbackModel.build(), FeedbackCallback(dialog))
    }



    /**
     * With 0 items, pic_normal is visible and the container hidden. With 1 to 3, the container
     * shows with the add item. At 4 or more, the add item is hidden, so the form offers no more
     * picks. INVISIBLE keeps layout space, so the dialog does not change height.
     */
    private fun updatePicturePlaceholders(imageUris: ArrayList<Uri>,picContainer: LinearLayout ,dialog: Dialog) {
        picContainer.findViewById<View>(R.id.pic_add_item).visibility = if (imageUris.size >= 4) View.INVISIBLE else View.VISIBLE
        dialog.findViewById<View>(R.id.pic_normal).visibility = if (imageUris.size > 0) View.INVISIBLE else View.VISIBLE
        picContainer.visibility = if (imageUris.size > 0) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun pickMedia(dialog: Dialog, activity: BaseActivity, imageUris: ArrayList<Uri>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // type holds a single string, so EXTRA_MIME_TYPES lists both kinds for pickers that
            // honour it.
            type = "video/* image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*", "image/*"))
        }
        // The picked result goes to onMediaPicked with the same list and dialog.
        ActivityLauncher.newInstance(activity)
            .startActivityForResult(intent) { onMediaPicked(imageUris, dialog, activity, it) }
    }

    private fun showPage(dialog: Dialog, id: Int) {
        val root = dialog.findViewById<ViewGroup>(R.id.root)
        // Animates the visibility changes made below.
        TransitionManager.beginDelayedTransition(root)
        val loadingView = dialog.findViewById<ViewGroup>(R.id.loading_page)
        val feedbackPage = dialog.findViewById<ViewGroup>(R.id.feedback_page)
        val normalPage = dialog.findViewById<ViewGroup>(R.id.normal_page)
        // Loading hides whichever form is visible, checking normal first. Any other id, not only
        // feedback_page, shows the feedback page and hides the other two.
        if (id == loadingView.id) {
            if (normalPage.visibility == View.VISIBLE){
                normalPage.visibility = View.INVISIBLE
            }else{
                feedbackPage.visibility = View.INVISIBLE
            }
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView.visibility = View.INVISIBLE
            normalPage.visibility = View.INVISIBLE
            feedbackPage.visibility = View.VISIBLE
        }
    }

    fun setPrepardShown(isShown:Boolean,){
        LogUtils.d("GiveAMarkHelper", "setPrepardShown $isShown")
        mCanShowNow = isShown
    }

    /**
     * Tags that are not Boolean are skipped. For example, five stars tagged true, true, false,
     * true, false give 3.
     */
    private fun countSelectedStars(dialog: Dialog):Int{
        val llStarContainer = dialog.findViewById<ViewGroup>(R.id.ll_star_container)
        var count=0
        (0 until llStarContainer.childCount).forEach { i ->
            val imageView = llStarContainer.getChildAt(i)
            if (imageView.tag is Boolean){
                val checked= imageView.tag as Boolean
                if (checked){
                    count++
                }
            }
        }
        return count
    }
    /**
     * The score is the number of selected stars, 0 if none. The reply is observed on the main
     * thread because ScoreSubscriber changes pages and dismisses the dialog.
     */
    fun giveAMarkToService(baseActivity: BaseActivity, dialog: Dialog, id: Long) {
        LogUtils.d("GiveAMarkHelper", "giveAMarkToService---")
        val parm = GiveAMarkInfoEntry()
        parm.id = id
        parm.score = countSelectedStars(dialog)
        showPage(dialog, R.id.loading_page)
        ApiClient.getInstance().giveAMarkInfo(parm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScoreSubscriber(dialog, baseActivity))
    }

    /**
     * Does nothing once the reference is cleared or collected; otherwise the dismiss runs the
     * dismiss listener and so sendEjectReport.
     */
    fun hideDialog() {
        dialogRef?.get()?.dismiss()
    }

}
