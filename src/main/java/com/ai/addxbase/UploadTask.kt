/*
 * Runs one of two jobs, chosen by which constructor built it: a multipart POST of a byte array
 * that reports through a ResultListener, or a layout change on a live video view that then posts
 * DispatchRunnable after two seconds. Both constructors store their arguments in the same untyped
 * fields, and run casts them back by kind, so a field only has meaning together with kind.
 */
package com.ai.addxbase

import android.transition.ChangeBounds
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.OkHttpUtils
import com.ai.addx.model.UserBean
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.LiveViewClickListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * Runnable shared by two tasks: kind 0 uploads a log file as a multipart form,
 * kind 1 shows the label of a live video view and schedules the follow-up layout change.
 */
class UploadTask : Runnable {
    private val kind: Int
    /**
     * For kind 0 this holds the form parameters, for kind 1 the text layout params; mediaType,
     * fileName, body, publicKey and header likewise switch meaning between the two constructors.
     */
    private val request: Any?
    private val mediaType: Any?
    private val fileName: Any?
    private val body: Any?
    private val publicKey: Cloneable?
    private val header: Any?

    constructor(
        textParams: LinearLayout.LayoutParams, txtC: TextView?, viewGroup: LinearLayout,
        view: LiveAddxVideoView, changeBounds: ChangeBounds, layoutParams1: RelativeLayout.LayoutParams
    ) {
        kind = 1
        request = textParams
        mediaType = txtC
        fileName = viewGroup
        body = view
        publicKey = changeBounds
        header = layoutParams1
    }

    constructor(
        mediaType: String, fileName: String, url: String, file: ByteArray,
        callback: OkHttpUtils.ResultListener, params: HashMap<*, *>?
    ) {
        kind = 0
        request = params
        this.mediaType = mediaType
        this.fileName = fileName
        body = url
        publicKey = file
        header = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val params = request as HashMap<*, *>?
                val contentType: String = mediaType as String
                val file: ByteArray = publicKey as ByteArray
                val fileName: String = this.fileName as String
                val url: String = body as String
                val callback = header as OkHttpUtils.ResultListener
                val multipartBodyBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // Each key and value must be a String, as the casts throw otherwise; a null or
                // empty map adds no parts.
                if (params != null && params.size > 0) {
                    for ((key, value) in params) {
                        multipartBodyBuilder.addFormDataPart(key as String, value as String)
                    }
                }
                // The file bytes go under the form field "log" with the given file name and
                // content type.
                multipartBodyBuilder.addFormDataPart("log", fileName, RequestBody.create(contentType.toMediaTypeOrNull(), file))
                val body = multipartBodyBuilder.build()
                val user: UserBean? = AccountManager.getInstance().getUser()
                // With no signed-in user the Authorization header carries an empty token.
                val token = if (user != null) user.token.token else ""
                val builder = Request.Builder()
                        .url(url)
                        .header("Authorization", token)
                        .post(body)
                try {
                    // execute blocks until the server answers, so a kind 0 task has to run off the
                    // main thread.
                    val response = OkHttpUtils.getInstance().getOkHttpClient().newCall(builder.build()).execute()
                    if (response.isSuccessful) {
                        callback.invoke(true, fileName)
                        try {
                            // string consumes the body; its IOException is caught here so a read
                            // failure after the success callback does not also report failure.
                            LogUtils.d("OkhttpUtils", "upload=====fileName:$fileName====response.body()====:${response.body!!.string()}")
                        } catch (bodyError: IOException) {
                            bodyError.printStackTrace()
                        }
                    } else {
                        response.close()
                        // The thrown IOException lands in the catch below, so a non-2xx reply
                        // reports failure the same way a network error does.
                        throw IOException("Unexpected code $response")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    callback.invoke(false, fileName)
                    LogUtils.d("OkhttpUtils", "upload=====IOException=====fileName:$fileName====")
                }
            }
            else -> {
                val textParams = request as LinearLayout.LayoutParams
                val txtC: TextView? = mediaType as TextView?
                val viewGroup: LinearLayout = fileName as LinearLayout
                val view: LiveAddxVideoView = body as LiveAddxVideoView
                val changeBounds: ChangeBounds = publicKey as ChangeBounds
                val layoutParams1: RelativeLayout.LayoutParams = header as RelativeLayout.LayoutParams
                // The weight is set before the params are applied to the label, which may be null,
                // in which case only the click listener and delayed post take effect.
                textParams.weight = 3f
                txtC?.layoutParams = textParams
                txtC?.visibility = View.VISIBLE
                viewGroup.setOnClickListener(LiveViewClickListener(view, 6))
                // The follow-up runs 2000 ms later on the view group's handler.
                viewGroup.postDelayed(DispatchRunnable(view, viewGroup, changeBounds, layoutParams1, 1), 2000L)
            }
        }
    }
}
