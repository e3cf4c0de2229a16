/*
 * Each Retrofit call becomes a LiveData that reports the call's single outcome as an ApiResponse.
 * get inspects the declared return type and then steps aside, rejects it, or builds a
 * LiveDataCallAdapter that carries the inner body type. Retrofit reads that type to pick the body
 * converter and then hands each Call to adapt. The Call is enqueued only when the returned
 * LiveData gets its first active observer, and success and failure each end in one postValue.
 */
package io.sellavo.utils;

import android.arch.lifecycle.LiveData;

import io.sellavo.api.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return {@code LiveData<ApiResponse<T>>}. The call starts when the
 * LiveData first gets an active observer and its one result is posted as an ApiResponse. Any other
 * return type is left to the next call adapter factory.
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null instead of throwing lets Retrofit try the other registered factories for
        // this method.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<User>> this gives ApiResponse<User>, and the next steps peel
        // off User.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        if (rawObservableType != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }
        // A raw ApiResponse has no body type to unwrap.
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
        return new LiveDataCallAdapter<>(bodyType);
    }

    private static class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {
        private final Type responseType;

        LiveDataCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            // This must be the body type and not ApiResponse, or the converter would try to parse
            // the JSON as an ApiResponse.
            return responseType;
        }

        @Override
        public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
            return new LiveData<ApiResponse<R>>() {
                private final AtomicBoolean started = new AtomicBoolean(false);

                @Override
                protected void onActive() {
                    super.onActive();
                    // The call runs once, however often observers come and go.
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(new Callback<R>() {
                            @Override
                            public void onResponse(Call<R> call, Response<R> response) {
                                postValue(new ApiResponse<>(response));
                            }

                            @Override
                            public void onFailure(Call<R> call, Throwable throwable) {
                                // I/O and conversion errors arrive here instead of a Response, so
                                // the ApiResponse is built from the Throwable.
                                postValue(new ApiResponse<R>(throwable));
                            }
                        });
                    }
                }
            };
        }
    }
}
