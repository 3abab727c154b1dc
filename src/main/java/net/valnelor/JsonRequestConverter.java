/*
 * Retrofit request converter that serializes any value to JSON bytes with fastjson and wraps them
 * in a RequestBody.
 */
package net.valnelor;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared; it becomes the Content-Type of each body this converter creates.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {

        byte[] bytes = JSON.toJSONBytes(value);
        RequestBody body = RequestBody.create(mediaType, bytes);

        return body;
    }
}
