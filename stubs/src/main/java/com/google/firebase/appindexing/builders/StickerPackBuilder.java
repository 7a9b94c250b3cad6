// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), not served: a schema.org StickerPack.
package com.google.firebase.appindexing.builders;

public final class StickerPackBuilder extends IndexableBuilder<StickerPackBuilder> {

    StickerPackBuilder() {
        super("StickerPack");
    }

    public StickerPackBuilder setHasSticker(StickerBuilder... stickers) {
        return put("hasSticker", stickers);
    }
}
