/*
 * Launch screen that decides where the app opens. On creation it asks the view model to refresh
 * the remote user and load the stored languages, then after a fixed delay asks whether the intro
 * was passed. Every answer comes back through one view-state stream handled in observeChanges. A
 * false intro answer opens IntroActivity, while a true one triggers a logged-in query whose result
 * opens MainActivity or WelcomeActivity; both routes finish this screen. A missing or empty
 * language list is seeded with two entries and saved back through the view model.
 */
package com.echo.infosoobrakaj.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.model.local.Language
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.constants.PreferencesConstants
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.intro.IntroActivity
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SplashViewModel>
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
    }

    private val languages = arrayListOf<Language>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the lazy viewModel is first read, because the factory it needs
        // is a lateinit field that throws if still unset.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.updateRemoteUser()
        viewModel.getLanguages()

        // The handler posts back to this thread's looper, so the intro check, and the navigation
        // it leads to, start only after the delay, keeping the splash visible meanwhile.
        Handler().postDelayed({
            viewModel.isIntroPassed()
        }, Constants.ONE_AND_A_HALF_SECOND_IN_MILLISECONDS)

        observeChanges()
    }

    private fun observeChanges() {
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is SplashViewModel.ViewState.CurrentUser -> {
                    currentFirebaseUser(viewState.firebaseUser)
                }
                is SplashViewModel.ViewState.IsUserLoggedIn -> {
                    handleUser(viewState.userLoggedIn)
                }
                is SplashViewModel.ViewState.SkipIntro -> {
                    skipIntro(viewState.skipIntro)
                }
                is SplashViewModel.ViewState.Languages -> {
                    checkLanguages(viewState.languages)
                }
                is SplashViewModel.ViewState.ShowLoadingState -> {}
                else -> {}
            }
        }
    }

    private fun currentFirebaseUser(networkResult: NetworkResult<FirebaseUser>) {
        when (networkResult) {
            is NetworkResult.Success -> {
                val firebaseUser = networkResult.result
                showToast(firebaseUser?.email)
            }
            is NetworkResult.Failure -> {
                val error = networkResult.exception
                showToast(error?.asString(this))
            }
            else -> {}
        }
    }

    private fun skipIntro(skipIntro: Boolean) {
        if (skipIntro) {
            viewModel.getIsUserLoggedIn()
        } else {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        }
    }

    private fun handleUser(isUserLogged: Boolean) {
        if (isUserLogged)
            // Extras from the launching intent are copied over so MainActivity receives whatever
            // this activity was started with.
            startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        else startActivity(Intent(this, WelcomeActivity::class.java))

        finish()
    }

    private fun checkLanguages(languages: List<Language>?) {
        if (languages.isNullOrEmpty()) {
            saveLanguages()
        }
    }

    private fun saveLanguages() {
        // Macedonian is stored under the default language key and flagged true, English under its
        // own key and flagged false.
        languages.add(Language(getString(R.string.macedonian), PreferencesConstants.PREF_DEFAULT_LANGUAGE, true))
        languages.add(Language(getString(R.string.english), PreferencesConstants.PREF_EN_LANGUAGE, false))
        viewModel.saveLanguages(languages)
    }
}
