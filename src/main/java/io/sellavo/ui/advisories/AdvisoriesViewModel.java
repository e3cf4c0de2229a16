/*
 * Turns a request key of geometry, ruleset ids and a time window into advisories from
 * AirspaceRepository. setKey posts a new key from any thread, and refresh posts a copy of the
 * current one. A switchMap over the key LiveData asks the repository once per delivered key and
 * passes only the newest source on to getAdvisories observers.
 */
package io.sellavo.ui.advisories;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import io.sellavo.api.Resource;
import io.sellavo.repository.AirspaceRepository;
import io.sellavo.utils.AbsentLiveData;
import io.sellavo.viewmodel.BaseViewModel;
import io.sellavo.vo.airspace.Advisory;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds the current advisory request key and the advisories for it. The fragment sets a new key
 * after each ruleset fetch and on refresh.
 */
public class AdvisoriesViewModel extends BaseViewModel {

    private final SharedPreferences sp;
    private final AirspaceRepository airspaceRepository;

    @VisibleForTesting
    private final MutableLiveData<RequestKey> requestKey;
    private final LiveData<Resource<List<Advisory>>> advisories;

    @Inject
    AdvisoriesViewModel(SharedPreferences sp, AirspaceRepository airspaceRepository) {
        this.sp = sp;
        this.airspaceRepository = airspaceRepository;
        // Starts with no value, so refresh does nothing until the first setKey.
        this.requestKey = new MutableLiveData<>();
        // Each key, a re-posted one too, asks the repository again. An empty key gives an absent
        // result.
        this.advisories = Transformations.switchMap(requestKey, key -> {
            // A key with any null part counts as empty.
            if (key == null || key.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return airspaceRepository.fetchAirspaceAdvisories(key.geometry, key.rulesets, key.start, key.end);
            }
        });
    }

    public LiveData<Resource<List<Advisory>>> getAdvisories() {
        return advisories;
    }

    @Override
    protected void onCleared() {
        // Clears the disposables held by BaseViewModel when the view model is cleared.
        disposables.clear();
    }

    protected void refresh() {
        if (this.requestKey.getValue() != null) {
            RequestKey requestKey = this.requestKey.getValue();
            setKey(requestKey.geometry, requestKey.rulesets, requestKey.start, requestKey.end);
        }
    }

    protected void setKey(String geometry, String rulesets, String start, String end) {
        RequestKey key = new RequestKey(geometry, rulesets, start, end);
        // postValue hands the key to the main thread, so the fragment can call this from its io
        // callback; if several keys are posted before it runs, only the last is delivered.
        this.requestKey.postValue(key);
    }

    @VisibleForTesting
    static class RequestKey {
        final String geometry;
        final String rulesets;
        final String start;
        final String end;

        public RequestKey(String geometry, String rulesets, String start, String end) {
            this.geometry = geometry;
            this.rulesets = rulesets;
            this.start = start;
            this.end = end;
        }

        boolean isEmpty() {
            return geometry == null || rulesets == null || start == null || end == null;
        }

        @Override
        public int hashCode() {
            // Sums the four field hashes, each times 31, so equal keys hash alike; any null field
            // throws NullPointerException.
            return geometry.hashCode() * 31 + rulesets.hashCode() * 31 + start.hashCode() * 31 + end.hashCode() * 31;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;

            RequestKey that = (RequestKey) obj;
            // Compares all four fields by value; a null field in the other key throws
            // NullPointerException.
            return that.geometry.equals(this.geometry) &&
                    that.rulesets.equals(this.rulesets) &&
                    that.start.equals(this.start) &&
                    that.end.equals(this.end);
        }
    }
}
