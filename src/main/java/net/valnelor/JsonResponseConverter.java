/*
 * Retrofit response converter that reads the whole body as one UTF-8 string and parses it with
 * fastjson into the Type given at construction.
 */
package net.valnelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public final class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    public JsonResponseConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = Okio.buffer(value.source());
        String json = source.readUtf8();
        // Closing the buffered wrapper also closes the body's underlying source.
        source.close();

        // OrderedField keeps the document's field order in parsed JSONObject values.
        return JSON.parseObject(json, type, new Feature[]{Feature.OrderedField});
    }
}
