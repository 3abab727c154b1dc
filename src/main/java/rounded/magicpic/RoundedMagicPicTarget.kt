/*
 * Glide target that shows a gray rounded placeholder while a bitmap loads. When the bitmap is
 * ready, it passes through MagicPixTransformation.getMagicPixBitmap, with recordBean deciding
 * whether the magic-pix step applies. The result is redrawn into a new bitmap with 12dp rounded
 * corners and set on targetImage. The task count from the callback then decides whether
 * magicPicImage is shown, and that same outcome is written to recordBean.
 */
package rounded.magicpic

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.belvovia.common.utils.DateUtils
import com.ai.addx.model.BaseRecordBean
import com.ai.addxbase.BaseSdk
import com.base.resmodule.R

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

class RoundedMagicPicTarget(
    var recordBean: BaseRecordBean,
    var targetImage: ImageView,
    var magicPicImage: ImageView
) : CustomTarget<Bitmap>() {
    var startTime: String? = null

    override fun onLoadStarted(placeholder: Drawable?) {
        startTime = DateUtils.getCurrentDateFormat()
        targetImage.setImageDrawable(
            ContextCompat.getDrawable(
                BaseSdk.getInstance().getmContext(),
                R.drawable.placeholder_rect_gray_r12
            )
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    /**
     * Support is read from recordBean when the bitmap arrives, not when the load starts. The
     * callback supplies the bitmap to show and a task count that later gates the indicator.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val isNeedMagic = recordBean.isSupportMagicPix()
        MagicPixTransformation.getMagicPixBitmap(isNeedMagic, resource) { result, magicPixTaskCount ->
            showRoundedResult(targetImage, result, magicPixTaskCount)
        }
    }

    private fun showRoundedResult(targetView: ImageView, bitmap: Bitmap, magicPixTaskCount: Int) {
        val width = bitmap.width
        val height = bitmap.height
        // Radius is 12dp in pixels from the system display density, so density 3.0 gives 36px.
        val corner = 12 * Resources.getSystem().displayMetrics.density
        // A fresh transparent bitmap of the same size, so pixels outside the rounded rectangle
        // stay clear.
        val target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        val paint = Paint()
        // The rectangle matches the bitmap size exactly, so the shader maps source pixels one to
        // one and CLAMP only affects the outermost edge.
        paint.setShader(
            BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        )
        paint.isAntiAlias = true
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), corner, corner, paint)
        targetView.setImageBitmap(target)


        //Magic
        if (recordBean.isSupportMagicPix() && BaseSdk.getInstance().isStrongSuportImageMagicPix
            && magicPixTaskCount > 0
        ) {
            // Reached only when the record supports magic pix, the SDK flag is set and at least
            // one task ran. A count of 0 hides the indicator even for a supported record.
            magicPicImage.visibility = View.VISIBLE
            recordBean.setMagicPixEnable(true)
        } else {
            // The disabled flag is written back as well, so recordBean always matches the
            // indicator's visibility.
            magicPicImage.visibility = View.GONE
            recordBean.setMagicPixEnable(false)
        }
    }
}
