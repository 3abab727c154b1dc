package actions

import android.content.Context
import android.view.View

/**
 * The guide page holder as the guide screen sees it: forwards to the ThemeGuideBase that
 * ThemeGuideBase.create() makes.
 */
class GuideViewHolder private constructor(private val base: ThemeGuideBase) {

    interface OnGuideClickListener : ThemeGuideBase.OnGuideClickListener

    val layoutId: Int
        get() = base.getLayoutId()

    fun onCreate(context: Context, view: View?) {
        base.onCreate(context, view)
    }

    fun onDestroy() {
        base.onDestroy()
    }

    fun setOnUiClickListener(listener: OnGuideClickListener) {
        base.setOnUiClickListener(listener)
    }

    object factory {
        fun create(): GuideViewHolder = GuideViewHolder(ThemeGuideBase.create())
    }
}
