// Stand-in for Firebase App Indexing's StickerBuilder (com.google.firebase:firebase-appindexing is not served).
package com.google.firebase.appindexing.builders;

public final class StickerBuilder extends IndexableBuilder<StickerBuilder> {
    StickerBuilder() {
        super("Sticker");
    }

    public StickerBuilder setIsPartOf(StickerPackBuilder stickerPack) {
        return put("isPartOf", stickerPack);
    }
}
