// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: an indexed item.
package com.google.firebase.appindexing;

public interface Indexable {
}
