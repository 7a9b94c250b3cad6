// Stand-in for Cloud Firestore's FirebaseFirestore, not served: a collection is the JSON file <name>.json in the folder
// named by the system property selfservice.firestore_dir (see Query); without it every collection is empty.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public Query collection(String collectionPath) {
        return new Query(collectionPath, null, null, null);
    }
}
