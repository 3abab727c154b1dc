/*
 * Asks the LibraryCore and VideoAiFeedBackCore singletons for filter options, event records,
 * library status, record deletion and video feedback, and publishes each result through its own
 * MutableLiveData for observers. Each request method passes a one-off listener, and that
 * listener's callback is the only writer of the matching LiveData. Several failure paths publish
 * null so observers can tell them apart from data. Only getEventRecordByFilter keeps a
 * Subscription, and it cancels the previous one before starting the next. onCleared then clears
 * the feedback core.
 */
package com.ai.guard.vicohome.viewmodel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.a4x.a4xlibrary.LibraryCore
import com.a4x.a4xlibrary.model.response.LibraryStatusResponse
import com.a4x.a4xlibrary.utils.LibraryTrack
import com.ai.addx.model.request.FilterEntry
import com.ai.addx.model.response.SelectOption
import com.ai.addx.model.response.SurveyAnswer
import com.ai.addx.model.response.TagBean
import com.ai.addxbase.AbstractResultListener
import com.ai.addxbase.AccountVipManager
import com.ai.addxbase.ResultListener
import com.ai.addxbase.VideoAiFeedBackCore
import com.ai.addxbase.mvvm.RxViewModel
import app.model.EventRecordPage as EventRecord
import app.model.RemovedInfo as EventRecordGroup

import kotlin.Triple

import rx.Subscription

class LibraryViewModel(application: Application) : RxViewModel(application) {
    var subscription: Subscription? = null
    /**
     * The first element is the flattened option list built in loadFeedbackInfo, and the second is
     * true when the survey's isFirst is false.
     */
    var mFeedbackData: MutableLiveData<Pair<List<SelectOption>, Boolean>> = MutableLiveData()
    var mFeedBackOtherData: MutableLiveData<String> = MutableLiveData()
    var mUploadFeedbackData: MutableLiveData<Boolean> = MutableLiveData()
    var mFilterTagListData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Holds the record, or null on error, the caller's condition passed back unchanged, and the
     * result code.
     */
    var mFilterRecord: MutableLiveData<Triple<EventRecord?, RecordFilterCondition, Int>> = MutableLiveData()
    var mLibraryEventRecord: MutableLiveData<Pair<EventRecord, RecordFilterCondition>> = MutableLiveData()
    var mLibraryStatus: MutableLiveData<Pair<FilterEntry, LibraryStatusResponse?>> = MutableLiveData()
    var mDeleteVideo: MutableLiveData<EventRecordGroup?> = MutableLiveData()
    var mFilterOptionData: MutableLiveData<TagBean?> = MutableLiveData()

    /**
     * Nothing in this class reads these fields; the object only rides along with the request so
     * the observer can match a response to the query that caused it.
     */
    class RecordFilterCondition {
        var timestamp: LongArray = longArrayOf()
        var isRefresh = false
        var to = 0
    }

    fun getFilterOption(isTimestamp: Boolean, mSerialNumber: String) {
        LibraryCore.sInstance.queryVideoSearchOption(
            isTimestamp,
            mSerialNumber,
            object : ResultListener<TagBean?> {
                override fun onSuccess(resultCode: Int, resultMsg: String, resultData: TagBean?) {
                    // A success with a negative code publishes nothing, while onError publishes
                    // null, so observers only see the null case on error.
                    if (resultCode >= 0) {
                        // setValue needs the listener to be called on the main thread.
                        mFilterOptionData.setValue(resultData)
                    }
                }

                override fun onError(resultCode: Int, resultMsg: String?) {
                    mFilterOptionData.setValue(null)
                }
            })
    }

    fun deleteRecord(entry: List<String>) {
        LibraryCore.sInstance.deleteRecord(entry, object : ResultListener<EventRecordGroup> {
            override fun onError(resultCode: Int, resultMsg: String?) {
                mDeleteVideo.postValue(null)
            }

            override fun onSuccess(resultCode: Int, resultMsg: String, entity: EventRecordGroup?) {
                // As in getFilterOption, a negative success code leaves mDeleteVideo untouched,
                // and only onError posts null.
                if (resultCode >= 0) {
                    mDeleteVideo.postValue(entity)
                }
            }
        })
    }

