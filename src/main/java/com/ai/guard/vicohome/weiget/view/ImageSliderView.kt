/*
 * Displays a swipeable carousel of images with a row of dot indicators. setImages copies the given
 * media items, installs a new ImageSliderAdapter, rebuilds one gray dot per item and highlights
 * the first; after that the page-change callback recolors the dots whenever the selected page
 * changes. The adapter loads each item's value with Glide into a center-cropped, full-size
 * ImageView. Until the load completes, it shows a white RoundedColorDrawable sized to the passed
 * item width and height. Every holder's clicks go to a ClickDispatcher.
 */
package com.ai.guard.vicohome.weiget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.payment.activity.ClickDispatcher
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addxbase.CommonHelper
import com.bumptech.glide.Glide
import com.mb.eooeies.R

class ImageSliderView @JvmOverloads constructor(
    context: Context,
    var itemClickListener: MultiMediaContainerView?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val images = ArrayList<MarketMultiMediaResponse.MediaAction>()
    /**
     * This init must stay above viewPager and indicatorLayout, since Kotlin runs initializers in
     * declaration order and findViewById would otherwise return null into non-null properties.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.market_multi_media_image, this, true)
    }
    private val viewPager: ViewPager2 = findViewById(R.id.viewPager)
    private val indicatorLayout: LinearLayout = findViewById(R.id.indicatorLayout)
    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
    }

    private fun updateIndicator(position: Int) {
        // Every dot is recolored on each call, so only the dot at the selected position keeps the
        // theme background.
        for (i in 0 until indicatorLayout.childCount) {
            val child: View = indicatorLayout.getChildAt(i)
            child.setBackgroundResource(
                if (i == position)  R.drawable.circle_theme else   R.drawable.bg_circle_gray
            )
        }
    }

    fun setImages(urls: List<MarketMultiMediaResponse.MediaAction>, itemWidth: Int, itemHeight: Int) {
        images.clear()
        images.addAll(urls)
        // The adapter keeps a reference to images, which was just cleared and refilled, so a fresh
        // adapter is installed on each call.
        var adapter = ImageSliderAdapter(images, itemWidth, itemHeight)
        viewPager.adapter = adapter
        indicatorLayout.removeAllViews()
        val size =  CommonHelper.instance.dp(8f)
        // All dots share one 8 dp square LayoutParams with 4 dp left and right margins.
        val params = LayoutParams(size, size)
        params.setMargins(CommonHelper.instance.dp(4f), 0,CommonHelper.instance.dp(4f), 0)
        for (i in images.indices) {
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.bg_circle_gray)
            dot.setLayoutParams(params)
            indicatorLayout.addView(dot)
        }
        // A new adapter starts on page 0, so the first dot is highlighted; with no images there
        // are no dots to update.
        updateIndicator(0)
    }
    inner class ImageSliderAdapter(
        @JvmField val urls: List<MarketMultiMediaResponse.MediaAction>,
        var imageWidth: Int,
        var imageHeight: Int): RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder>(){
        override fun onBindViewHolder(holder: ImageViewHolder,  position: Int,) {
            val context = holder.imageView.context
            Glide.with(context)
                .load(urls.get(position).value)
                .placeholder(RoundedColorDrawable(Color.WHITE,imageWidth, imageHeight))
                .into(holder.imageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val imageView = ImageView(context)
            // ViewPager2 requires each page to fill it with MATCH_PARENT in both directions, or it
            // throws.
            imageView.setLayoutParams(LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT))
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            return ImageViewHolder(imageView)
        }

        inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView as ImageView

            init {
                itemView.setOnClickListener(ClickDispatcher(
                    this@ImageSliderView, 11, this@ImageSliderAdapter, this
                ))
            }
        }

        override fun getItemCount(): Int {
           return urls.size
        }
    }
}
