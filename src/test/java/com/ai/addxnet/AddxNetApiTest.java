/*
 * Checks that the Retrofit interface's two OTA check calls, otaCheck and oatCheck, send identical
 * requests. An OkHttp interceptor records each request as "method path body" and answers it with a
 * canned JSON reply, so no socket is opened. The test then compares the two records.
 */
package com.ai.addxnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ai.addx.model.request.SerialNoEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The Retrofit interface's calls, as its service proxy sends them. */
@RunWith(RobolectricTestRunner.class)
public class AddxNetApiTest {

    @Test
    public void bothOtaChecksPostTheSerialNumberToTheOtaDetail() {
        List<String> sent = new ArrayList<>();
        // The interceptor never calls chain.proceed, so the base URL is never contacted; it copies
        // the request body into an okio Buffer to read it as UTF-8, which assumes every call here
        // carries a body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent.add(chain.request().method() + " " + chain.request().url().encodedPath() + " " + body.readUtf8());
            // A 200 reply with result 0 lets each Observable emit one value, so
            // toBlocking().first() returns instead of throwing.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"result\":0}", MediaType.get("application/json"))).build();
        }).build();
        // The RxJava call adapter and Gson converter are what turn the interface's Observable
        // return types and JSON entries into real calls.
        AddxNetApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AddxNetApi.class);
        api.otaCheck(new SerialNoEntry("SN0000000001")).toBlocking().first();
        api.oatCheck(new SerialNoEntry("SN0000000001")).toBlocking().first();
        assertEquals(2, sent.size());
        // Equal records mean both calls used the same method, path and serialized serial-number
        // body.
        assertEquals(sent.get(0), sent.get(1));
        // The record itself is the failure message, so a wrong path or body shows in the report.
        assertTrue(sent.get(1), sent.get(1).startsWith("POST /device/otadetail/ {") && sent.get(1).contains("SN0000000001"));
    }
}
