package io.sellavo.utils;

import android.arch.lifecycle.LiveData;

/**
 * A LiveData that holds null, for a query that has no input yet.
 */
public class AbsentLiveData extends LiveData {

    private AbsentLiveData() {
        postValue(null);
    }

    @SuppressWarnings("unchecked")
    public static <T> LiveData<T> create() {
        return new AbsentLiveData();
    }
}
