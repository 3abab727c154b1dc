package com.belvovia.common.steps

import android.app.Activity

/**
 * One step of a page flow (a permission request, a service switch ...). [execute] with a callback
 * runs the step's body ([execute] / [runStep] in a subclass); the body ends the step with
 * [finish] (also named [finishStep] / [setStepResult]), which tells the callback once.
 */
open class PageStep() {

    enum class PageStepResult {
        Success,
        Failed,
        Skipped,
        Cancel
    }

    /** Told the result of a step. */
    interface StepCallback {
        fun onStepResult(step: PageStep, result: PageStepResult)
    }

    fun interface StepResultCallback : StepCallback

    /** The activity the step runs in (set by the page constructor). */
    var hostActivity: Activity? = null
        private set

    /** Name of the page the step belongs to. */
    var pageName: String = ""
        private set

    var isMainStep: Boolean = true
        private set

    /** True when a user's tap started the step. */
    var clickTrigger: Boolean = false
        private set

    /** The result a plain positive answer gives. */
    var defaultPositiveResult: PageStepResult = PageStepResult.Success
        private set

    constructor(
        activity: Activity?,
        pageName: String = "",
        isMainStep: Boolean = true,
        clickTrigger: Boolean = false,
        defaultPositiveResult: PageStepResult = PageStepResult.Success
    ) : this() {
        this.hostActivity = activity
        this.pageName = pageName
        this.isMainStep = isMainStep
        this.clickTrigger = clickTrigger
        this.defaultPositiveResult = defaultPositiveResult
    }

    private var callback: StepCallback? = null
    private var finished = false

    open val name: String
        get() = javaClass.simpleName

    /** Runs the step; callback (may be null) is told its result. */
    fun execute(callback: StepCallback?) {
        this.callback = callback
        this.finished = false
        execute()
    }

    /** The step's body; by default [runStep]. */
    protected open fun execute() {
        runStep()
    }

    /** The step's body for subclasses that override this one; by default ends as Skipped. */
    protected open fun runStep() {
        finish(PageStepResult.Skipped)
    }

    /** Ends the step; only the first result of a run is passed on. */
    fun finish(result: PageStepResult) {
        if (finished) {
            return
        }
        finished = true
        val cb = callback
        callback = null
        cb?.onStepResult(this, result)
    }

    fun finishStep(result: PageStepResult) = finish(result)

    fun setStepResult(result: PageStepResult) = finish(result)
}
