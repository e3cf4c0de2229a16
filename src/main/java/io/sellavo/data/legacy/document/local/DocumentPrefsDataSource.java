/*
 * Stores each account's documents as one Gson JSON string in shared preferences, under the key
 * prefix followed by the account id. Reads turn that string back into an id-to-document map, and
 * writes overwrite it whole. clearRepository removes only keys that start with the prefix, while
 * clear() wipes the whole preferences file.
 */
package io.sellavo.data.legacy.document.local;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.DocumentEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the serialisation of the Document data.
 * Implementation of {@link DocumentLocalRepository}.
 */

public class DocumentPrefsDataSource implements DocumentLocalRepository {

    // Prefix of the preference key, followed by the account id
    private String KEY_USER_DOCUMENTS = "Documents-v3: ";
    private final PreferenceWrapper mPreferenceWrapper;

    public DocumentPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        mPreferenceWrapper = preferenceWrapper;
    }

    @Override
    @NonNull
    public Map<Integer, DocumentEntity> getDocumentEntities(String accountId) {

        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().getString(KEY_USER_DOCUMENTS + accountId, null);
        Type type = new TypeToken<Map<Integer, DocumentEntity>>() {
        }.getType();
        // With no stored string Gson returns null, and that null is passed through so callers can
        // tell absent from empty; a stored empty map comes back as a new HashMap.
        Map<Integer, DocumentEntity> map = gson.fromJson(json, type);
        if (map != null && map.isEmpty()) {
            return new HashMap<>();
        }
        return map;
    }

    @Override
    public void updateDocuments(Map<Integer, DocumentEntity> documentEntities, String accountId) {
        saveDocumentEntities(documentEntities, accountId);
    }

    private void saveDocumentEntities(Map<Integer, DocumentEntity> documentEntityMap, String accountId) {
        Gson gson = new Gson();
        String json = gson.toJson(documentEntityMap);
        // apply() writes to disk in the background, so this returns before the value is persisted.
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_DOCUMENTS + accountId, json).apply();
    }




    @Override
    public void clearRepository() {
        remove();
    }

    public void remove() {
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_DOCUMENTS)) {
                mPreferenceWrapper.getPrefs()
                        .edit()
                        .remove(key)
                        .apply();
            }
        }
    }

    public void clear() {
        // Unlike remove(), this drops every preference entry, not only document keys, and commit()
        // writes synchronously.
        mPreferenceWrapper.getPrefs()
                .edit()
                .clear()
                .commit();
    }
}
