/*
 * Shows the possible bird species for a trace id taken from the intent extra "data", a detail page
 * for one species, and a feedback page where the user types or picks a species name. The three
 * panels share one root layout and are switched by visibility, with pageInfo recording which one
 * is showing. The back and close buttons both go through handleBackNavigation, which finishes the
 * screen only from the list. initData must run first: it sizes the window, creates the suggestion
 * adapter, starts the species query and wires the listeners. Feedback input is debounced by a text
 * watcher that runs a fuzzy search on a worker dispatcher, and submitFeedback sends the typed
 * text, the picked suggestion and the first list item through FeedbackCallback.
 */
package com.a4x.a4xvideoanalysis

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import util.ToastUtils
import com.a4x.a4xvideoanalysis.network.BirdRecognizeCore
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.KeyboardUtils
import com.belvovia.common.utils.ScreenUtils
import com.belvovia.common.utils.StatusBarUtils
import com.ai.addx.model.response.BirdModel
import com.ai.addx.model.response.BirdSearchedModel
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.base.resmodule.view.GlideCircleTransform
import com.bumptech.glide.Glide
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiBirdAnalysisActivity : BaseActivity() {

    /**
     * Handle of the running species query; refresh cancels and replaces it, and onDestroy cancels
     * it.
     */
    private var searchJob: CancelableAction? = null
    /**
     * Suggestion last tapped. Every text change clears it, so a hand-edited name is submitted with
     * "" in place of a stdName.
     */
    private var searchedBird: BirdSearchedModel? = null
    /**
     * Read by the wiki button, which opens the wiki only while this is non-null and the detail
     * page is showing.
     */
    var birdModel: BirdModel? = null
    /** The list row last tapped; the choose-bird dialog sends this species. */
    var selectedPosition = 0
    lateinit var birdListAdapter: BirdListAdapter
    lateinit var birdSearchedAdapter: BirdFeedbackSearchAdapter
    /**
     * Starts at LIST; every page switch sets it, and handleBackNavigation reads it to decide
     * between changing panel and finishing.
     */
    private var pageInfo: PageInfo = PageInfo.LIST
    /**
     * Empty when the extra is missing; initData then shows the failure toast and closes after two
     * seconds.
     */
    internal val traceId by lazy {
        intent.getStringExtra("data") ?: ""
    }

    private val feedbackTextWatcher = object : TextWatcher {

        // Pending debounced search. Each edit cancels the previous one, so only an edit followed
        // by one second without typing reaches the search.
        var delayLaunch: Job? = null
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Order matters: cancel the pending search, drop the selection and suggestions, set the
        // submit button from the trimmed input, then schedule a new search. Whitespace-only input
        // disables submit and schedules nothing.
        override fun afterTextChanged(p0: Editable?) {
            delayLaunch?.cancel(CancellationException("reset input cancel"))
            searchedBird = null
            birdSearchedAdapter.setNewData(null)
            val content = findViewById<EditText>(R.id.bird_feedback_input).text
            if (content.trim().isEmpty()) {
                findViewById<TextView>(R.id.bird_feedback_click).isEnabled = false
            } else {
                findViewById<TextView>(R.id.bird_feedback_click).isEnabled = true
            }
            if (p0?.trim().isNullOrEmpty()) return
            delayLaunch = lifecycleScope.launch(CoroutineDispatchers.main()) {
                // Debounce wait. The text is read again afterwards, so the search uses the field's
                // content at that moment.
                delay(1000)
                val text = findViewById<EditText>(R.id.bird_feedback_input).text.trim().toString()
                if (text.isEmpty()) return@launch
                birdSearchedAdapter.colorItem = text
                // The fuzzy search runs off the main thread with a limit of 10; the list is
                // updated back on the main dispatcher.
                val source = withContext(CoroutineDispatchers.worker()) {
                    BirdRecognizeCore.getInstance().fuzzySearchBirdName(text, 10)
                }
                launch(CoroutineDispatchers.main()) {
                    // A null or empty result leaves the list empty. Otherwise the typed text comes
                    // first, then the results: typing "owl" with 3 results gives 4 rows, and row 0
                    // has localTypeName "owl".
                    if (source.isNullOrEmpty()) {
                        birdSearchedAdapter.setNewData(null)
                    } else {
                        // the typed text is offered as the first entry
                        val copy = ArrayList<Any>()
                        val customItem = BirdSearchedModel()
                        val currentText =
                            findViewById<EditText>(R.id.bird_feedback_input).text.trim().toString()
                        customItem.localTypeName =
                            findViewById<EditText>(R.id.bird_feedback_input).text.trim()
                                .toString()
                        customItem.matchName =
                            GlobalSwap.resConfig(R.string.bird_feedback_mark)
                                .configWith(currentText)
                        // Marks the typed-text row, so onSearchedItemClicked puts localTypeName
                        // rather than matchName into the input.
                        customItem.localTypeNormal = true
                        copy.add(customItem)
                        copy.addAll(source)
                        birdSearchedAdapter.setNewData(copy)
                    }
                }
            }
        }

    }

    override fun getLayoutId2(): Int {
        return R.layout.dialog_ai_bird_analysis
    }

    override fun initData() {
        // The early return leaves every listener unwired, and only the delayed finish remains.
        if (traceId.isEmpty()) {
            onQueryInfoOrPageFailed()
            return
        }
        window.decorView.apply {
            Tracker.setTrackNode(this, TrackNode("spmB" to "library_player_page"))
        }
        findViewById<FrameLayout>(R.id.bird_detail_root).apply {
            Tracker.setTrackNode(this, TrackNode("spmC" to "bird_wiki_popup"))
        }
        window.decorView.setPadding(0, 0, 0, 0)
        // Example: screen height 2400 px, status bar 100, width 1080, density 3. screenH is 2300,
        // and playerH is 1080/16 = 67 (integer division) × 9 = 603. Adding 60 × 3 = 180 gives 783,
        // so the height is 2300 − 783 = 1517.
        window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // fill the screen below a 16:9 area at the top, minus a 60dp margin
            val screenH = ScreenUtils.getScreenHeight(
                context
            ) - StatusBarUtils.getStatusBarHeight(context)
            val playerH = (ScreenUtils.getScreenWidth(context) / 16 * 9).toFloat()
            height = screenH - playerH.plus(60 * ScreenUtils.getScreenDensity()).toInt()
            gravity = Gravity.BOTTOM
        }.also { window.attributes = it }
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit)
        // Hides the panels and shows the loader before the query runs.
        showListPage(true)
        findViewById<BaseRecycleView>(R.id.bird_list_list).apply {
            layoutManager = LinearLayoutManager(this@AiBirdAnalysisActivity)
        }
        // Built before the text watcher is attached at the end of initData, because the watcher
        // calls this adapter.
        birdSearchedAdapter = BirdFeedbackSearchAdapter(ArrayList<BirdSearchedModel>()).apply {
            setOnItemClickListener { _, _, position -> onSearchedItemClicked(position) }
        }

        findViewById<RecyclerView>(R.id.bird_feedback_list).apply {
            layoutManager = LinearLayoutManager(this@AiBirdAnalysisActivity)
            addItemDecoration(
                SpacesItemDecoration(
                    0,
                    0xFFF7F7F7.toInt(),
                    GlobalSwap.dp(1f),
                    0
                )
            )
            adapter = birdSearchedAdapter
        }
        showListPage(true)
        // The callback receives this activity; onRefreshClicked repeats the same query.
        searchJob = BirdRecognizeCore.getInstance().getBirdInfo(traceId, BirdListCallback(this))
        findViewById<TextView>(R.id.bird_list_feedback).apply {
            Tracker.setTrackNode(this, TrackNode("spmD" to "species_feedback"))
        }
        findViewById<TextView>(R.id.bird_list_feedback).setOnClickListener { onFeedbackClicked(it) }
        findViewById<ImageView>(R.id.ai_bird_back).setOnClickListener {
            handleBackNavigation()
        }
        findViewById<ImageView>(R.id.ai_bird_close).setOnClickListener {
            handleBackNavigation()
        }
        findViewById<TextView>(R.id.bird_feedback_click).setOnClickListener { submitFeedback() }
        findViewById<TextView>(R.id.bird_detail_wiki).apply {
            Tracker.setTrackNode(this, TrackNode("spmD" to "view_wiki_button"))
        }
        findViewById<TextView>(R.id.bird_detail_wiki).setOnClickListener {
            Tracker.postTrack(it, SpmEventType.CLK)
            val model = birdModel
            // The tap is tracked on any page, but the wiki opens only with a model on the detail
            // page; a null matchName passes "".
            if (model != null && pageInfo == PageInfo.DETAIL) {
                BirdRecognizeCore.getInstance().toWikiBrower(this, model.matchName ?: "")
            }
        }
        // Attached last, after the adapter and the input listeners exist.
        findViewById<EditText>(R.id.bird_feedback_input).addTextChangedListener(feedbackTextWatcher)
    }

    /** A tap on a search suggestion: it becomes the picked bird and fills the input. */
    internal fun onSearchedItemClicked(position: Int) {
        // The watcher is removed around setText so that filling in the picked name neither clears
        // searchedBird nor starts a new search. It is added back afterwards.
        hideSoftInput()
        findViewById<EditText>(R.id.bird_feedback_input).removeTextChangedListener(
            feedbackTextWatcher
        )
        // The cast assumes every row is a BirdSearchedModel; the typed-text row is one too.
        val data = birdSearchedAdapter.data[position] as BirdSearchedModel
        searchedBird = data
        val content = if (data.localTypeNormal) {
            data.localTypeName
        } else {
            data.matchName
        }
        findViewById<EditText>(R.id.bird_feedback_input).setText(content)
        // Puts the cursor at the end of the new text; a null name gives 0.
        findViewById<EditText>(R.id.bird_feedback_input).setSelection(content?.length ?: 0)
        findViewById<EditText>(R.id.bird_feedback_input).addTextChangedListener(
            feedbackTextWatcher
        )
    }

    /** The species feedback link: tracks the click and switches to the feedback page. */
    internal fun onFeedbackClicked(it: View) {
        Tracker.postTrack(it, SpmEventType.CLK)
        pageInfo = PageInfo.FEEDBACK
        // The transition starts before the visibility changes so that those changes animate.
        TransitionManager.beginDelayedTransition(
            findViewById<ConstraintLayout>(R.id.root_view),
            transitionSet
        )
        findViewById<TextView>(R.id.ai_bird_title).apply {
            visibility = View.VISIBLE
            setText(R.string.question_reply)
        }
        findViewById<LinearLayout>(R.id.bird_list_root).visibility = View.GONE
        findViewById<FrameLayout>(R.id.bird_detail_root).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bird_feedback_root).visibility = View.VISIBLE
    }

    /**
     * Sends the trimmed input, the stdName of the picked suggestion or "", and the stdName of the
     * first list item or "". A loading dialog stays up meanwhile.
     */
    internal fun submitFeedback() {
        showLoadingDialog()
        BirdRecognizeCore.getInstance().commitBirdName(
            traceId,
            findViewById<EditText>(R.id.bird_feedback_input).text.toString().trim(),
            searchedBird?.stdName ?: "",
            birdListAdapter.firstItem?.stdName ?: "",
            FeedbackCallback(this)
        )
    }

    /** Shows the loader and queries the possible species for this trace id again. */
    internal fun onRefreshClicked() {
        // The previous query is cancelled before the new handle is stored, and the loader is shown
        // until the callback answers.
        searchJob?.cancel()
        showListPage(true)
        searchJob = BirdRecognizeCore.getInstance().getBirdInfo(traceId, BirdListCallback(this))
    }

    /** Back from the feedback or detail page to the list; on the list it closes the screen. */
    internal fun onToggleClicked() {
        handleBackNavigation()
    }

    /**
     * Closing uses the same animation pair as opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_menu_enter, R.anim.bottom_menu_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
    }

    /**
     * Each call also performs one back step through handleBackNavigation before returning true.
     */
    override fun isPaymentFreeScreen(): Boolean {
        handleBackNavigation()
        return true
    }

    /**
     * From the list this finishes the screen. Feedback and detail both return to the list without
     * the loader; on feedback, a visible keyboard is hidden first.
     */
    private fun handleBackNavigation() {
        when (pageInfo) {
            PageInfo.LIST -> finish()
            PageInfo.FEEDBACK -> {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    hideSoftInput()
                    showListPage(false)
                } else {
                    showListPage(false)
                }
            }

            PageInfo.DETAIL -> showListPage(false)
        }
    }

    /**
     * showLoading true hides the list and title with INVISIBLE and shows the loader; false shows
     * the list and title and hides the loader. The list's track node is set, and its exposure
     * posted, only the first time the list appears.
     */
    fun showListPage(showLoading: Boolean) {
        pageInfo = PageInfo.LIST
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root_view), transitionSet)
        findViewById<TextView>(R.id.ai_bird_title)
            .setText(GlobalSwap.string(R.string.bird_list_title))
        findViewById<FrameLayout>(R.id.bird_detail_root).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bird_feedback_root).visibility = View.GONE
        if (showLoading) {
            findViewById<LinearLayout>(R.id.bird_list_root).visibility =
                View.INVISIBLE
            findViewById<TextView>(R.id.ai_bird_title).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.bird_loading).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.bird_list_root).visibility =
                View.VISIBLE
            val currentTrackNode = Tracker.getTrackNode(findViewById<LinearLayout>(R.id.bird_list_root))
            if (currentTrackNode == null) {
                Tracker.setTrackNode(
                    findViewById<LinearLayout>(R.id.bird_list_root),
                    TrackNode("spmC" to "bird_possible_species_popup")
                )
                Tracker.postTrack(findViewById<LinearLayout>(R.id.bird_list_root), SpmEventType.EXP)
            }
            findViewById<TextView>(R.id.ai_bird_title).visibility =
                View.VISIBLE
            findViewById<FrameLayout>(R.id.bird_loading).visibility =
                View.GONE
        }
    }

    /**
     * Toasts, then finishes after 2 s. The delay runs in lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    fun onQueryInfoOrPageFailed() {
        ToastUtils.showShort(R.string.failed_information)
        lifecycleScope.launch {
            delay(2000)
            finish()
        }
    }

    /**
     * Fills the icon with a circular crop, the title, and the description parsed as HTML, or ""
     * when there is none. It posts an exposure on every call, then shows only the detail panel.
     */
    fun toDetailPage(model: BirdModel) {
        Glide.with(this).load(model.wikiBirdIcon).transform(GlideCircleTransform(this))
            .into(findViewById<ImageView>(R.id.bird_detail_icon))
        findViewById<TextView>(R.id.bird_detail_title).text = model.matchName
        findViewById<TextView>(R.id.bird_detail_content).text =
            if (model.wikiBirdDesc.isNullOrEmpty()) "" else Html.fromHtml(model.wikiBirdDesc)
        Tracker.postTrack(findViewById<FrameLayout>(R.id.bird_detail_root), SpmEventType.EXP)
        pageInfo = PageInfo.DETAIL
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root_view), transitionSet)
        findViewById<TextView>(R.id.ai_bird_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.ai_bird_title)
            .setText(GlobalSwap.string(R.string.bird_list_title))
        findViewById<LinearLayout>(R.id.bird_list_root).visibility = View.GONE
        findViewById<FrameLayout>(R.id.bird_detail_root).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bird_feedback_root).visibility = View.GONE
    }

    /**
     * A property initializer, so it exists from construction, before initData first uses it. Every
     * page switch animates with this slide-plus-fade set.
     */
    private val transitionSet: TransitionSet = TransitionSet().apply {
        addTransition(Slide())
        addTransition(Fade())
    }

    companion object {

        const val NO_FLAGS = 0
    }

    /**
     * One value per panel; pageInfo holds the panel currently shown.
     */
    enum class PageInfo {
        LIST, DETAIL,
        FEEDBACK
    }

}