    fun getEventRecordByFilter(mFilterEntry: FilterEntry, recordFilterCondition: RecordFilterCondition) {
        // Cancels the earlier filter request first, so that subscription is dropped before the new
        // one is stored.
        subscription?.unsubscribe()
        subscription = LibraryCore.sInstance.getEventRecordByFilter(mFilterEntry, object : ResultListener<EventRecord> {
            override fun onError(resultCode: Int, resultMsg: String?) {
                mFilterRecord.postValue(Triple(null, recordFilterCondition, resultCode))
                // SD-card requests report their result code on both the error path and the success
                // path.
                if (mFilterEntry.isFromSDCard) {
                    reportSDReview(resultCode)
                }
            }

            override fun onSuccess(resultCode: Int, resultMsg: String, entity: EventRecord?) {

                mFilterRecord.postValue(Triple(entity, recordFilterCondition, resultCode))
                if (mFilterEntry.isFromSDCard) {
                    reportSDReview(resultCode)
                }
            }
        })
    }

    fun getLibraryStatue(filterEntry: FilterEntry) {
        LibraryCore.sInstance.getLibraryStatus(filterEntry, object : ResultListener<LibraryStatusResponse?> {
            override fun onError(resultCode: Int, resultMsg: String?) {
                // The filter entry is always sent back with the status, so observers know which
                // query a null result belongs to.
                mLibraryStatus.postValue(Pair(filterEntry, null))
            }

            override fun onSuccess(resultCode: Int, resultMsg: String, entity: LibraryStatusResponse?) {
                mLibraryStatus.postValue(Pair(filterEntry, entity))
            }
        })
    }

    fun reportSDReview(resultCode: Int) {
        // Sends one tracking event with the raw result code, whether that code means success or
        // failure.
        LibraryTrack.EventBuilder("library_receive_response")
                .with("code", resultCode)
                .report()

    }

    fun loadFeedbackInfo(id: String) {
        VideoAiFeedBackCore.sInstance.fetchVideoFeedbackList(id, object : AbstractResultListener<SurveyAnswer>() {
            override fun doOnSuccess(resultCode: Int, resultMsg: String, resultData: SurveyAnswer?) {
                resultData?.let {
                    val list: MutableList<SelectOption> = ArrayList()
                    val options = it.options

                    // Non-VIP users never see option 19; parent options with children get code 0 and are followed by their children
                    options?.forEach { it ->
                        if (AccountVipManager.get().isUserVip() || it.code != 19) {
                            list.add(it)
                            // Example for a non-VIP user, with options [A(code 5, children c1,
                            // c2), B(code 19)]: the list becomes [A, c1, c2], and A's code is set
                            // to 0.
                            if (it.childOptions != null && it.childOptions?.size ?: 0 > 0) {
                                // This changes the SelectOption object from the response itself,
                                // not a copy made here.
                                it.code = 0
                                it.childOptions?.forEach { child ->
                                    list.add(child)
                                }
                            }
                        }
                    }
                    // Both LiveData values are set only when resultData is non-null, and the
                    // options list may be empty.
                    mFeedbackData.setValue(Pair(list, !it.isFirst))
                    mFeedBackOtherData.setValue(it.remark)
                }
            }

            // Both error hooks are empty, so a failed fetch leaves the feedback LiveData
            // unchanged.
            override fun logoutWhenError(resultCode: Int) {}
            override fun onError(resultCode: Int, resultMsg: String?) {}

        })
    }

    fun uploadFeedbackInfo(id: String, code: List<Int>, remark: String?) {
        VideoAiFeedBackCore.sInstance.commitVideoFeedback(id, code, remark, object : AbstractResultListener<String>() {
            override fun doOnSuccess(resultCode: Int, resultMsg: String, resultData: String?) {
                // Any success posts true, whatever resultData holds.
                mUploadFeedbackData.setValue(true)
            }

            override fun logoutWhenError(resultCode: Int) {}
            override fun onError(resultCode: Int, resultMsg: String?) {
                mUploadFeedbackData.setValue(false)
            }

        })
    }


    public override fun onCleared() {
        super.onCleared()
        // The feedback core is cleared after the base class's own cleanup.
        VideoAiFeedBackCore.sInstance.cleared()
    }
}
