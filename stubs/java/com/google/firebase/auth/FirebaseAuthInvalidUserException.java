// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls.
package com.google.firebase.auth;

/** No account for the given email. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
