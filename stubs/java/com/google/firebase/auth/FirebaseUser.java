// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** A signed-in account as the app sees it; it reads the account kept by {@link FirebaseAuth}. */
public final class FirebaseUser {
    private final FirebaseAuth auth;
    final FirebaseAuth.Account account;

    FirebaseUser(FirebaseAuth auth, FirebaseAuth.Account account) {
        this.auth = auth;
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    public boolean isEmailVerified() {
        return account.emailVerified;
    }

    /** Records a verification mail to this account's address; see FirebaseAuth.clickVerificationLinkForTest. */
    public Task<Void> sendEmailVerification() {
        return auth.sendVerificationMail(account);
    }
}
