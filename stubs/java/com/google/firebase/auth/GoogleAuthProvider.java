// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** Wraps the Google ID token (a JWT) that Google Sign-In returned; the access token may be null. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
