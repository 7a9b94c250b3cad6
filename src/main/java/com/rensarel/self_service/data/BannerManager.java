/*
 * Holds, in static fields shared across the process, the banner list loaded from the Firestore
 * "banners" collection and the id of the selected banner. fetchBanners fills the list
 * asynchronously, so readers see null until the first successful query completes. The selection is
 * stored only as an id and is resolved against the current list on each read.
 */
package com.rensarel.self_service.data;

import android.util.Log;

import com.rensarel.self_service.model.banner.Banner;
import com.rensarel.self_service.session.SubscriptionStorage;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BannerManager {
    private static List<Banner> banners;
    private static String selectedBannerId;
    private static String logTag = "CustomBannerManager";

    public static void clearSelection() {
        BannerManager.selectedBannerId = null;
    }

    public static List<Banner> getBanners() {
        return banners;
    }

    public static Banner getSelectedBanner() {
        List<Banner> current = BannerManager.banners;
        // Returns null when nothing is loaded, nothing is selected, or the selected id is not in
        // the latest list.
        if (current != null && selectedBannerId != null) {
            for (Banner banner : current) {
                if (banner.getBannerId().equals(selectedBannerId)) {
                    return banner;
                }
            }
        }
        return null;
    }

    public static Banner findFirstBannerFor(SubscriptionStorage storage) {
        // Iterates the static list directly, so it needs a completed fetchBanners. It returns the
        // first banner in sorted order that storage does not contain, or null.
        for (Banner banner : BannerManager.banners) {
            if (!storage.containsSubscription(banner)) {
                return banner;
            }
        }
        return null;
    }

    public static void fetchBanners() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Date now = new Date();

        // The query keeps only banners that have already started; expiry is checked locally for
        // each document below.
        firestore.collection("banners")
                .whereLessThanOrEqualTo("startTime", now)
                .get()
                .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    QuerySnapshot result = task.getResult();
                    List<Banner> banners = new ArrayList<>();
                    for (QueryDocumentSnapshot document : result) {
                        Log.d(logTag, document.getId() + " => " + document.getData());

                        // A document that fails to become a Banner is logged and skipped instead
                        // of aborting the whole load.
                        try {
                            Banner banner = new Banner(document);

                            if (banner.isExpired()) {
                                continue;
                            }

                            banners.add(banner);
                        } catch (Exception e) {
                            Log.e(logTag, e.toString());
                        }
                    }
                    // Sorted by Banner's natural ordering, and the field is replaced in a single
                    // assignment only on success; a failed query leaves the previous list in
                    // place.
                    Collections.sort(banners);
                    BannerManager.banners = banners;
                    Log.d(logTag, banners.toString());
                } else {
                    Log.d(logTag, "Error getting documents: ", task.getException());
                }
            });
    }

    public static void selectBanner(String id) {
        BannerManager.selectedBannerId = id;
    }
}
