/*
 * Supplies the startup checks: whether a Firebase user is signed in, whether the intro has been
 * seen, and a refresh of the current user's remote record. It extends BaseRepository, passing it
 * the same SharedPrefs and PreferenceDataStore it holds itself. The intro flag is read from and
 * written to PreferenceDataStore. User data is read from and updated in UserFireStore.
 */
package com.echo.infosoobrakaj.model.repository

import com.echo.infosoobrakaj.model.data.firestore.UserFireStore
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.shared.storage.SharedPrefs
import com.echo.infosoobrakaj.ui.base.BaseRepository
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SplashRepository @Inject constructor(
    private val prefs: SharedPrefs,
    private val firebaseAuth: FirebaseAuth,
    private val dataStore: PreferenceDataStore,
    private val userFireStore: UserFireStore,
) : BaseRepository(prefs, dataStore) {
    /**
     * Checks only for a local FirebaseAuth session and makes no network call.
     */
    fun getIsLoggedIn() = firebaseAuth.currentUser != null

    /**
     * first() suspends until the DataStore flow emits once, returns that value and then stops
     * collecting.
     */
    suspend fun getIntroPassed() = dataStore.getIntroPassed().first()

    suspend fun setIntroPassed(passed: Boolean) = dataStore.setIntroPassed(element = passed)

    /**
     * Returns null, without calling UserFireStore, when no user is signed in or the signed-in user
     * has no email.
     */
    suspend fun updateUser(): NetworkResult<User>? {
        // The email, not the Firebase uid, is the key used to look up the user.
        val userId = firebaseAuth.currentUser?.email

        if (userId != null) return userFireStore.getIfUserExists(userId)

        return null
    }

    suspend fun updateUserRemotely(userId: String?) = userFireStore.updateRemoteUser(userId)
}
