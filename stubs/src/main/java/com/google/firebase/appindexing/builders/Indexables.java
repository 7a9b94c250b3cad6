// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: the builder factory.
package com.google.firebase.appindexing.builders;

public final class Indexables {

    private Indexables() {
    }

    public static StickerBuilder stickerBuilder() {
        return new StickerBuilder();
    }

    public static StickerPackBuilder stickerPackBuilder() {
        return new StickerPackBuilder();
    }
}
