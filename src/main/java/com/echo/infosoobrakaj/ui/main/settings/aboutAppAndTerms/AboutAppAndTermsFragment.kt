/*
 * Shows one of three web pages in a WebView: about us, the privacy policy, or the terms and
 * conditions. The page is chosen by an integer read from the fragment arguments. onAttach injects
 * dependencies and reads that selector, initialize maps it to a URL and calls loadWebView, and the
 * WebViewClient that loadWebView installs uses handleProgress to show or hide the progress bar as
 * pages start, finish or fail. SettingsViewModel serves as the view model type.
 */
package com.echo.infosoobrakaj.ui.main.settings.aboutAppAndTerms

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAboutAppAndTermsBinding
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.ui.base.BaseFragment
import com.echo.infosoobrakaj.ui.main.settings.SettingsViewModel

class AboutAppAndTermsFragment :
    BaseFragment<FragmentAboutAppAndTermsBinding, SettingsViewModel>() {

    override var useSharedViewModel: Boolean = true

    /**
     * Keeps OPEN_ABOUT_US when the fragment is created without arguments.
     */
    private var dataValue: Int = OPEN_ABOUT_US
    override fun onAttach(context: Context) {
        App.appComponent.inject(this)
        super.onAttach(context)

        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, and 0 matches no branch in initialize, so
            // in that case no page is loaded.
            dataValue = requireArguments().getInt(BUNDLE_KEY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding() = FragmentAboutAppAndTermsBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAboutAppAndTermsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.apply {
        }
    }

    override fun initialize() {
        super.initialize()
        // Values 1, 2 and 3 select the about-us page, Constants.PRIVACY_POLICY and
        // Constants.TERMS_AND_CONDITIONS, and any other value leaves the WebView blank.
        when (dataValue) {
            OPEN_ABOUT_US -> {
                loadWebView("https://company.example/about-us/")
            }
            OPEN_PRIVACY_POLICY -> {
                loadWebView(Constants.PRIVACY_POLICY)

            }
            OPEN_TERMS_AND_CONDITIONS -> {
                loadWebView(Constants.TERMS_AND_CONDITIONS)
            }
        }
    }

    private fun loadWebView(url: String) {
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Links the user follows are loaded again inside this same WebView.
                view?.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                handleProgress(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                handleProgress(false)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // The bar is also hidden when a load fails, so it does not stay visible on error.
                handleProgress(false)
                super.onReceivedError(view, request, error)
            }
        }
    }

    private fun handleProgress(loading: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun getViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    companion object {
        /**
         * Callers must store the page selector under this key for onAttach to find it.
         */
        private const val BUNDLE_KEY = "bundleKey"
        private val OPEN_ABOUT_US = 1
        private val OPEN_PRIVACY_POLICY = 2
        private val OPEN_TERMS_AND_CONDITIONS = 3

    }
}
