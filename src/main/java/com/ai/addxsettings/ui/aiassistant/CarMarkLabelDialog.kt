/*
 * Fills a dialog with a grid of vehicle images that Fresco loads from URI strings. setCars
 * inflates the grid layout and adds it to the dialog content. It then adds one image view per URI
 * and returns the dialog for chaining.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.GridLayout

import com.belvovia.common.utils.DensityUtils
import com.ai.addxsettings.R
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest

import com.facebook.drawee.backends.pipeline.Fresco

/**
 * 展示车辆图片的对话框，最多显示 4 张
 */
class CarMarkLabelDialog(context: Context) : CustomerContentDialog(context) {



    fun setCars(
        carsList:  java.util.ArrayList<String>
    ): CarMarkLabelDialog {
        val view = View.inflate(context, R.layout.inflater_dialog_car_mark, null)
        val glContent = view as GridLayout
        addToContentView(glContent)
        val size = carsList.size
        for (i in 0 until size) {
            // Only the first four URIs are shown, so for a list of six, indices 4 and 5 are never
            // loaded.
            if (i == 4) break
            val simpleDraweeView = SimpleDraweeView(context)
            // Each view gets its own controller, built from an image request for the parsed URI.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(Uri.parse(carsList[i]))).setOldController(simpleDraweeView.controller)
                .build()
            simpleDraweeView.controller = draweeController
            // Weight 1 on both the row and column specs spreads the images evenly over the grid's
            // cells, and each image gets 1dp margins and an 80dp height.
            val layoutParams =
                GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                )
            val dp1 = DensityUtils.dp2px(1f)
            layoutParams.setMargins(dp1, dp1, dp1, dp1)
            layoutParams.height = (DensityUtils.dp2px(80f))
            glContent.addView(simpleDraweeView, layoutParams)
            layoutParams.height = (DensityUtils.dp2px(80f))
        }
        return this
    }
}
