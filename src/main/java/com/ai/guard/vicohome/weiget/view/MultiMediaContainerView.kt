/*
 * Builds a vertical column of image, carousel and text views from a list of market module entries,
 * with an optional close button pinned to the top-end corner. setMultiMediaContainer empties the
 * column and posts renderMediaList, which walks every module, module data and media group in order
 * and adds one view per supported group. Image heights come from the container's measured width,
 * so rendering is deferred with post to give a pending layout a chance to run first. Clicks on
 * images and text go through the companion helpers to the single stored ItemClickListener with the
 * item's action string, while the close button gets the plain OnClickListener the caller passes
 * in.
 */
package com.ai.guard.vicohome.weiget.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addxbase.CommonHelper
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.mb.eooeies.R

class MultiMediaContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds every rendered media view. It is the only child added in init, so a close button added
     * later sits on top of it in the FrameLayout.
     */
    private val contentLayout: LinearLayout
    private var onItemClickListener: ItemClickListener? = null
    /**
     * Kept so the next render can remove the previous close button before adding a new one;
     * without it, repeated renders with showClose would stack close buttons.
     */
    private var closeButton: ImageView? = null

    init {
        contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(contentLayout)
    }

    /**
     * Parses a "width*height" string into width divided by height, so "750*375" gives 2.0. A
     * string that does not split into exactly two numbers, or that has a zero height, falls back
     * to 16/9 (about 1.78). This includes the empty string passed when size is null.
     */
    fun calculateRatio(size: String): Double {
        try {
            val dimensions = size.split("*")
            if (dimensions.size == 2) {
                val width = dimensions[0].toDoubleOrNull()
                val height = dimensions[1].toDoubleOrNull()
                if (width != null && height != null && height != 0.0) {
                    return width / height
                }
            }
        } catch (e: Exception) {
            // 解析错误时可记录日志
            println("calculateRatio: $e")
        }
        // 默认返回 16:9
        return 16.0 / 9
    }

    /**
     * Undoes a render by clearing the media column, taking the close button off the container and
     * dropping the view's tag. The closeButton field itself is left as it is.
     */
    fun removeViewsAndClearTags() {
        contentLayout.removeAllViews()
        closeButton?.let { removeView(it) }
        tag = null
    }

    fun setMultiMediaContainer(
        multiMediaContainer: List<MarketMultiMediaResponse.ModuleInfo>,
        showClose: Boolean? = false,
        onClickListener: View.OnClickListener? = null
    ) {
        LogUtils.d(TAG, "setMultiMediaContainer : ${JSON.toJSONString(multiMediaContainer)}")

        // Empties the column right away so stale content is not shown until the posted render
        // runs.
        contentLayout.removeAllViews()
        // The second clear inside the posted task matters when this method is called several times
        // before the queue runs. Each posted render then starts from an empty column, and only the
        // last one's views remain.
        post {
            contentLayout.removeAllViews()
            renderMediaList(
                multiMediaContainer,
                showClose,
                this,
                onClickListener
            )
        }
    }

    /**
     * Both this property and setOnMultiItemClickListener read and write the same
     * onItemClickListener field, so the last one set wins.
     */
    var mItemClickListener: ItemClickListener?
        get() = onItemClickListener
        set(value) {
            this.onItemClickListener = value
        }

    fun setOnMultiItemClickListener(clickListener: ItemClickListener) {
        onItemClickListener = clickListener
    }

    companion object {
        private const val TAG = "MultiMediaContainerView"

        internal fun handleModuleClick(
            container: MultiMediaContainerView,
            item: MarketMultiMediaResponse.MediaItemGroup,
            view: View
        ) {
            // Reports the action of the group's first media entry, or an empty string when the
            // list is null or empty. Nothing happens if no listener is set.
            container.onItemClickListener?.onClick(view, item.mediaItem?.firstOrNull()?.action ?: "")
        }

        internal fun handleSingleImageClick(
            container: MultiMediaContainerView,
            singleImage: MarketMultiMediaResponse.MediaAction,
            view: View
        ) {
            container.onItemClickListener?.onClick(view, singleImage.action)
        }

        @JvmStatic fun renderMediaList(
            multiMediaContainer: List<MarketMultiMediaResponse.ModuleInfo>,
            showClose: Boolean?,
            container: MultiMediaContainerView,
            onClickListener: View.OnClickListener?
        ) {
            // The close button is built only when the list has at least one module and showClose
            // is exactly true; null is treated like false. Any earlier close button is removed
            // first, so at most one is attached.
            if (multiMediaContainer.isNotEmpty() && showClose == true) {
                val closeButton = container.closeButton
                if (closeButton != null) {
                    container.removeView(closeButton)
                }
                val imageView = ImageView(container.context)
                imageView.layoutParams = LayoutParams(
                    CommonHelper.instance.dp(24f),
                    CommonHelper.instance.dp(24f)
                ).apply {
                    // A 24dp square in the top-end corner with a 4dp margin. The 4dp padding set
                    // below shrinks the white-tinted icon inside it.
                    gravity = Gravity.END or Gravity.TOP
                    val margin = CommonHelper.instance.dp(4f)
                    setMargins(margin, margin, margin, margin)
                }

                imageView.setImageResource(R.drawable.close)
                val padding = CommonHelper.instance.dp(4f)
                imageView.setPadding(padding, padding, padding, padding)

                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.WHITE))

                imageView.setOnClickListener(onClickListener)

                container.closeButton = imageView
                container.addView(imageView)
            }

            // 遍历 multiMediaContainer 以处理每个 moduleInfo
            for (moduleInfo in multiMediaContainer) {
                // 处理 moduleInfo 中的 moduleData
                moduleInfo.moduleData?.forEach { moduleData ->
                    moduleData.mediaList?.forEach { mediaItemGroup ->
                        when (mediaItemGroup.mediaType) {
                            "image" -> {
                                val mediaItem = mediaItemGroup.mediaItem
                                if (mediaItem != null) {
                                    if (mediaItem.isEmpty()) {
                                        LogUtils.d(TAG, "No cached images for $mediaItemGroup")
                                        // Returns from the lambda of the inner forEach, so only
                                        // this media group is skipped and the loop goes on with
                                        // the next one. A null mediaItem is skipped without
                                        // logging.
                                        return@forEach
                                    }

                                    val ratio = container.calculateRatio(mediaItemGroup.size ?: "")
                                    // The height is the width over the ratio, truncated to Int.
                                    // For example, width 1080 with size "2*1" gives 540. If the
                                    // view has not been measured yet, the width is 0 and so is the
                                    // height.
                                    val height =
                                        (container.measuredWidth / ratio).toInt() // 根据宽高比计算高度
                                    // A single item becomes one center-cropped ImageView loaded by
                                    // Glide, with a white RoundedColorDrawable placeholder the
                                    // size of the slot. Two or more items become an
                                    // ImageSliderView of the same size.
                                    if (mediaItem.size == 1) {
                                        val mediaAction = mediaItem.first()
                                        val imagePlayer = ImageView(container.context).apply {
                                            layoutParams = LayoutParams(
                                                LayoutParams.MATCH_PARENT,
                                                height
                                            )
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                            setOnClickListener {
                                                // Each single image reports its own action, while
                                                // text views report the first action of their group.
                                                handleSingleImageClick(container, mediaAction, it)
                                            }
                                        }
                                        Glide.with(container.context).load(mediaAction.value)
                                            .placeholder(
                                                RoundedColorDrawable(
                                                    Color.WHITE,
                                                    container.measuredWidth,
                                                    height
                                                )
                                            )
                                            .into(imagePlayer)
                                        container.contentLayout.addView(imagePlayer)
                                    } else {
                                        // 多张图片，创建轮播图
                                        val sliderView = ImageSliderView(container.context, container).apply {
                                            layoutParams = LayoutParams(
                                                LayoutParams.MATCH_PARENT,
                                                height
                                            )
                                            container.measuredWidth.let {
                                                // The slider receives the full item list together
                                                // with the same width and height used for its layout
                                                // params.
                                                setImages(
                                                    mediaItem,
                                                    it,
                                                    height
                                                )
                                            } // Set the images
                                        }
                                        container.contentLayout.addView(sliderView)
                                    }
                                }
                            }

                            "text" -> {
                                val textView = TextView(container.context).apply {
                                    layoutParams = LayoutParams(
                                        LayoutParams.MATCH_PARENT,
                                        LayoutParams.WRAP_CONTENT
                                    )
                                    // Shows only the first item's value, or an empty string when
                                    // there is none. Any further items in the group are not
                                    // displayed.
                                    text = mediaItemGroup.mediaItem?.firstOrNull()?.value ?: ""
                                }
                                textView.setOnClickListener {
                                    handleModuleClick(container, mediaItemGroup, it)
                                }
                                // Groups of type "video", and any type not matched here, add no
                                // view at all.
                                container.contentLayout.addView(textView)
                            }

                            "video" -> {
                                // 视频类型暂不处理
                            }
                        }
                    }
                }
            }
        }
    }
}
