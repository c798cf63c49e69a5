/*
 * Hosts one settings screen chosen by an int extra read in onCreate: language selection, one of
 * three AboutAppAndTermsFragment modes (about, privacy policy, terms), or the admin screen. Each
 * opener sets the title text and replaces the fragment container. Two view models come from
 * injected factories. SettingsViewModel supplies the chosen language, which is returned as the
 * activity result on back. AdminViewModel drives the close button's visibility and resets the
 * selected events when that button is tapped.
 */
package com.echo.infosoobrakaj.ui.main.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.ActivitySettingsBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.utils.disableAndHideView
import com.echo.infosoobrakaj.shared.helpers.utils.enableAndShowView
import com.echo.infosoobrakaj.ui.ViewModelFactory
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.main.settings.aboutAppAndTerms.AboutAppAndTermsFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminFragment
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminViewModel
import com.echo.infosoobrakaj.ui.main.settings.languages.LanguageFragment
import javax.inject.Inject

class SettingsActivity : BaseActivity(R.layout.activity_settings) {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Starts as the language screen and is overwritten from the intent in onCreate.
     */
    private var type: Int = OPEN_LANGUAGE_SETTINGS

    /**
     * Set by App.appComponent.inject in onCreate, which must run before either lazy view model is
     * first read, or access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SettingsViewModel>

    @Inject
    lateinit var viewModelFactoryAdmin: ViewModelFactory<AdminViewModel>

    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    /**
     * First read in initObservers, so it is created on every screen, not only the admin one.
     */
    private val adminViewModel: AdminViewModel by lazy {
        ViewModelProvider(this, viewModelFactoryAdmin)[AdminViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit factories exist before anything touches the lazy
        // view models.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        // A missing extra falls back to 0, the language screen. A value outside 0 to 4 matches no
        // branch in initUi and leaves the container empty.
        type = intent.getIntExtra(Constants.SETTINGS_TYPE, OPEN_LANGUAGE_SETTINGS)

        initUi(type)
        setListeners()
        initObservers()
    }

    private fun initUi(type: Int) {
        // Example: type 2 sets the privacy policy title and shows AboutAppAndTermsFragment with 2
        // stored under BUNDLE_KEY.
        when (type) {
            OPEN_LANGUAGE_SETTINGS -> openLanguagesFragment()
            OPEN_ABOUT_US -> openAboutUs()
            OPEN_PRIVACY_POLICY -> openPrivacyPolicy()
            OPEN_TERMS_AND_CONDITIONS -> openTermsAndConditions()
            OPEN_ADMIN_SCREEN -> openAdminScreen()
        }
    }

    private fun setListeners() {
        // Whatever screen was shown, this returns RESULT_OK with viewModel.chosen under
        // CHOSEN_LANGUAGE. The intent only carries data for setResult and does not start
        // MainActivity.
        findViewById<ImageView>(R.id.backBtn)!!.setOnClickListener {
            val intent = Intent(this@SettingsActivity, MainActivity::class.java)
            intent.putExtra(Constants.CHOSEN_LANGUAGE, viewModel.chosen)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Clears the admin selection. The observer in initObservers decides whether this button is
        // visible at all.
        findViewById<TextView>(R.id.tvClose)!!.setOnClickListener {
            adminViewModel.resetSelectedEvents()
        }
    }

    private fun openLanguagesFragment() {
        findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.language)
        // replace drops any fragment already in the container, and nothing is added to the back
        // stack, so back leaves the activity.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, LanguageFragment())
        transaction.commit()
    }

    private fun openAboutUs() {
        findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.for_application)

        // set bundle

        val bundle = Bundle()
        // One fragment class serves three screens, told apart only by this int.
        bundle.putInt(BUNDLE_KEY, OPEN_ABOUT_US)

        // set Fragment class Arguments
        val aboutAppAndTermsFragment = AboutAppAndTermsFragment()
        // The arguments are attached before the transaction, so they are present when the fragment
        // is created.
        aboutAppAndTermsFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, aboutAppAndTermsFragment)
        transaction.commit()
    }

    private fun openPrivacyPolicy() {
        findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.privacy_policy)
        // set bundle

        val bundle = Bundle()
        bundle.putInt(BUNDLE_KEY, OPEN_PRIVACY_POLICY)

        // set Fragment class Arguments
        val aboutAppAndTermsFragment = AboutAppAndTermsFragment()
        aboutAppAndTermsFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, aboutAppAndTermsFragment)
        transaction.commit()
    }

    private fun openTermsAndConditions() {
        findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.terms_and_conditions)
        // set bundle

        val bundle = Bundle()
        bundle.putInt(BUNDLE_KEY, OPEN_TERMS_AND_CONDITIONS)

        // set Fragment class Arguments
        val aboutAppAndTermsFragment = AboutAppAndTermsFragment()
        aboutAppAndTermsFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, aboutAppAndTermsFragment)
        transaction.commit()
    }

    private fun openAdminScreen() {
        findViewById<TextView>(R.id.tvTitle)!!.text = getString(R.string.admin)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, AdminFragment())
        transaction.commit()
    }

    private fun initObservers() {
        // With this activity as lifecycle owner, updates arrive only while it is at least started
        // and stop on destroy. True enables and shows the close button, and false disables and
        // hides it.
        adminViewModel.showCloseButton.observe(this) {
            if (it) {
                findViewById<View>(R.id.tvClose)!!.enableAndShowView()
            } else {
                findViewById<View>(R.id.tvClose)!!.disableAndHideView()
            }
        }
    }

    /**
     * These codes are matched against the SETTINGS_TYPE extra. Codes 1 to 3 are also passed to the
     * fragment as its mode.
     */
    companion object {
        private const val OPEN_LANGUAGE_SETTINGS = 0
        private const val OPEN_ABOUT_US = 1
        private const val OPEN_PRIVACY_POLICY = 2
        private const val OPEN_TERMS_AND_CONDITIONS = 3
        private const val OPEN_ADMIN_SCREEN = 4

        /**
         * The key under which the AboutAppAndTermsFragment mode is stored. The fragment has to
         * read the same string.
         */
        private const val BUNDLE_KEY = "bundleKey"

    }
}
