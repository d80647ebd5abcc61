/*
 * Picks a converter for Retrofit by the declared return type: only JSONObject gets
 * JsonResponseBodyConverter, and returning null lets Retrofit try the next registered factory.
 */
package com.solverel.common.okhttp.json;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands JSONObject responses to JsonResponseBodyConverter; other types fall to Retrofit's own
 * converters.
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An identity compare suffices because JSONObject.class is a single Class object; a
        // subtype or a generic type does not match.
        if (type == JSONObject.class) {
            return new JsonResponseBodyConverter<JSONObject>();
        }
        return null;
    }
}
