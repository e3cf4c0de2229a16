/*
 * Chooses how Retrofit parses bodies. For a method carrying the Envelop annotation, it asks the
 * wrapped Gson factory for a converter of Envelope<T> and wraps it in
 * EnvelopResponseBodyConverter, so the caller still receives T. All other responses and every
 * request body go straight to the Gson factory.
 */
package io.sellavo.api.utils;

import com.google.gson.reflect.TypeToken;

import io.sellavo.api.response.Envelope;
import io.sellavo.di.qualifier.Envelop;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EnvelopConverterFactory extends Converter.Factory {

    private GsonConverterFactory factory;

    public EnvelopConverterFactory(GsonConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == Envelop.class) {
                // For a declared type of User this builds Envelope<User>, so Gson parses the outer
                // object and the converter later returns the inner User.
                Type wrappedType = TypeToken.getParameterized(Envelope.class, type).getType();

                return new EnvelopResponseBodyConverter(factory.responseBodyConverter(wrappedType, annotations, retrofit));
            }
        }

        // Without the annotation the body is parsed as the declared type itself, with no
        // unwrapping.
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
