// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: a schema.org Sticker.
package com.google.firebase.appindexing.builders;

public final class StickerBuilder extends IndexableBuilder<StickerBuilder> {

    StickerBuilder() {
        super("Sticker");
    }

    public StickerBuilder setIsPartOf(StickerPackBuilder stickerPack) {
        return put("isPartOf", stickerPack);
    }
}
