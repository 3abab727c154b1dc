/*
 * Shows and edits feedback on one item identified by a trace id. start packs the id, an image URL
 * and a tags string into the intent, and initView reads them back, asks LibraryViewModel to load
 * the feedback options and wires up each view. The loaded pair arrives through onFeedbackLoaded,
 * which fills CommonAdapter and may lock the page read-only until enableEditing runs. Row clicks
 * flip each SelectOption's checked flag in place, and submitFeedback later reads those flags from
 * the same list, so that list is the shared state. Submitting needs loaded tags and the agreement
 * ticked, and a successful upload closes the activity.
 */
package com.a4x.a4xlibrary.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.a4x.a4xlibrary.R
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.response.SelectOption
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.guard.vicohome.viewmodel.LibraryViewModel
import com.bumptech.glide.Glide
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.android.synthetic.main.activity_library_feedback.*
import app.util.AppUrlManager
import app.util.ToastUtils

class LibraryFeedBackActivity : BaseToolBarActivity(),
    com.kanyun.kace.AndroidExtensions by com.kanyun.kace.AndroidExtensionsImpl() {

    /**
     * Read by CommonAdapter's row click at the moment of the click; false while the page is
     * read-only, so answer rows ignore taps but the expand row still works.
     */
    var editable = true
    /**
     * Whether the adapter holds the full tag list; switchStatus flips it and convert picks the
     * arrow icon from it.
     */
    private var expanded = true
    /**
     * Null until onFeedbackLoaded runs; the submit click checks it so the non-null assertion in
     * submitFeedback holds.
     */
    private var feedbackTags: List<SelectOption>? = null
    private var viewModel: LibraryViewModel? = null
    private lateinit var commonAdapter: CommonAdapter
    /**
     * Elapsed realtime of the last isFastClick read, starting at 0, so a first click counts as
     * fast only within 500 ms of boot.
     */
    private var lastClickTime = 0L

    /**
     * True when this click comes less than 500 ms after the previous one; every read records the
     * click time.
     */
    private val isFastClick: Boolean
        get() {
            val now = SystemClock.elapsedRealtime()
            val fast = now - lastClickTime < 500
            lastClickTime = now
            return fast
        }
    override fun getLayoutId2(): Int {
        return R.layout.activity_library_feedback
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.question_reply)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        getMyToolBar().setOnLeftClickListener {
            finish()
        }
        // Glide loads the image URL extra into the header icon.
        Glide.with(this).load(intent.getStringExtra(URL_IMAGE_EXTRA)).into(icon)
        val traceId = intent.getStringExtra(TRACED_ID_EXTRA)
        viewModel = ViewModelUtils.get(LibraryViewModel::class.java, this)
        // Without a trace id nothing is loaded, so feedbackTags stays null and submit does
        // nothing.
        if (traceId != null) {
            viewModel?.loadFeedbackInfo(traceId)
        }
        viewModel?.mFeedbackData?.observe(this) { feedbackInfo -> onFeedbackLoaded(feedbackInfo) }
        viewModel?.mUploadFeedbackData?.observe(this) { success ->
            if (success) {
                finish()
            }
        }
        // The icon starts empty and gets the selected image only when saved other-text arrives
        // below, which also prefills the text field.
        checkbox.setImageResource(0)
        viewModel?.mFeedBackOtherData?.observe(this) {
            if (!StringUtils.isEmpty(it)) {
                et_feedback.setText(it)
                checkbox.setImageResource(R.mipmap.library_checkbox_selected)
            }
        }
        // Taps before loading are ignored silently; the agreement is checked here as well as
        // through the button's enabled state.
        submit.setOnClickListener {
            if (feedbackTags != null) {
                if (cb_agreement.isChecked) {
                    traceId?.let {
                        submitFeedback(this, it)
                    }
                } else {
                    ToastUtils.showShort(R.string.video_feedback_check)
                }
            }
        }
        // Keeps the submit button's background and enabled state in step with the agreement box.
        cb_agreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                submit.setBackgroundResource(R.drawable.question_reply_button_selector)
                submit.isEnabled = true
            } else {
                submit.setBackgroundResource(R.drawable.question_reply_button_gray)
                submit.isEnabled = false
            }
        }
        // LinkMovementMethod is needed for the clickable span below to receive taps.
        tv_agreement.movementMethod = LinkMovementMethod.getInstance()
        val privacyPolicyText = getString(R.string.privacy_policy)
        tv_agreement.text = StringUtils.getSingleSpan(
            getString(R.string.video_feedback_agree, "EOOEIES"),
            privacyPolicyText,
            resources.getColor(R.color.theme_color)
        ) { view ->
            if (!isFastClick) {
                WebViewActivity.start(view.context, AppUrlManager.getInstance().privacyPolicy, privacyPolicyText)
            }
        }
        et_feedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = et_feedback.text?.toString() ?: ""
                if (content.isNotEmpty()) {
                    // setText re-enters afterTextChanged, so the cleanup repeats until no pair is
                    // left: four spaces become two on the first pass and one on the second, and
                    // three newlines become two, then one. setText runs only when a pair was
                    // found, which ends the loop.
                    if (content.contains("  ") || content.contains("\n\n")) {
                        val newContent = content
                            .replace(" {2}".toRegex(), " ")
                            .replace("\n\n", "\n")
                        et_feedback.setText(newContent)
                        et_feedback.setSelection(newContent.length) // 光标回到末尾
                    }
                }
            }
        })
    }

    /** The loaded tags, and whether the page opens read-only. */
    internal fun onFeedbackLoaded(feedbackInfo: android.util.Pair<List<SelectOption>, Boolean>) {
        feedbackTags = feedbackInfo.first
        // A true second value means read-only: the field is disabled, submit and the agreement row
        // are hidden, and the toolbar's right text calls enableEditing.
        if (feedbackInfo.second) {
            editable = false
            et_feedback.isEnabled = editable
            submit.visibility = View.INVISIBLE
            agree_root.visibility = View.INVISIBLE
            val bar = getMyToolBar().setRightText(R.string.edit2, R.color.theme_color)
            bar.rightTextView.visibility = View.VISIBLE
            bar.setOnRightClickListener { enableEditing() }
        }
        question_tags.layoutManager = LinearLayoutManager(this@LibraryFeedBackActivity)
        // The adapter holds the same list object, so ticks made in rows are what submitFeedback
        // reads.
        commonAdapter = CommonAdapter(feedbackTags!!)
        question_tags.adapter = commonAdapter
        //不是所有标签都列出
        if (feedbackTags != null && (feedbackTags?.size ?: 0) > 3) {
            tag_contain.text =
                getString(R.string.library_feedback, intent.getStringExtra(AI_TAGS_EXTRA))
        } else {
            tag_contain.text = getString(R.string.library_feedback)
        }
    }

    /** The toolbar's right text: makes the page editable again and shows submit and the agreement row. */
    internal fun enableEditing() {
        editable = true
        // Rebinds the rows; the row clicks read editable at click time anyway.
        question_tags.adapter?.notifyDataSetChanged()
        getMyToolBar().rightTextView.visibility = View.INVISIBLE
        submit.visibility = View.VISIBLE
        agree_root.visibility = View.VISIBLE
        et_feedback.isEnabled = editable
    }

    fun switchStatus() {
        // Collapsing passes a subList view of the same list, so the SelectOption objects and their
        // checked flags survive collapse and expand.
        if (expanded) {
            // 收起时只显示前4项
            commonAdapter.setNewData(feedbackTags?.subList(0, 4))
            expanded = !expanded
        } else {
            commonAdapter.setNewData(feedbackTags)
            expanded = !expanded
        }
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * Keys shared by start and the reads in initView and onFeedbackLoaded; changing one side
         * alone loses the value.
         */
        private const val TRACED_ID_EXTRA = "trace_id"
        private const val URL_IMAGE_EXTRA = "url_image"
        private const val AI_TAGS_EXTRA = "ai_tags"
        fun start(context: Context, traceId: String?, urlImage: String?, aiTags: String?) {
            val intent = Intent(context, LibraryFeedBackActivity::class.java)
            intent.putExtra(TRACED_ID_EXTRA, traceId)
            intent.putExtra(URL_IMAGE_EXTRA, urlImage)
            intent.putExtra(AI_TAGS_EXTRA, aiTags)
            context.startActivity(intent)
        }

        /**
         * Uploads the ticked answers with the typed text for traceId.
         */
        fun submitFeedback(activity: LibraryFeedBackActivity, traceId: String) {
            // Collects codes of ticked options, skipping code 0, which is the expand/collapse row,
            // not an answer. Ticked codes 3 and 101 plus the 0 row give [3, 101].
            val feedbackList = mutableListOf<Int>()
            for (selectOption in activity.feedbackTags!!) {
                if (selectOption.checked && selectOption.code != 0) {
                    feedbackList.add(selectOption.code)
                }
            }
            // The outcome comes back through mUploadFeedbackData, whose observer finishes the
            // activity on true.
            activity.viewModel?.uploadFeedbackInfo(
                traceId,
                feedbackList,
                activity.et_feedback.text.toString()
            )
        }
    }

    /**
     * Inner, so binding and clicks can read editable and expanded and call switchStatus.
     */
    inner class CommonAdapter(data: List<SelectOption>) :
        BaseQuickAdapter<SelectOption, BaseViewHolder>(R.layout.item_library_feedback, data) {

        override fun convert(
            helper: BaseViewHolder,
            selectOption: SelectOption,
        ) {
            val cbTag =
                helper.itemView.findViewById(R.id.cb_library_feedback) as MaterialCheckBox
            val tvTag = helper.itemView.findViewById(R.id.tv_library_feedback) as TextView
            val ivArrow =
                helper.itemView.findViewById(R.id.iv_library_feedback) as ImageView
            // The checkbox ignores touches, so the row's listener is the single place that toggles
            // checked.
            cbTag.isClickable = false
            // Row kind by code: above 100 an indented, smaller "other" answer; 0 the
            // expand/collapse row with an arrow; any other code a plain answer with a checkbox.
            // setPadding values are in pixels.
            when {
                selectOption.code > 100 -> {
                    //其他答案：checkbox,没有箭头
                    helper.itemView.setPadding(55, 5, 6, 5)
                    tvTag.textSize = 12f
                    cbTag.visibility = View.VISIBLE
                    ivArrow.visibility = View.GONE
                }
                selectOption.code == 0 -> {
                    //箭头：没有checkbox
                    helper.itemView.setPadding(20, 5, 6, 5)
                    tvTag.textSize = 15f
                    cbTag.visibility = View.GONE
                    ivArrow.visibility = View.VISIBLE
                    if (expanded) {
                        ivArrow.setImageResource(R.mipmap.arrow_top_grey)
                    } else {
                        ivArrow.setImageResource(R.mipmap.arrow_below_grey)
                    }
                }
                else -> {
                    //样本答案，只有checkbox
                    helper.itemView.setPadding(15, 5, 6, 5)
                    tvTag.textSize = 15f
                    cbTag.visibility = View.VISIBLE
                    ivArrow.visibility = View.GONE
                }
            }

            // Selection state and checkbox come from the model on each bind, so recycled views
            // show the right state.
            helper.itemView.isSelected = selectOption.checked
            cbTag.isChecked = selectOption.checked
            tvTag.text = selectOption.title
            helper.itemView.setOnClickListener {
                // The expand row works even when read-only; answer rows toggle only when editable,
                // updating the model and both views together without a rebind.
                if (selectOption.code == 0) {
                    //切换状态
                    switchStatus()
                } else if (editable) {
                    //判断是否可以编辑
                    selectOption.checked =
                        (!selectOption.checked)
                    cbTag.isChecked = selectOption.checked
                    helper.itemView.isSelected = selectOption.checked
                }
            }
        }
    }

}
