/*
 * Parses a response body as Envelope<T> with the supplied converter and returns only its inner
 * response, dropping the envelope.
 */
package io.sellavo.api.utils;

import android.support.annotation.NonNull;

import io.sellavo.api.response.Envelope;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class EnvelopResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Converter<ResponseBody, Envelope<T>> converter;

    public EnvelopResponseBodyConverter(Converter<ResponseBody, Envelope<T>> converter) {
        this.converter = converter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        Envelope<T> envelope = converter.convert(value);
        // A null envelope from the delegate would raise NullPointerException here.
        return envelope.getResponse();
    }
}
