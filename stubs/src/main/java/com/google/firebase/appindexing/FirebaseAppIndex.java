// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: keeps what update() indexes
// in memory (getIndexed()) instead of handing it to Google Play services.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appindexing.builders.IndexableBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> indexed = new LinkedHashMap<>();

    public static synchronized FirebaseAppIndex getInstance() {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /** Adds the indexables, replacing those already indexed under the same URL. */
    public Task<Void> update(Indexable... indexables) {
        synchronized (indexed) {
            for (Indexable indexable : indexables) {
                indexed.put(((IndexableBuilder.Thing) indexable).getUrl(), indexable);
            }
        }
        return Tasks.forResult(null);
    }

    /** Stand-in only: what has been indexed, in the order it was first added. */
    public List<Indexable> getIndexed() {
        synchronized (indexed) {
            return new ArrayList<>(indexed.values());
        }
    }
}
