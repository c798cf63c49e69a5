// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** A failed Firestore operation, e.g. update() of a document that does not exist. */
public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
