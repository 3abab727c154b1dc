/*
 * A Runnable whose work depends on taskType, which the chosen constructor sets. The file-upload
 * constructor sets type 0; run then posts a multipart form with the file and extra fields, and
 * calls the ResultListener with a success flag and the file name. The AP constructor sets type 1,
 * and run passes the stored objects to APSocketManager.forwardCallback. The six fields are shared
 * slots, and each mode casts them to its own types.
 */
package com.ai.addxbase;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.OkHttpUtils;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.bluetooth.APSocketManager;

import app.bluetooth.request.BaseRequest;

import device.message.ResponseBean;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Runs either a multipart file upload (type 0) or an AP socket callback (type 1).
public final class UploadTask2 implements Runnable {
    /**
     * 0 means upload; any other value takes the default branch, which forwards to APSocketManager.
     */
    public final int taskType;
    public final Object typeOrManager;
    public final Object urlOrRequest;
    public final Serializable paramsOrMessage;
    public final String filePath;
    public final Object listenerOrCallback;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                String filePath = this.filePath;
                HashMap<String, String> params = (HashMap<String, String>) this.paramsOrMessage;
                String mediaType = (String) this.typeOrManager;
                String url = (String) this.urlOrRequest;
                OkHttpUtils.ResultListener resultListener = (OkHttpUtils.ResultListener) this.listenerOrCallback;
                // split takes a regex, and the last segment becomes the file name:
                // "/sdcard/log/app.txt" gives "app.txt", and a path with no separator is its own
                // name.
                String[] parts = filePath.split(File.separator);
                String fileName = parts[parts.length - 1];
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Each entry becomes a text form field ahead of the file part; null or empty
                // params add none.
                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.addFormDataPart(entry.getKey(), entry.getValue());
                    }
                }
                LogUtils.d("OkhttpUtils", "upload===filePath=====" + filePath + "====fileName:" + fileName);
                // The file goes under the fixed form name "log" with the given media type, and
                // OkHttp reads it from disk when the request body is written.
                builder.addFormDataPart("log", fileName, RequestBody.create(MediaType.parse(mediaType), new File(filePath)));
                MultipartBody body = builder.build();
                UserBean user = AccountManager.getInstance().getUser();
                // With no logged-in user, the Authorization header is sent as an empty string
                // rather than left out.
                String token = user != null ? user.getToken().getToken() : "";
                Request request = new Request.Builder().url(url).header("Authorization", token).post(body).build();
                try {
                    Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                    // A non-2xx response is closed and turned into an IOException, so it lands in
                    // the same catch as network errors and the listener gets false.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    // The listener fires before the body is read; the body is read only for the
                    // log line, and an error while reading it is just printed.
                    resultListener.invoke(true, fileName);
                    try {
                        LogUtils.d("OkhttpUtils", "upload===filePath:" + filePath + "====response.body()====:" + response.body().string());
                    } catch (IOException bodyError) {
                        bodyError.printStackTrace();
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    resultListener.invoke(false, fileName);
                    LogUtils.d("OkhttpUtils", "upload===IOException=====filePath:" + filePath + "====");
                    return;
                }
            default:
                APSocketManager.forwardCallback((APSocketManager) this.typeOrManager, (BaseRequest) this.urlOrRequest,
                        (APSocketManager.Message) this.paramsOrMessage, this.filePath, (ResponseBean) this.listenerOrCallback);
                return;
        }
    }

    /**
     * Type 1: the url goes into the filePath slot and is passed on as forwardCallback's fourth
     * argument.
     */
    public UploadTask2(APSocketManager socketManager, BaseRequest request, APSocketManager.Message message, String url, ResponseBean response) {
        this.taskType = 1;
        this.typeOrManager = socketManager;
        this.urlOrRequest = request;
        this.paramsOrMessage = message;
        this.filePath = url;
        this.listenerOrCallback = response;
    }

    public UploadTask2(String filePath, String mediaType, String url, OkHttpUtils.ResultListener resultListener, HashMap<String, String> params) {
        this.taskType = 0;
        this.filePath = filePath;
        this.paramsOrMessage = params;
        this.typeOrManager = mediaType;
        this.urlOrRequest = url;
        this.listenerOrCallback = resultListener;
    }
}
