/*
 * Retrofit converter that reads the whole response body as text and returns it parsed as an
 * org.json JSONObject, cast to T.
 */
package com.solverel.common.okhttp.json;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    JsonResponseBodyConverter() {
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        T result;
        try {
            result = (T) new JSONObject(responseBody.string());
        } catch (JSONException e) {
            // Text that is not a valid JSON object gives null instead of an exception.
            result = null;
        }
        return result;
    }
}
