// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls.
package com.google.firebase.auth;

/** An account with this email already exists. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
