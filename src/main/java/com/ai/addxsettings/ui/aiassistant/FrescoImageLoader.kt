package com.ai.addxsettings.ui.aiassistant

import android.graphics.drawable.Animatable
import android.net.Uri
import com.belvovia.common.utils.LogUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import pipeline.Fresco
import controller.BaseControllerListener
import animated.AnimatedDrawable
import animated.AnimationListener

class FrescoImageLoader {
    companion object {

        /**
         * 加载GIF图到ImageView
         */
        fun loadGifToView(imageView: SimpleDraweeView, resId: Int) {
            // The "res" scheme with the resource id as path makes Fresco load a bundled resource;
            // auto-play and the listener both start the animation.
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(resId.toString() + "").build())
                .setAutoPlayAnimations(true)
                .setControllerListener(AnimatableControllerListener())
                .build()
            imageView.controller = controller
        }

        fun loadNetImageToView(view: SimpleDraweeView?, url: String?) {
            // Passing the view's current controller lets Fresco reuse it; if view is null the
            // controller is built but never attached.
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(Uri.parse(url)))
                .setOldController(view?.controller)
                .build()
            view?.controller = controller
        }

        class AnimatableControllerListener : BaseControllerListener<Any?>() {
            override fun onFinalImageSet(id: String, imageInfo: Any?, anim: Animatable?) {
                if (anim != null) {
                    try {
                        // A failed cast is caught, so the animation still starts below, just
                        // without the restart listener.
                        LogUtils.d(FrescoTag.getTAG(),"anim---")
                        (anim as AnimatedDrawable).setAnimationListener(AnimationLoopListener(anim))
                    } catch (e: Throwable) {
                        LogUtils.d(FrescoTag.getTAG(),e.message )
                    }
                    anim.start()
                }
            }

            // Restarts the animation whenever it stops, so the GIF keeps looping
            class AnimationLoopListener internal constructor(private val mAnimatable: Animatable) : AnimationListener() {
                /**
                 * This cast holds because the listener is only created after the same object was
                 * cast to AnimatedDrawable.
                 */
                override fun onAnimationStop(drawable: AnimatedDrawable?) {
                    LogUtils.d(FrescoTag.getTAG(),"onAnimationStop")
                    (mAnimatable as AnimatedDrawable).start()
                }

                override fun onAnimationRepeat(drawable: AnimatedDrawable?) {
                    LogUtils.d(FrescoTag.getTAG(),"onAnimationRepeat")
                }

                override fun onAnimationStart(drawable: AnimatedDrawable?) {
                    LogUtils.d(FrescoTag.getTAG(),"onAnimationStart")
                }

            }

        }

    }


}
