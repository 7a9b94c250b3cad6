/*
 * Persists subscription data through PrefsStore, saving every value encrypted and reading it back
 * decrypted. The primary subscription id sits under one fixed key. Each banner's hidden key holds
 * a JSON array of the subscription ids added for that banner, which Gson reads and rewrites whole.
 * containsSubscription and addSubscription both work against the current primary id.
 */
package com.rensarel.self_service.session;

import com.rensarel.self_service.prefs.PrefsStore;
import com.rensarel.self_service.model.banner.Banner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于偏好存储的订阅存储器实现。
 */
public class PreferencesSubscriptionStorage implements SubscriptionStorage {

    private final PrefsStore prefs;

    public PreferencesSubscriptionStorage(PrefsStore preferences) {
        prefs = preferences;
    }

    private String getPref(String key) {
        return prefs.getDecryptedValue(key);
    }

    private void putPref(String key, String value) {
        prefs.saveEncryptedValue(key, value);
    }

    @Override
    public void addSubscription(Banner banner) {
        Gson gson = new Gson();
        List<String> currentSubscriptions = new ArrayList<>();
        // No stored value means the list starts empty; otherwise the stored JSON array is parsed
        // into it.
        String encodedSubscriptions = getPref(banner.getBannerHiddenKey());
        if (encodedSubscriptions != null) {
            currentSubscriptions.addAll(gson.fromJson(encodedSubscriptions, new TypeToken<List<String>>() {
            }.getType()));
        }
        // Appends without checking for duplicates: stored ["A"] with primary "B" becomes
        // ["A","B"], and a second call gives ["A","B","B"].
        currentSubscriptions.add(getPrimarySubscriptionId());
        encodedSubscriptions = gson.toJson(currentSubscriptions);
        putPref(banner.getBannerHiddenKey(), encodedSubscriptions);
    }

    @Override
    public String getPrimarySubscriptionId() {
        return getPref("key_primary_subscription_id");
    }

    @Override
    public void setPrimarySubscriptionId(String primarySubscriptionId) {
        putPref("key_primary_subscription_id", primarySubscriptionId);
    }

    @Override
    public Boolean containsSubscription(Banner banner) {
        Gson gson = new Gson();
        String encodedSubscriptions = getPref(banner.getBannerHiddenKey());
        if (encodedSubscriptions != null) {
            List<String> currentSubscriptions = new ArrayList<>();
            currentSubscriptions.addAll(gson.fromJson(encodedSubscriptions, new TypeToken<List<String>>() {
            }.getType()));
            // True only when the current primary id is in the banner's stored list; a banner with
            // no stored value gives false.
            return currentSubscriptions.contains(getPrimarySubscriptionId());
        }
        return Boolean.FALSE;
    }
}
