/*
 * Wraps Firebase Authentication for email sign-up and login, Google and anonymous sign-in,
 * password reset and sign-out, and turns each outcome into a NetworkResult of Success or Failure
 * carrying a UiText. The paths that create an account also write a User record through
 * UserFireStore, so the profile store follows the auth account. Each try block catches exceptions
 * into a DynamicString failure built from the exception's localized message. A new email account
 * is signed out as soon as its verification email is requested, so callers must log in again, and
 * email login succeeds only once the address is verified.
 */
package com.echo.infosoobrakaj.service.authentication

import android.content.Intent
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class AuthenticationService @Inject constructor(
    private val userFireStore: UserFireStore,
    private val firebaseAuth: FirebaseAuth
) {

    suspend fun createAccount(
        email: String,
        password: String,
        name: String,
        surname: String
    ): NetworkResult<User> {
        return try {
            val result = firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            // Each of the three nested lets falls back to the same current_user_not_existing
            // failure, whether the auth result, the current user or its email is null.
            result?.let {
                firebaseAuth.currentUser?.let { user ->
                    user.email?.let { email ->
                        val newUser = User(
                            uid = user.uid,
                            name = name,
                            surname = surname,
                            email = email,
                            anonymous = false
                        )
                        // The profile is written before sendVerificationEmail, because that call
                        // signs out and leaves currentUser null.
                        userFireStore.createUser(newUser)
                        sendVerificationEmail()
                        // The session is already signed out here, so the returned User describes
                        // the new account and not a live login.
                        NetworkResult.Success(newUser)
                    } ?: NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
                } ?: NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
            } ?: NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun loginWithGoogle(data: Intent): NetworkResult<User> {
        return try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when Google sign-in failed. Only that type is caught
            // in this method, while firebaseAuthWithGoogle turns its own exceptions into failures.
            val account = task.getResult(ApiException::class.java)
            account?.let { firebaseAuthWithGoogle(it.idToken!!) }
                ?: NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
        } catch (e: ApiException) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun loginWithEmailAndPassword(
        email: String,
        password: String
    ): NetworkResult<FirebaseUser> {
        return try {
            firebaseAuth.signInWithEmailAndPassword(email, password).await()
            // An unverified account is signed out at once, so no session is left open, and the
            // caller gets user_not_verified.
            if (firebaseAuth.currentUser?.isEmailVerified == true) {
                NetworkResult.Success(firebaseAuth.currentUser!!)
            } else {
                firebaseAuth.signOut()
                NetworkResult.Failure(UiText.StringResource(R.string.user_not_verified))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    suspend fun anonymousLogin(): NetworkResult<User> {
        return try {
            val result = firebaseAuth.signInAnonymously().await()
            if (result != null) {
                // Anonymous profiles are stored with empty name, surname and email and with
                // anonymous set to true.
                val user = User(
                    uid = firebaseAuth.currentUser?.uid!!,
                    name = "",
                    surname = "",
                    email = "",
                    anonymous = true
                )
                userFireStore.createUser(user)
                if (firebaseAuth.currentUser != null) {
                    NetworkResult.Success(user)
                } else {
                    NetworkResult.Failure(UiText.StringResource(R.string.user_not_verified))
                }
            } else {
                NetworkResult.Failure(UiText.StringResource(R.string.user_not_verified))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    private fun sendVerificationEmail() {
        // The verification request is started but not awaited before signOut clears the current
        // user. The call needs a signed-in user, which createAccount has checked just before.
        firebaseAuth.currentUser!!.sendEmailVerification()
        firebaseAuth.signOut()
    }

    suspend fun sendMailToResetPassword(email: String): NetworkResult<UiText> {
        return try {
            firebaseAuth.sendPasswordResetEmail(email)
                .await()
            // Success always carries the same string resource and nothing taken from Firebase.
            NetworkResult.Success(UiText.StringResource(R.string.code_to_reset_password))
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Delegates to UserFireStore. firebaseAuthWithGoogle reads a Success from it as meaning that a
     * profile already exists.
     */
    suspend fun getUserIfExists(email: String) =
        userFireStore.getIfUserExists(email)

    private suspend fun firebaseAuthWithGoogle(idToken: String): NetworkResult<User> {
        return try {
            val credential = GoogleAuthProvider.getCredential(idToken, null)

            val result = firebaseAuth.signInWithCredential(credential).await()

            if (result != null) {
                val user = firebaseAuth.currentUser
                // Split the display name into first and last name on the first space
                val (firstName, lastName) = if (!user?.displayName.isNullOrEmpty() && user?.displayName?.contains(
                        " "
                    ) == true
                ) {
                    // Only the first two space-separated pieces are used. For example, "Mary Ann
                    // Lee" yields first name "Mary" and last name "Ann", and a display name with
                    // no space yields two empty strings.
                    val firstName = if (user.displayName?.split(" ")?.get(0)?.isNotEmpty() == true) {
                        user.displayName?.split(" ")?.get(0) ?: ""
                    } else ""
                    val lastName = if (user.displayName?.split(" ")?.get(1)?.isNotEmpty() == true) {
                        user.displayName?.split(" ")?.get(1) ?: ""
                    } else ""
                    Pair(firstName, lastName)
                } else {
                    Pair("", "")
                }
                user?.email?.let {
                    val result = getUserIfExists(it)
                    // An existing profile is written back unchanged and returned, so the Google
                    // display name does not overwrite it. If the lookup's result is null, the
                    // Success carries null.
                    if (result is NetworkResult.Success) {
                        result.result?.let { existingUser -> userFireStore.createUser(existingUser) }
                        NetworkResult.Success(result.result)
                    } else {
                        // With no stored profile, a new non-anonymous profile is built from the
                        // split display name and the Google account's email.
                        val newUser = User(user!!.uid, firstName, lastName, it, false)
                        userFireStore.createUser(newUser)
                        NetworkResult.Success(newUser)
                    }
                } ?: NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
            } else {
                NetworkResult.Failure(UiText.StringResource(R.string.current_user_not_existing))
            }
        } catch (e: Exception) {
            NetworkResult.Failure(UiText.DynamicString(e.localizedMessage))
        }
    }

    /**
     * Ends only the FirebaseAuth session. No profile data is touched here.
     */
    fun logoutUser() = firebaseAuth.signOut()
}
