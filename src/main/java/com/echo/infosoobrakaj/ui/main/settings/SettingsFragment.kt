/*
 * Settings screen that adapts its rows to the view model's current user and opens each setting in
 * SettingsActivity, choosing the screen with a type extra. Logout runs in three steps. The user
 * confirms in a dialog, the host activity's pending intent is cancelled and the view model logs
 * the user out. A view-lifecycle collector then waits for the logout flow to emit true, and only
 * then replaces the activity with WelcomeActivity.
 */
package com.echo.infosoobrakaj.ui.main.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentSettingsBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.askUserToLogout
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import kotlinx.coroutines.launch

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {
    override var useSharedViewModel = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class's attach logic runs.
        App.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun getViewBinding(): FragmentSettingsBinding = FragmentSettingsBinding
        .inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()
        // A null user leaves both rows visible. The admin row hides only when admin is exactly
        // false, and logout hides only when anonymous is exactly true.
        if (viewModel.user?.admin == false)
            binding.clAdmin.hide()
        if (viewModel.user?.anonymous == true)
            binding.btnLogout.hide()

        binding.tvVersionName.text = getString(R.string.version_name, "1.0.3")
    }

    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun setListeners() {
        super.setListeners()

        // The language selection result is delivered to the activity under request code 123
        binding.clLanguage.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            intent.putExtra(Constants.SETTINGS_TYPE, Constants.OPEN_LANGUAGE)
            requireActivity().startActivityForResult(intent, Constants.ACTIVITY_FOR_RESULT_SETTINGS)
        }

        // The admin, privacy policy and terms screens start with plain startActivity because no
        // result is expected from them, unlike the language screen.
        binding.clAdmin.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            intent.putExtra(Constants.SETTINGS_TYPE, Constants.OPEN_ADMIN_SCREEN)
            startActivity(intent)
        }
        binding.clPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            intent.putExtra(Constants.SETTINGS_TYPE, Constants.OPEN_PRIVACY_POLICY)
            startActivity(intent)
        }
        binding.clTermsAndConditions.setOnClickListener {
            val intent = Intent(requireContext(), SettingsActivity::class.java)
            intent.putExtra(Constants.SETTINGS_TYPE, Constants.OPEN_TERMS_AND_CONDITIONS)
            startActivity(intent)
        }

        binding.btnLogout.setOnClickListener {
            // The callback acts only when the user confirms. The cast assumes the host is
            // MainActivity, and its pending intent is cancelled before logout is requested.
            askUserToLogout(
                requireActivity(),
                getString(R.string.are_you_sure_you_want_to_logout)
            ) { isLogoutConfirmed ->
                if (isLogoutConfirmed) {
                    (activity as MainActivity).pendingIntent.cancel()
                    viewModel.logoutUser()
                }
            }
        }

        // The back arrow follows the navigation action back to the map screen.
        binding.ivBack.setOnClickListener { navigate(R.id.fromSettingsToMap) }
    }

    override fun initObservers() {
        super.initObservers()
        observeLogout()
    }

    private fun observeLogout() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops on STOP and
            // restarts on the next START, so the UI is never touched after the view is gone.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSuccessfulLogout.collect {
                    // False emissions are ignored. The current activity is finished and the
                    // welcome screen is started, so Back cannot return to settings after logout.
                    if (it) {
                        val startIntent = Intent(requireContext(), WelcomeActivity::class.java)
                        requireActivity().finish()
                        startActivity(startIntent)
                    }
                }
            }
        }
    }
}
