// Stand-in for Firebase App Indexing's FirebaseAppIndex (com.google.firebase:firebase-appindexing is not served): the
// on-device index that keyboards search for content such as stickers. This one keeps the index in the app's
// private SharedPreferences file "firebase-app-index", one entry per item URL, holding the item as JSON.
package com.google.firebase.appindexing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAppIndex {
    public static final String INDEX_FILE = "firebase-app-index";
    private final SharedPreferences index;

    private FirebaseAppIndex(Context context) {
        index = context.getApplicationContext().getSharedPreferences(INDEX_FILE, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        return new FirebaseAppIndex(context);
    }

    /** Adds or replaces the items, keyed by their URL. */
    public Task<Void> update(Indexable... indexables) {
        try {
            SharedPreferences.Editor editor = index.edit();
            for (Indexable indexable : indexables) {
                if (indexable.getUrl() == null || indexable.getUrl().isEmpty()) {
                    throw new FirebaseAppIndexingInvalidArgumentException("an indexable needs a url");
                }
                editor.putString(indexable.getUrl(), indexable.toJson().toString());
            }
            editor.commit();
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    static final class FirebaseAppIndexingInvalidArgumentException extends Exception {
        FirebaseAppIndexingInvalidArgumentException(String message) {
            super(message);
        }
    }
}
