/*
 * Builds a full-screen dialog that shows a CarMarkCard inside the dl_content frame of the
 * dialog_carmark_cardlist layout. The card is set up from the given list and listener when the
 * dialog is built. The window is stretched to match its parent with no padding. initView then
 * turns off clipping on the ancestors of the frame, up to the window's decor view, so the card can
 * draw past its parents' bounds.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belvovia.common.ui.BaseDialog
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SelectorDrawables
import com.ai.addx.model.request.CarReIdBean
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.aiassistant.view.CarMarkCard

class CarMarkListDialog(
    context: Context,
    list: ArrayList<CarReIdBean>,
    listener: CarMarkCard.CardActionListener,
) : BaseDialog(context) {

    var mCarMarkCard: CarMarkCard? = null
    init {
        // Listener and data are set before initView so the card has both when it builds its views.
        // Then it is added to dl_content, which must already be in the dialog's layout when this
        // block runs.
        mCarMarkCard = CarMarkCard(context)
        mCarMarkCard?.setListener(listener)
        mCarMarkCard?.setData(list)
        mCarMarkCard?.initView()
        findViewById<FrameLayout>(R.id.dl_content).addView(mCarMarkCard)
    }

    override fun isFullDialog(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_carmark_cardlist
    }

    override fun applyWindowStyle() {
        if (window == null) {
            return
        }

        // isFullDialog always returns true here, so this branch runs: zero padding and
        // MATCH_PARENT width and height fill the screen, and the background gets an 8 dp corner
        // radius.
        if (isFullDialog) {
            window!!.decorView.setPaddingRelative(0, 0, 0, 0)
            val layoutParams = window!!.attributes
            layoutParams.horizontalMargin = 0f
            layoutParams.verticalMargin = 0f
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val cornerRadiusColor = SelectorDrawables.getRectGraientDrawble(0, 0, 0, DensityUtils.dp2px(8f))
            window!!.decorView.background= cornerRadiusColor;
            // The changed attributes are assigned back to the window so they take effect.
            window!!.attributes = layoutParams
        }else{
            window!!.setBackgroundDrawable(
                SelectorDrawables.getRectGraientDrawble(
                    0, 0,
                    Color.WHITE, DensityUtils.dp2px(8f)
                )
            )
        }
    }

    override fun initListener() { }

    override fun initView() {

        // Walk up at most 10 parents, disabling clipping until the window's decor view is reached
        var ancestor = findViewById<FrameLayout>(R.id.dl_content).parent
        var i = 0

        // Trace: if the decor view is the third ancestor, ancestors 0, 1 and 2 lose clipping, the
        // decor view included, and the loop stops at i = 2. If the decor view is not reached, the
        // loop stops after ten ancestors, and a null parent before then fails at the !! below.
        while (i<10) {
            if (ancestor is ViewGroup) {
                LogUtils.d("d", "setClipChildren------is ViewGroup--$i")
                ancestor.clipChildren = false
                ancestor.clipToPadding = false
            }else{
                LogUtils.d("d", "setClipChildren----not is ViewGroup---$i")
            }
            if (ancestor == window?.decorView) {
                LogUtils.d("d", "setClipChildren------decorView--$i")
                break
            }
            ancestor = ancestor!!.parent
            i++
        }

    }

}
