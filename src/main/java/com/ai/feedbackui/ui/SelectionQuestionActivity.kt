/*
 * Shows a single-choice list of feedback topics, pairing each string of the question array by
 * index with a Question from mType, plus a feedback email when one is configured. initData first
 * calls checkFinish, which closes the activity when the launching intent carries
 * IS_FEEDBACK_FIRST_FROME set to true. onNewIntent runs the same check after replacing the intent,
 * so an instance that is already running can also be closed. The inner adapter keeps the chosen
 * row in mSelectedPos and mirrors it into each QuestionItem's isCheck flag, and getListQuestion
 * reads the chosen Question from there.
 */
package com.ai.feedbackui.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.feedbackcore.Question
import com.ai.feedbackui.R
import kotlinx.android.synthetic.main.activity_select_question.*

class SelectionQuestionActivity : BaseToolBarActivity() {

    // Index-aligned with R.array.question: row i takes mType[i] as its type.
    val mType: List<Question> = listOf(
        Question.WIFI,
        Question.LIVE,
        Question.MOTION,
        Question.BATTERY,
        Question.OTHERS
    )
    lateinit var selectionQuestionAdapter: SelectionQuestionAdapter
    var list: ArrayList<QuestionItem> = ArrayList()

    // Returns true after calling finish(), so callers must stop setting up the screen; returns
    // false when the extra is absent or false.
    private fun checkFinish(): Boolean {
        if (intent != null) {//判断是否是从反馈入口进入
            val isFeedbackIn =
                intent.getBooleanExtra("IS_FEEDBACK_FIRST_FROME", false)
            if (isFeedbackIn) {
                LogUtils.d(logTag, "checkFinish---finish")
                finish()
                return true
            }
        }
        return false
    }

    override fun initData() {
        if (checkFinish()){
            return
        }
        styleToolBarWhite()
        rv_question.layoutManager = LinearLayoutManager(this)
        val resources = resources.getStringArray(R.array.question)
        for (i in resources.indices) {
            list.add(QuestionItem().apply {
                position = i
                isCheck = false
                text = resources[i]
                type = mType[i]
            })
        }
        selectionQuestionAdapter = SelectionQuestionAdapter(this, list)
        // Single choice: a tap moves the check mark to that row and goes on to the device choice.
        selectionQuestionAdapter.setOnItemClickListener(com.a4x.a4xvideoanalysis.ItemClickListener(2, this))
        rv_question.adapter = selectionQuestionAdapter
        val feedbackEmail = AppFuntionHelper.getFeedbackEmail()
        // Shown only when a non-empty email is returned; otherwise the view keeps whatever
        // visibility the layout gives it.
        feedback_email.takeIf { feedbackEmail.isNotEmpty() }?.apply {
            visibility = View.VISIBLE
            text = feedbackEmail
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d(logTag, "onNewIntent---")
        // setIntent must come before checkFinish, which reads the activity's intent, so the new
        // extras decide whether to close.
        setIntent(intent)
        checkFinish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_question
    }

    override fun getToolBarTitle(): String {
        return resources.getString(R.string.service_center)
    }

    companion object {

        @JvmStatic
        fun toSelectionQuestionActivity(context: Context, from: String?) {
            context.startActivity(
                Intent(context, SelectionQuestionActivity::class.java)
                    .putExtra("FROM", from)
            )
        }
        fun toSelectionQuestionActivity(context: Context) {
            context.startActivity(
                Intent(context, SelectionQuestionActivity::class.java)
                    .putExtra("FROM", "MY")
            )
        }
    }


    inner class SelectionQuestionAdapter(context: Context, list: ArrayList<QuestionItem>) : BaseQuickAdapter<QuestionItem, BaseViewHolder>(R.layout.item_question, list) {

        /**
         * 选中的Positions
         */
        var mSelectedPos = -1

        /**
         * Resets the selection to none (-1), unchecks every row, then redraws the whole list.
         */
        fun clearAllCheckPosition() {
            mSelectedPos = -1
            for (item: QuestionItem in this.data) {
                item.isCheck = false
            }
            notifyDataSetChanged()
        }

        /**
         * 单选 设置选中的position ，刷新数据源
         */
        fun setCheckPosition(position: Int) {
            // Example: with row 1 chosen, setCheckPosition(3) unchecks row 1, stores 3 and checks
            // row 3; calling it again with 3 only sets the check again.
            if (mSelectedPos != position) {
                if (mSelectedPos >= 0) data[mSelectedPos].isCheck = false
                mSelectedPos = position //更新选中的position
            }
            data[mSelectedPos].isCheck = true //刷新数据源 实现check选中效果
        }

        /**
         * Expects a prior setCheckPosition, since mSelectedPos stays -1 until a row is chosen.
         */
        fun getListQuestion() = data[mSelectedPos].type

        override fun convert(viewHolder: BaseViewHolder, item: QuestionItem) {
            viewHolder.setText(R.id.question_tv, item.text).linkify(R.id.question_tv)
            // 如果是选择其它，隐藏分隔线
            if (item.type == mType[4]) {
                viewHolder.setVisible(R.id.line, false)
            }
        }
    }

    class QuestionItem {
        /**
         * Fills all four fields in one call; initData sets them through apply instead.
         */
        fun create(position: Int, text: String, check: Boolean, type: Question) {
            this.position = position
            this.text = text
            this.isCheck = check
            this.type = type
        }

        var position: Int = 0
        var isCheck: Boolean = false
        var text: String = "other"
        var type: Question = Question.OTHERS
    }
}
