// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

/** Returned by addSnapshotListener; remove() stops further snapshots. */
public interface ListenerRegistration {
    void remove();
}
