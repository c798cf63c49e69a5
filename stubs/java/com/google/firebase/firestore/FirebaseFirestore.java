// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls. There is no server: one in-process document store per
// process holds every collection. When it starts it loads the class-path resource
// firestore-seed.json ({"collection": {"docId": {fields}}}).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final DocumentStore store = new DocumentStore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, collectionPath);
    }

    // ---- Host hooks (stand-in only; the real SDK has none of these) ----

    /** Drops every document and listener, then loads firestore-seed.json again. */
    public static void resetForTest() {
        INSTANCE.store.reset(true);
    }

    /** Drops every document and listener and leaves the store empty (no seed). */
    public static void clearForTest() {
        INSTANCE.store.reset(false);
    }
}
