// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

/** Receives snapshots (or an error) from addSnapshotListener, on the main thread. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
