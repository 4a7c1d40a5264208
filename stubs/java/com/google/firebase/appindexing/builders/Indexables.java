// Stand-in for Firebase App Indexing's Indexables (com.google.firebase:firebase-appindexing is not served).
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
