// Stand-in for the Firebase Auth SDK (com.google.firebase:firebase-auth), not the real library.
// Written from this app's calls. Accounts live in this process only. Mail is not sent: it is
// recorded, and the host (a test or a try of the app) plays the user's click on the
// verification link with clickVerificationLinkForTest(email).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAuth {
    static final class Account {
        final String uid;
        String email;
        String password;
        String displayName;
        String googleSubject;
        boolean emailVerified;
        final boolean anonymous;

        Account(String uid, boolean anonymous) {
            this.uid = uid;
            this.anonymous = anonymous;
        }
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<String> verificationMails = new ArrayList<>();
    private final List<String> passwordResetMails = new ArrayList<>();
    private Account current;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return current == null ? null : new FirebaseUser(this, current);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        requireNonEmpty(email);
        requireNonEmpty(password);
        if (findByEmail(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        Account account = newAccount(false);
        account.email = email;
        account.password = password;
        current = account;
        return Tasks.forResult(new AuthResult());
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        requireNonEmpty(email);
        requireNonEmpty(password);
        Account account = findByEmail(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this email."));
        }
        if (account.password == null || !account.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        current = account;
        return Tasks.forResult(new AuthResult());
    }

    /** Keeps an anonymous user that is already signed in; otherwise makes a new anonymous account. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (current == null || !current.anonymous) {
            current = newAccount(true);
        }
        return Tasks.forResult(new AuthResult());
    }

    /**
     * Reads the claims of the Google ID token (a JWT: header.payload.signature, payload in base64url
     * JSON with "sub", "email", "name", "email_verified"); the signature is not checked. The Google
     * account's subject, else its email, finds an existing account; otherwise one is made.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JsonObject claims = readJwtPayload(credential.idToken);
        if (claims == null || !claims.has("sub")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed."));
        }
        String subject = claims.get("sub").getAsString();
        String email = stringClaim(claims, "email");
        Account account = null;
        for (Account a : accounts.values()) {
            if (subject.equals(a.googleSubject)) {
                account = a;
            }
        }
        if (account == null && email != null) {
            account = findByEmail(email);
        }
        if (account == null) {
            account = newAccount(false);
            account.email = email;
        }
        account.googleSubject = subject;
        String name = stringClaim(claims, "name");
        if (name != null) {
            account.displayName = name;
        }
        JsonElement verified = claims.get("email_verified");
        if (verified != null && verified.isJsonPrimitive() && verified.getAsBoolean()) {
            account.emailVerified = true;
        }
        current = account;
        return Tasks.forResult(new AuthResult());
    }

    /** Records a password-reset mail; an address with no account fails. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        requireNonEmpty(email);
        if (findByEmail(email) == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this email."));
        }
        passwordResetMails.add(email);
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        current = null;
    }

    synchronized Task<Void> sendVerificationMail(Account account) {
        if (account.email == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_MISSING_EMAIL",
                    "This account has no email address."));
        }
        verificationMails.add(account.email);
        return Tasks.forResult(null);
    }

    // ---- Host hooks (stand-in only; the real SDK has none of these) ----

    /** Forgets every account, the signed-in user and the recorded mails. */
    public static void resetForTest() {
        synchronized (INSTANCE) {
            INSTANCE.accounts.clear();
            INSTANCE.verificationMails.clear();
            INSTANCE.passwordResetMails.clear();
            INSTANCE.current = null;
        }
    }

    /** Addresses that verification mails were sent to, oldest first. */
    public static List<String> getSentVerificationEmailsForTest() {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.verificationMails);
        }
    }

    /** Addresses that password-reset mails were sent to, oldest first. */
    public static List<String> getSentPasswordResetEmailsForTest() {
        synchronized (INSTANCE) {
            return new ArrayList<>(INSTANCE.passwordResetMails);
        }
    }

    /**
     * The user opens the verification mail sent to this address and clicks its link. Returns false,
     * and verifies nothing, when no verification mail was sent to the address or it has no account.
     */
    public static boolean clickVerificationLinkForTest(String email) {
        synchronized (INSTANCE) {
            boolean mailed = false;
            for (String sent : INSTANCE.verificationMails) {
                mailed |= sent.equalsIgnoreCase(email);
            }
            Account account = INSTANCE.findByEmail(email);
            if (!mailed || account == null) {
                return false;
            }
            account.emailVerified = true;
            return true;
        }
    }

    // ---- internals ----

    private Account newAccount(boolean anonymous) {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        Account account = new Account(uid.toString(), anonymous);
        accounts.put(account.uid, account);
        return account;
    }

    private Account findByEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    private static void requireNonEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static JsonObject readJwtPayload(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JsonElement payload = JsonParser.parseString(json);
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String stringClaim(JsonObject claims, String name) {
        JsonElement value = claims.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
