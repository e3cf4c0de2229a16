/*
 * Wraps a single network call as LiveData of Resource with no database step. It emits loading
 * first, then either success with the body or an error with the message and whatever body came
 * back.
 */
package io.sellavo.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import io.sellavo.api.ApiResponse;
import io.sellavo.api.Resource;

import timber.log.Timber;

/**
 * A generic class to handle Network only calls and provide a resource LiveData from a one time successful call
 */
public abstract class NetworkOnlyBoundResource<RequestType> {

    private final MediatorLiveData<Resource<RequestType>> result = new MediatorLiveData<>();

    @MainThread
    NetworkOnlyBoundResource() {
        // The call starts inside the constructor, so a subclass's createCall runs before that
        // subclass's own constructor body. Anonymous subclasses that read captured final locals
        // still work.
        result.setValue(Resource.loading(null));
        fetchFromNetwork();
    }

    @NonNull
    @MainThread
    protected abstract LiveData<ApiResponse<RequestType>> createCall();

    @MainThread
    private void fetchFromNetwork() {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // The source is never removed, so each new ApiResponse emission replaces the result.
        result.addSource(apiResponse, response -> {
            // noinspection ConstantConditions
            if (response.isSuccessful()) {
                result.setValue(Resource.success(response.body));
            } else {
                onFetchFailed(response.errorMessage);
                // Passes response.body along even on error, instead of null.
                result.setValue(Resource.error(response.errorMessage, response.body));
            }
        });
    }

    private void onFetchFailed(String errorMessage) {
        Timber.e("Fetch Failed: %s", errorMessage);
    }

    public LiveData<Resource<RequestType>> asLiveData() {
        return result;
    }
}
