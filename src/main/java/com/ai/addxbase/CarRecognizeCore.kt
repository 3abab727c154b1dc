/*
 * Sends car re-identification label requests through ApiClient: listing labels, listing labels not
 * yet pushed, renaming, merging, marking, deleting labels or their images, and flagging labels as
 * pushed. Each public method builds a request entry, fills the field for that action, and
 * subscribes a nested HttpSubscriber subclass to the call. That subscriber turns doOnError into
 * ResultListener.onError and doOnNext into ResultListener.onSuccess. Every chain runs the request
 * on the IO scheduler and observes on the Android main thread. The class keeps no fields between
 * calls, so the methods can be called in any order.
 */
package com.ai.addxbase

import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.CarReIdBean
import com.ai.addx.model.request.UpdateCarLabelEntry
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addx.model.request.UpdateCarPushedEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.CarMarkLabelResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CarRecognizeCore {
    companion object {
        /**
         * Lazy in SYNCHRONIZED mode creates the object under a lock on first access, so threads
         * that reach it at the same time all get the same instance.
         */
        val instance: CarRecognizeCore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CarRecognizeCore()
        }
    }

    /**
     * 更新车辆标签
     */
    fun updateReidCarLabelName(labelId: String, name: String?, callBack: ResultListener<BaseResponse>) {
        // Only labelId and labelName are set; a null name is passed on unchanged in the request.
        val baseEntry = UpdateCarLabelEntry()
        baseEntry.labelName = name
        baseEntry.labelId = labelId
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // hands the response to the subscriber on the main thread, so callBack may update UI
        // directly.
        ApiClient.getInstance().updateCarMarkName(baseEntry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateLabelNameSubscriber(callBack))
    }

    /**
     * onSuccess receives the response's result code and msg, plus the whole BaseResponse as its
     * payload. Merge, Mark, Pushed, DeleteLabel, DeleteImages and UpdateMarks subscribers below do
     * the same.
     */
    class UpdateLabelNameSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }
    }

    fun getAllCarReidList(callBack: ResultListener<ArrayList<CarReIdBean>>) {
        // An empty BaseEntry is the whole request body, since this query takes no parameters.
        ApiClient.getInstance().queryCarMarks(BaseEntry())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AllCarListSubscriber(callBack))
    }
    /**
     * Unlike the BaseResponse subscribers, this one hands callBack the data list rather than the
     * response object.
     */
    class AllCarListSubscriber(private val callBack: ResultListener<ArrayList<CarReIdBean>>) : HttpSubscriber<CarMarkLabelResponse>() {
        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: CarMarkLabelResponse) {
            // When data is null, onSuccess receives an empty list for that response.
            callBack.onSuccess(response.result,response.msg,response.data ?: ArrayList())
        }
    }

    fun mergeReidCarLabel(merges: ArrayList<UpdateCarMarkEntry.LabelMerge>, callBack: ResultListener<BaseResponse>) {
        // Merge, mark, delete-label, delete-image and updateCarMarks calls all use the same
        // updateCarMarks endpoint. Each wrapper sets a different field of UpdateCarMarkEntry, and
        // that field is the only difference between the requests.
        val baseEntry = UpdateCarMarkEntry()
        baseEntry.merges = merges
        ApiClient.getInstance().updateCarMarks(baseEntry)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MergeLabelSubscriber(callBack))
    }

    class MergeLabelSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }

    }


    /**
     * The given label ids go into markLabelIds; no other field of the entry is set here.
     */
    fun markReidCarLabel(markLabelIds: ArrayList<String>, callBack: ResultListener<BaseResponse>) {
        val baseEntry = UpdateCarMarkEntry()
        baseEntry.markLabelIds = markLabelIds
        ApiClient.getInstance().updateCarMarks(baseEntry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MarkLabelSubscriber(callBack))
    }


    class MarkLabelSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }
    }


    fun deleteReidCarLabel(merges: ArrayList<String>, callBack: ResultListener<BaseResponse>) {

        val baseEntry = UpdateCarMarkEntry()
        // The list passed as merges is stored in deleteLabelIds, so its items are handled as label
        // ids to delete, not as merge pairs.
        baseEntry.deleteLabelIds = merges
        ApiClient.getInstance().updateCarMarks(baseEntry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteLabelSubscriber(callBack))

    }

    /**
     * 删除label中的图片
     */
    fun deleteReidCarImage(
            deleteLabelImages: HashMap<String, ArrayList<String>>,
            callBack: ResultListener<BaseResponse>
    ) {
        val baseEntry = UpdateCarMarkEntry()
        // The map is placed in deleteLabelImages as given, with no copying or checks, so an empty
        // map is sent as it is.
        baseEntry.deleteLabelImages = deleteLabelImages
        ApiClient.getInstance().updateCarMarks(baseEntry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteImagesSubscriber(callBack))
    }


    /**
     * 上传服务器
     */
    fun updateReidCarLabelPushed(labelIds: ArrayList<String>, callBack: ResultListener<BaseResponse>) {
        // Uses its own UpdateCarPushedEntry and the updatePushedCarMark endpoint, not
        // updateCarMarks.
        val baseEntry = UpdateCarPushedEntry()
        baseEntry.labelIds = labelIds
        ApiClient.getInstance().updatePushedCarMark(baseEntry).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PushedLabelSubscriber(callBack))
    }

    class PushedLabelSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }
    }

    class DeleteLabelSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }

    }


    class DeleteImagesSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }
    }

    /**
     * Sends a caller-built UpdateCarMarkEntry unchanged. The caller may fill several fields, for
     * example merges and deleteLabelIds, where each single-purpose wrapper above sets only one.
     */
    fun updateCarMarks(
            baseEntry: UpdateCarMarkEntry,
            callBack: ResultListener<BaseResponse>
    ) {
        // The same IO-to-main-thread scheduling as the other calls, written as one chain.
        ApiClient.getInstance().updateCarMarks(baseEntry).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UpdateMarksSubscriber(callBack))
    }

    class UpdateMarksSubscriber(private val callBack: ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)

        }

        override fun doOnNext(response: BaseResponse) {
            response.let {
                callBack.onSuccess(it.result,it.msg,it)
            }
        }
    }


    /**
     * Same flow as getAllCarReidList, but against queryNotPushedCarMark. Labels sent by
     * updateReidCarLabelPushed are the counterpart of this list.
     */
    fun queryNotPushedReId(callBack: ResultListener<ArrayList<CarReIdBean>>) {
        ApiClient.getInstance().queryNotPushedCarMark(BaseEntry()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotPushedListSubscriber(callBack))
    }

    /**
     * Delivers the not-pushed labels as the ArrayList payload, in the same form as
     * AllCarListSubscriber.
     */
    class NotPushedListSubscriber(private val callBack: ResultListener<ArrayList<CarReIdBean>>) : HttpSubscriber<CarMarkLabelResponse>() {

        override fun doOnError(i: Int, msg: String) {
            callBack.onError(i, msg)
        }

        override fun doOnNext(response: CarMarkLabelResponse) {
            // As in AllCarListSubscriber, a null data list is passed on as an empty list.
            callBack.onSuccess(response.result, response.msg, response.data ?: ArrayList())
        }
    }


}
