// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls: the app only checks that a sign-in produced a result.
package com.google.firebase.auth;

/** What a successful sign-in or account creation completes with. */
public final class AuthResult {
    AuthResult() {
    }
}
