/*
 * Wraps the device-sharing server calls from ApiClient in callback-style methods, each returning a
 * CancelableAction that unsubscribes the request. Every method follows the same path: build a
 * request entry, pass an anonymous subscriber to ApiClient, then map the server response onto the
 * caller's listener. A result of 0 goes to onSuccess, any other result is passed to onError as the
 * error code, and a transport failure reports -10000000. The methods share no state and need no
 * call order; one instance is shared through getInstance.
 */
package com.ai.devicesharecore

import com.ai.addx.model.SharedStatueResponse
import com.ai.addx.model.SharedUserList
import com.ai.addx.model.request.CancelShareDeviceEntry
import com.ai.addx.model.request.HandlerShareRequestEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.ShareIdEntry
import com.ai.addx.model.response.AllSharedRequestResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.GetShareTokenResponse
import com.ai.addx.model.response.HandlerShareRequestResponse
import com.ai.addx.model.response.ShareList
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.ResultListener
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import subscriber.RxSubscribers
import rx.Subscription

/**
 * Holds no fields, so sharing one instance across callers is harmless and every call stands alone.
 */
class DeviceShareCore {

  /**
   * Admin side: requests a share token for the device, and on success hands the caller the expire
   * time and shareId to pass on to another user.
   */
  fun startPreShareDeviceByAdmin(serialNumber: String, callback: DeviceShareCallback): CancelableAction {
    val subscription = ApiClient.getInstance().getShareToken(SerialNoEntry(serialNumber), object : RxSubscribers.CallbackSubscriber<GetShareTokenResponse>() {
      override fun doOnError(e: Throwable) {
        // Every method here reports -10000000 for transport failures instead of a server result
        // code.
        callback.onError(-10000000, "startPreShareDeviceByAdmin network error");
      }
      override fun doOnNext(t: GetShareTokenResponse) {
        // Example: result 7 gives onError(7, "startPreShareDeviceByAdmin error code : 7"), while
        // result 0 gives onSuccess with code 0.
        if (t.result == 0) {
          callback.onSuccess(0, t.data?.expireTime!!, t.data.shareId);
        } else {
          callback.onError(t.result, "startPreShareDeviceByAdmin error code : ${t.result}");
        }
      }
    })

    // The returned action is the caller's only handle on the subscription; invoking it
    // unsubscribes the pending request.
    return CancelableAction({ subscription.unsubscribe() })
  }

  /**
   * User side: sends the shareId obtained from the admin flow to request access to the shared
   * device.
   */
  fun startShareDeviceByUser(shareId: String, callback: ResultListener<Any>): CancelableAction {
    val subscription = ApiClient.getInstance().requestShare(ShareIdEntry().apply { this.shareId = shareId }, object : HttpSubscriber<BaseResponse>() {
      override fun doOnError(e: Throwable) {
        // Runs HttpSubscriber's own error handling before the listener is told of the failure.
        super.doOnError(e)
        callback.onError(-10000000, "deleteShareUser network error");
      }

      override fun doOnNext(t: BaseResponse) {
        if (t.result == 0) {
          callback.onSuccess(t.result, "success");
        } else {
          callback.onError(t.result, "startShareDeviceByUser error");
        }
      }
    })
    return CancelableAction({ subscription.unsubscribe() })
  }

  /**
   * Lists pending share requests; the list reaches onSuccess as null when the response has no
   * data, which is why the listener type allows null.
   */
  fun queryPreShareDeviceInfo(callback: ResultListener<List<ShareList.ShareItem>?>): CancelableAction {
    val subscription:Subscription = ApiClient.getInstance().getAllShareRequest(object : RxSubscribers.CallbackSubscriber<AllSharedRequestResponse>() {
      override fun doOnError(e: Throwable) {
        callback.onError(-10000000, "queryPreShareDeviceInfo network error");
      }

      override fun doOnNext(t: AllSharedRequestResponse) {
        if (t.result == 0) {
          callback.onSuccess(t.result, "success", t.data?.list)
        } else {
          callback.onError(t.result, "queryPreShareDeviceInfo error");
        }
      }
    })

    return CancelableAction({ subscription.unsubscribe() })
  }

  companion object {
    /**
     * SYNCHRONIZED lazy creates the instance once, on the first getInstance call, even if several
     * threads call it at once.
     */
    private val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceShareCore() }

    @JvmStatic
    fun getInstance(): DeviceShareCore {
      return instanceHolder
    }
  }

  /**
   * Copies all four arguments unchanged into the request entry; success carries a null payload, so
   * callers only learn that the server accepted it.
   */
  fun handleShareDeviceInfo(id: Int, targetId: Int, status: Int, shareId: String, callback: ResultListener<Any>): CancelableAction {
    val subscription = ApiClient.getInstance().handlerShareRequest(HandlerShareRequestEntry().apply {
      this.id = id
      this.targetId = targetId
      this.status = status
      this.shareId = shareId
    }, object : RxSubscribers.CallbackSubscriber<HandlerShareRequestResponse>() {
      override fun doOnError(e: Throwable) {
        callback.onError(-10000000, "handleShareDeviceInfo network error");
      }

      override fun doOnNext(t: HandlerShareRequestResponse) {
        if (t.result == 0) {
          callback.onSuccess(t.result, "success", null);
        } else {
          callback.onError(t.result, "handleShareDeviceInfo error");
        }
      }
    })
    return CancelableAction({ subscription.unsubscribe() })
  }

  /**
   * Asks the server to stop sharing the device with serialNumber with the user targetId.
   */
  fun deleteShareUser(serialNumber: String, targetId: Int, callback: ResultListener<Any>): CancelableAction {
    val subscription = ApiClient.getInstance().cancelShareDevice(CancelShareDeviceEntry().apply {
      this.serialNumber = serialNumber
      this.targetId = targetId
    }, object : RxSubscribers.CallbackSubscriber<BaseResponse>() {
      override fun doOnError(e: Throwable) {
        callback.onError(-10000000, "deleteShareUser network error");
      }

      override fun doOnNext(t: BaseResponse) {
        if (t.result == 0) {
          callback.onSuccess(t.result, "success deleted");
        } else {
          callback.onError(t.result, "deleteShareUser error");
        }
      }
    })
    return CancelableAction({ subscription.unsubscribe() })
  }

  /**
   * Fetches the users the device is shared with and passes the response's list to onSuccess.
   */
  fun loadShareUser(serialNumber: String, callback: ResultListener<List<SharedUserList.SharedUser>>): CancelableAction {
    val subscription: Subscription = ApiClient.getInstance().getDeviceSharedStatue(SerialNoEntry(serialNumber), object : RxSubscribers.CallbackSubscriber<SharedStatueResponse>() {
      override fun doOnError(e: Throwable) {
        callback.onError(-10000000, "loadShareUser network error");
      }

      override fun doOnNext(t: SharedStatueResponse) {
        if (t.result == 0) {
          callback.onSuccess(t.result, "success", t.data.list);
        } else {
          callback.onError(t.result, "loadShareUser error");
        }
      }
    })
    return CancelableAction({ subscription.unsubscribe() })
  }

}
