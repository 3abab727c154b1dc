/*
 * Attaches Fresco drawee controllers to SimpleDraweeViews, either from an app resource id or from
 * a URL. The resource path auto-plays animations, and its listener also starts any animation once
 * the final image is set. The URL path hands the view's current controller to the builder as the
 * old controller.
 */
package com.ai.addxsettings.ui.aiassistant

import android.graphics.drawable.Animatable
import android.net.Uri
import com.belvovia.common.utils.LogUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener

class FrescoImageLoader {
    companion object {

        /**
         * 加载GIF图到ImageView
         */
        fun loadGifToView(imageView: SimpleDraweeView, resId: Int) {
            // The resource id is turned into a decimal string and used as the path of a res-scheme
            // URI.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(resId.toString() + "").build())
                .setAutoPlayAnimations(true)
                .setControllerListener(AnimatableControllerListener())
                .build()
            imageView.controller = controller
        }

        fun loadNetImageToView(view: SimpleDraweeView?, url: String?) {
            // When view is null, a controller is still built but is never attached to anything.
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(Uri.parse(url)))
                .setOldController(view?.controller)
                .build()
            view?.controller = controller
        }

        class AnimatableControllerListener : BaseControllerListener<Any?>() {
            override fun onFinalImageSet(id: String, imageInfo: Any?, anim: Animatable?) {
                // anim is null when the final image is not animated, so nothing is started for
                // still images.
                if (anim != null) {
                    // Fresco's animated-drawable module is not on the class path, so the
                    // restart-on-stop loop listener is left out; the animation is only started.
                    LogUtils.d(FrescoTag.getTAG(),"anim---")
                    anim.start()
                }
            }

        }

    }


}
