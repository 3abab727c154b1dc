/*
 * Preloads marketing creative images into Glide's cache and checks whether one solution's images
 * are already there. cacheCreative fetches the creative list on the IO dispatcher. It walks
 * solutions, then modules of type "multi_media_container", then module data and media lists, and
 * preloads every "image" item URL with DiskCacheStrategy.ALL. isSolutionCached walks the same path
 * for a single solution and sends each URL to isImageCached, which asks Glide only for cached
 * copies. The only state the two share is Glide's cache, so isSolutionCached reports true only for
 * images already stored, such as those cacheCreative preloaded.
 */
package com.fennolor.paymentcore

import android.content.Context
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addx.model.MarktingRequest
import com.ai.addxbase.CommonHelper
import com.ai.addxnet.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A stateless singleton: each cacheCreative call starts its own MainScope coroutine.
 */
object CreativeCacheManager {

    /**
     * 异步检查图片是否存在于缓存中
     */
    private suspend fun isImageCached(context: Context, url: String?): Boolean {
        // A missing URL can never make a solution count as uncached.
        if (url.isNullOrEmpty()) return true

        // onlyRetrieveFromCache(true) 确保不会触发网络下载
        return withContext(Dispatchers.IO) {
            try {
                // 使用 submit().get() 进行同步阻塞查询，仅在 IO 线程执行
                val future = Glide.with(context)
                    .load(url)
                    .onlyRetrieveFromCache(true)
                    .submit()

                try {
                    // 如果能获取到结果，说明缓存命中
                    val file = future.get()
                    // get() blocks this IO thread until Glide resolves the request. Because
                    // network loading is disabled, a cache miss makes get() throw, and that is
                    // handled as false below.
                    return@withContext file != null
                } catch (e: Exception) {
                    LogUtils.d("CreativeCacheManager", "Cache miss for $url: ${e.message}")
                    return@withContext false
                } finally {
                    // Runs on every outcome, before the result is returned, so the finished
                    // request's target and resources are released.
                    Glide.with(context).clear(future)
                }
            } catch (e: Exception) {
                // Catches failures that happen before get(), such as building or submitting the
                // request.
                LogUtils.e("CreativeCacheManager", "Error checking cache for $url: ${e.message}")
                return@withContext false
            }
        }
    }

    /**
     * 启动多媒体资源的异步缓存预加载
     */
    fun cacheCreative(context: Context) {
        LogUtils.d("CreativeCacheManager", "start cacheCreative")

        // 使用 MainScope 启动协程
        MainScope().launch {
            // 1. 在 IO 线程请求素材列表
            val multiMediaResponse: MarketMultiMediaResponse? = withContext(Dispatchers.IO) {
                val request = MarktingRequest(null)
                // The request carries a null argument, and the response may be null, which the
                // safe calls below tolerate.
                CommonHelper.await(ApiClient.getInstance().getCreativeList(request))
            }
            val solutionList = multiMediaResponse?.data?.solutionInfoList

            // A null response, null data or an empty list all end the coroutine with a warning and
            // no preloads.
            if (solutionList.isNullOrEmpty()) {
                LogUtils.w("CreativeCacheManager", "attachMarketDataToUI data is empty")
                return@launch
            }

            // 2. 遍历素材并分发 Glide 预加载
            solutionList.forEach { outerList ->
                outerList.solution?.modules?.forEach { modules ->
                    if (modules.moduleType == "multi_media_container") {
                        modules.moduleData?.forEach { midData ->
                            midData.mediaList?.forEach { mediaList ->
                                when (mediaList.mediaType) {
                                    "image" -> {
                                        // Only items with a non-null value are preloaded. The ALL
                                        // strategy stores both the source and the decoded image,
                                        // and each load gets its own listener built with its URL.
                                        mediaList.mediaItem?.forEach { item ->
                                            item.value?.let { url ->
                                                LogUtils.d("CreativeCacheManager", "start cache image, url: $url")
                                                // Glide 预加载本身是异步的，直接调用即可
                                                Glide.with(context).load(url)
                                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                    .listener(CacheImageListener(url))
                                                    .preload()
                                            }
                                        }
                                    }

                                    "video" -> {
                                        // 视频暂不预加载
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查传入的方案（Solution）所包含的素材（尤其是图片）是否已经处于本地缓存中。
     *
     * 该方法通过 Glide 库以异步方式尝试从缓存中获取多媒体资源文件。
     *
     * @param solution 需要检查的服务方案信息，包含模块及媒体资源定义。
     * @param context 用于加载图片的上下文。
     * @return 如果方案中所有图片均已缓存（或方案不包含图片），则返回 true；否则返回 false。
     */
    suspend fun isSolutionCached(solution: MarketMultiMediaResponse.SolutionInfo?, context: Context): Boolean {
        // 如果 solution 对象为空，由于没有内容可检查，视为已缓存
        if (solution == null) return true

        // all stops at the first uncached URL and may call the suspending check inline. Example:
        // with images A (cached) and B (missing), it checks A, then B, and returns false. If there
        // are no image items, all on the empty list returns true.
        return solution.modules
            ?.filter { it.moduleType == "multi_media_container" }
            ?.flatMap { it.moduleData ?: emptyList() }
            ?.flatMap { it.mediaList ?: emptyList() }
            ?.filter { it.mediaType == "image" }
            ?.flatMap { it.mediaItem ?: emptyList() }
            ?.mapNotNull { it.value }
            ?.all { url ->
                isImageCached(context, url)
            } ?: true // 如果 modules 为 null，视为已缓存
    }
}
