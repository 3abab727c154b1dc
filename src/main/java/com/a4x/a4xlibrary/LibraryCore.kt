/*
 * Wraps the library's remote calls for recordings, events, read and mark flags, search options,
 * activity zones and P2P links, and routes batch downloads of source videos to one of two download
 * paths. Each request method builds a request entry, calls LibraryApiClient.sInstance, does the
 * work on the io scheduler, delivers the result on the Android main thread, and reports it through
 * the caller's ResultListener. Every resulting Subscription goes into one shared
 * CompositeSubscription, which cleared() empties. The companion singleton means that composite and
 * shareDownloadTask are shared by every caller.
 */
package com.a4x.a4xlibrary

import app.download.LibraryDownloadQueueController
import app.download.ShareFinishCallback
import app.download.ShareProgressListener
import app.download.VideoDownloadListener
import app.model.EventRecordPage
import app.model.RecordBatch
import app.model.RecordPage
import app.model.RemovedInfo
import app.p2p.P2PConnectRequest
import com.a4x.a4xlibrary.model.request.LibraryOptionRequest
import com.a4x.a4xlibrary.model.request.LibraryOptionRequestBySn
import com.a4x.a4xlibrary.model.response.LibraryDeleteRecordResponse
import com.a4x.a4xlibrary.model.response.LibraryRecordEventResponse
import com.a4x.a4xlibrary.model.response.LibraryRecordResponse
import com.a4x.a4xlibrary.model.response.LibraryStatusResponse
import com.a4x.a4xlibrary.model.response.RecordBean
import com.a4x.a4xlibrary.model.response.SingleLibraryResponse
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.request.DeleteRecordEntry
import com.ai.addx.model.request.FilterEntry
import com.ai.addx.model.request.SetMarkEntry
import com.ai.addx.model.request.SetReadStatueEntry
import com.ai.addx.model.request.TraceIdEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.TagBean
import com.ai.addx.model.response.UserAllAZResponse
import com.ai.addx.model.response.VideoSearchOptionResponse
import com.ai.addxbase.ResultListener
import com.ai.addxnet.HttpSubscriber
import java.io.File
import kotlin.LazyThreadSafetyMode
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LibraryCore {
    /**
     * 获取单个事件下的所有录像
     */
    fun getEventDetail(
        fromSdCard: Boolean,
        videoEventKey: String,
        callBack: ResultListener<RecordPage>
    ) {
        // Only the event key and the SD card flag are set, so the other FilterEntry fields keep
        // their defaults for this request.
        val param = FilterEntry()
        param.videoEventKey = videoEventKey
        param.isFromSDCard = fromSdCard
        // The network work runs on Schedulers.io(). observeOn(AndroidSchedulers.mainThread())
        // makes both callback paths below run on the main thread, so listeners may touch UI
        // directly.
        val disposable = LibraryApiClient.sInstance.getEventDetail(param)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<LibraryRecordResponse>() {
                override fun doOnNext(response: LibraryRecordResponse) {
                    // Only this method checks the result code before reporting success. With
                    // result 0, data goes to onSuccess. With any other code, for example -1, the
                    // listener gets onError(-1, msg) and never sees data.
                    if (response.result == 0) {
                        callBack.onSuccess(response.result, response.msg, response.data)
                    } else {
                        callBack.onError(response.result, response.msg)
                    }
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        // The subscription is kept so cleared() can unsubscribe it if the caller goes away before
        // the response arrives.
        subscriptions.add(disposable)
    }

    /**
     * 按筛选条件获取事件录像
     */
    fun getEventRecordByFilter(
        filterEntry: FilterEntry,
        callBack: ResultListener<EventRecordPage>
    ): Subscription {
        val disposable = LibraryApiClient.sInstance.getEventRecordByFilter(filterEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<LibraryRecordEventResponse>() {
                // No result-code check is made here. A non-zero result still arrives through
                // onSuccess with its code and message, so callers must inspect the code
                // themselves.
                override fun doOnNext(response: LibraryRecordEventResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
        // The same subscription is both tracked in the composite and returned, so a caller can
        // cancel this one request without clearing the others.
        return disposable
    }

    /**
     * 获取单个录像
     */
    fun getLibraryByTraceId(
        traceId: String,
        callBack: ResultListener<RecordBean>
    ) {
        val disposable = LibraryApiClient.sInstance.getLibraryByTraceId(
            TraceIdEntry(
                traceId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<SingleLibraryResponse>() {
                override fun doOnNext(response: SingleLibraryResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 删除录像
     */
    fun deleteRecord(
        traceIdList: List<String>,
        callBack: ResultListener<RemovedInfo>
    ) {
        val entry = DeleteRecordEntry()
        entry.traceIdList = traceIdList
        // The whole traceIdList is sent in one request, and the RemovedInfo from the response is
        // passed to onSuccess unchanged.
        val disposable = LibraryApiClient.sInstance.deleteRecord(entry)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<LibraryDeleteRecordResponse>() {
                override fun doOnNext(response: LibraryDeleteRecordResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 批量下载原片
     */
    fun downloadSource(
        tasks: List<RecordBean>,
        privacyComply: Boolean,
        downloadResultListener: ShareProgressListener
    ) {
        // privacyComply picks the path. When true, files go through the reusable shareDownloadTask
        // and are deleted after sharing. When false, they go to the shared
        // LibraryDownloadQueueController.
        if (privacyComply) {
            // An existing task is paused and reused rather than replaced, so only one share task
            // object exists on this instance.
            if (shareDownloadTask != null) {
                shareDownloadTask?.pause()
            } else {
                shareDownloadTask = VideoDownloadListener()
            }
            // Each call replaces the task's listener, so results are reported only to the most
            // recent caller's downloadResultListener.
            shareDownloadTask?.downloadListener = object : ShareProgressListener {
                override fun onFinish(
                    success: Boolean,
                    paths: List<String?>,
                    finishCallback: ShareFinishCallback?
                ) {
                    // The paths reported by the task are not used. Instead the list is rebuilt
                    // from getFileLocalPath for each input task, in input order. For three tasks
                    // it holds three entries, and any of them may be null.
                    val list: MutableList<String?> = ArrayList()
                    for (taskBean in tasks) {
                        list.add(shareDownloadTask?.getFileLocalPath(taskBean))
                    }
                    // 分享结束后删除本地下载的文件
                    val finish: ShareFinishCallback = object : ShareFinishCallback {
                        // The caller invokes isShareFinish once sharing is done, and only then are
                        // the downloaded copies removed from disk.
                        override fun isShareFinish() {
                            for (path in list) {
                                // Null paths are skipped, and the Boolean result of delete() is
                                // ignored, so a file that cannot be removed is left in place
                                // without notice.
                                path?.let { File(it).delete() }
                            }
                        }
                    }
                    // The caller receives the success flag, the rebuilt path list and the cleanup
                    // callback together.
                    downloadResultListener.onFinish(success, list, finish)
                }

                override fun onProgress(success: Int, total: Int, percent: Float) {
                    downloadResultListener.onProgress(success, total, percent)
                }
            }
            // The listener is assigned before the tasks are handed to the task object.
            shareDownloadTask?.setTasks(tasks)
        } else {
            // The controller is a process-wide instance, so this assignment replaces any listener
            // set by an earlier call before the tasks are queued.
            LibraryDownloadQueueController.getInstance().downloadListener = downloadResultListener
            LibraryDownloadQueueController.getInstance().addTasks(tasks)
        }
    }

    fun cancelDownload(sn: String?) {}
    fun stopDownload() {
        // This acts only on the queue controller. A download running through shareDownloadTask is
        // not touched here.
        LibraryDownloadQueueController.getInstance().stopAndClear()
    }

    /**
     * This holds the share-path download object between calls. It is created on the first
     * privacy-compliant download and then kept for reuse.
     */
    var shareDownloadTask: VideoDownloadListener? = null
    fun cleared() {
        // CompositeSubscription.clear() unsubscribes every pending request and empties the set,
        // but the composite stays usable, so later calls on this singleton still get tracked.
        subscriptions.clear()
    }

    /**
     * This one container collects every request's subscription from every caller of the shared
     * instance.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * 开启P2P
     */
    fun openP2PConnection(
        serialNumber: List<String>,
        callBack: ResultListener<String?>
    ) {
        val param = P2PConnectRequest()
        param.serialNumber = serialNumber
        // The request body carries the whole list of serial numbers at once.
        val disposable = LibraryApiClient.sInstance.openP2PConnection(param)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<Any?>() {
                override fun doOnNext(response: Any?) {
                    // The response body is not read. Any delivered response is reported as success
                    // with code 1 and empty strings.
                    callBack.onSuccess(1, "", "")
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 关闭P2P
     */
    fun closeP2PConnection(
        serialNumber: List<String>,
        callBack: ResultListener<String?>
    ) {
        val param = P2PConnectRequest()
        param.serialNumber = serialNumber
        // This mirrors openP2PConnection with the close endpoint, and it reports success the same
        // fixed way.
        val disposable = LibraryApiClient.sInstance.closeP2PConnection(param)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<Any?>() {
                override fun doOnNext(response: Any?) {
                    callBack.onSuccess(1, "", "")
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 获取所有录像
     */
    fun getVideosByFilter(
        filterEntry: FilterEntry,
        callBack: ResultListener<RecordBatch>
    ) {
        // This uses the same client call as getEventDetail, but with the caller's full filter, and
        // repackages the page into a RecordBatch.
        val disposable = LibraryApiClient.sInstance.getEventDetail(filterEntry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<LibraryRecordResponse>() {
                override fun doOnNext(response: LibraryRecordResponse) {
                    val page = response.data
                    val data = RecordBatch()
                    data.list = page?.list
                    // A missing page yields a null list and a total of 0. A page with total 37 and
                    // ten items yields total 37 with those ten items.
                    data.total = page?.total ?: 0
                    callBack.onSuccess(response.result, response.msg, data)
                }

                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 获取录像配置
     */
    fun queryVideoSearchOption(
        isCloudSn: Boolean,
        serialNumber: String,
        callBack: ResultListener<TagBean?>
    ) {
        // The cloud flag and the serial number together form the LibraryOptionRequest, and the
        // TagBean in data is passed through as is.
        val disposable = LibraryApiClient.sInstance.queryVideoSearchOption(
            LibraryOptionRequest(
                isCloudSn,
                serialNumber
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<VideoSearchOptionResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: VideoSearchOptionResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(disposable)
    }

    /**
     * 获取库状态
     */
    fun getLibraryStatus(filterEntry: FilterEntry, callBack: ResultListener<LibraryStatusResponse?>) {
        val d = LibraryApiClient.sInstance.getLibraryStatus(filterEntry)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<LibraryStatusResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: LibraryStatusResponse) {
                    // Here the whole response object, not a data field, is handed over as the
                    // result.
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(d)
    }

    fun setReadStatus(
        missing: Int,
        traceIds: String?,
        callBack: ResultListener<String?>
    ) {
        // missing and traceIds are copied into the entry as given, and nothing is checked here.
        val entry = SetReadStatueEntry()
        entry.missing = missing
        entry.traceIds = traceIds
        val d = LibraryApiClient.sInstance.setReadStatus(entry)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    // This endpoint returns no payload here, so the response message is passed in
                    // the data slot as well.
                    callBack.onSuccess(response.result, response.msg, response.msg)
                }
            })
        subscriptions.add(d)
    }

    fun setMarkStatus(
        mark: Int,
        traceIds: String,
        callBack: ResultListener<String?>
    ) {
        val entry = SetMarkEntry()
        entry.marked = mark
        entry.traceIds = traceIds
        // This is built the same way as setReadStatus, with the mark value in place of missing,
        // and it reports the message as data.
        val d = LibraryApiClient.sInstance.setMarkStatus(entry)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response.msg)
                }
            })
        subscriptions.add(d)
    }

    fun queryUserActivityZone(callBack: ResultListener<MutableList<ZoneBean?>?>) {
        // No request entry is needed, and the zone list from data is forwarded unchanged, possibly
        // null.
        val d = LibraryApiClient.sInstance.queryUserActivityZone()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<UserAllAZResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: UserAllAZResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(d)
    }

    fun queryVideoTagsByCloud(serialNumber: String, callBack: ResultListener<TagBean?>) {
        // This asks for search options by serial number alone, without the cloud flag that
        // queryVideoSearchOption sends.
        val d = LibraryApiClient.sInstance.queryVideoSearchOptionBySn(
            LibraryOptionRequestBySn(
                serialNumber
            )
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<VideoSearchOptionResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: VideoSearchOptionResponse) {
                    callBack.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(d)
    }

    companion object {
        /**
         * The instance is created on first access under a lock, so all callers share one
         * LibraryCore, one subscription container and one share task.
         */
        val sInstance: LibraryCore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LibraryCore() }
    }
}
