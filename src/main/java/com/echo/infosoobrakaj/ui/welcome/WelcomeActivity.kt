/*
 * Shows the authentication bottom sheet when the view model reports it has not been shown yet,
 * then marks it as shown.
 */
package com.echo.infosoobrakaj.ui.welcome

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.echo.infosoobrakaj.ui.base.BaseActivity
import javax.inject.Inject

class WelcomeActivity : BaseActivity(R.layout.activity_welcome) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AuthenticationViewModel>

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[AuthenticationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything reads the lazy viewModel, because that read needs
        // viewModelFactory to be set.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // After setBottomSheetShown, this check through the same view model skips the sheet.
        if (!viewModel.getBottomSheetShown()) {
            showBottomSheetDialog()
            viewModel.setBottomSheetShown()
        }
    }

    private fun showBottomSheetDialog() {
        AuthenticationBottomSheetFragment.newInstance(0)
            .show(supportFragmentManager, AuthenticationBottomSheetFragment.TAG)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The activity calls finish explicitly after the default back handling.
        this.finish()
    }
}
