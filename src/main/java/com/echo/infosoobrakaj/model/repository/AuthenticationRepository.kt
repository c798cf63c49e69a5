/*
 * Exposes account actions by delegating each call to the authentication service and returning its
 * result unchanged: sign-up, Google, email and anonymous login, password reset, user lookup and
 * logout. No method adds checks or changes the result.
 */
package com.echo.infosoobrakaj.model.repository

import android.content.Intent
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.service.authentication.AuthenticationService
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject

class AuthenticationRepository @Inject constructor(private val authenticationService: AuthenticationService) {

    suspend fun createSignUpForUser(email: String, password: String, name: String, surname: String): NetworkResult<User> {
        return authenticationService.createAccount(email, password, name, surname)
    }

    suspend fun loginWithGoogle(data: Intent): NetworkResult<User?> {
        return authenticationService.loginWithGoogle(data)
    }

    /**
     * Unlike the other logins, a success here carries the Firebase user rather than the app's User
     * model.
     */
    suspend fun loginWithEmailAndPassword(email: String, password: String): NetworkResult<FirebaseUser?> {
        return authenticationService.loginWithEmailAndPassword(email, password)
    }

    /**
     * A success carries optional text for the UI rather than a user.
     */
    suspend fun resetPassword(email: String): NetworkResult<UiText?> {
        return authenticationService.sendMailToResetPassword(email)
    }

    suspend fun anonymousLogin(): NetworkResult<User> {
        return authenticationService.anonymousLogin()
    }

    suspend fun getUserIfExists(email: String): NetworkResult<User> {
        return authenticationService.getUserIfExists(email)
    }

    /**
     * This method does not suspend, so it can be called outside a coroutine.
     */
    fun logoutUser() {
        authenticationService.logoutUser()
    }

}
