// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A failed Auth call; the error code names the reason, e.g. ERROR_WRONG_PASSWORD. */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
