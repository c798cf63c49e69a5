/*
 * Shows one of four authentication screens (welcome, sign up, log in, forgot password) in a single
 * bottom sheet, choosing the screen from an integer stored in the fragment arguments. Switching
 * screens cancels the current dialog and shows a new instance with another state, so each instance
 * only ever displays one screen. Clicks and text changes go to AuthenticationViewModel, and the
 * fragment reacts to its LiveData view states (button enabling, field errors, network results) and
 * to its user flow. Google sign-in runs through an activity result launcher whose result is handed
 * to the view model. Once the view model emits a user, the host activity is finished and
 * MainActivity is started.
 */
package com.echo.infosoobrakaj.ui.welcome

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.app.App
import com.echo.infosoobrakaj.databinding.FragmentAuthenticationBottomSheetBinding
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.shared.constants.Constants
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.CONFIRM_PASSWORD
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.LOGIN_EMAIL
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.LOGIN_PASSWORD
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.NAME
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.RESET_EMAIL
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.SIGN_UP_EMAIL
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.SIGN_UP_PASSWORD
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum.SURNAME
import com.echo.infosoobrakaj.shared.helpers.utils.collapse
import com.echo.infosoobrakaj.shared.helpers.utils.disableViewState
import com.echo.infosoobrakaj.shared.helpers.utils.enableViewState
import com.echo.infosoobrakaj.shared.helpers.utils.expand
import com.echo.infosoobrakaj.shared.helpers.utils.hide
import com.echo.infosoobrakaj.shared.helpers.utils.setSpan
import com.echo.infosoobrakaj.shared.helpers.utils.show
import com.echo.infosoobrakaj.ui.base.BaseActivity
import com.echo.infosoobrakaj.ui.base.BaseBottomSheet
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.AnonymousLoginState
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.DisableButton
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.EnableButton
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.LogInUserViewState
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.ResetPasswordViewState
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.ShowFieldError
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.SignUpUserViewState
import com.echo.infosoobrakaj.ui.welcome.AuthenticationViewModel.ViewState.SuccessfulGoogleLogin
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.launch

/**
 * binding and viewModel are members of BaseBottomSheet; this class supplies the binding inflation
 * and the view model class through the overrides below.
 */
class AuthenticationBottomSheetFragment :
    BaseBottomSheet<FragmentAuthenticationBottomSheetBinding, AuthenticationViewModel>() {

    /**
     * The STATE_* values are both screen ids and button ids: the view model's EnableButton and
     * DisableButton states carry one of them, and enableButton and disableButton map it back to
     * that screen's button.
     */
    companion object {
        const val TAG = "authenticationBottomSheet"
        private const val STATE_WELCOME = 0
        private const val STATE_SIGN_UP = 1
        private const val STATE_LOG_IN = 2
        private const val STATE_FORGOT_PASSWORD = 3
        private const val STATE = "state"
        /**
         * The screen id travels in the arguments bundle rather than a constructor parameter, so it
         * is still there when the framework recreates the fragment.
         */
        fun newInstance(state: Int): AuthenticationBottomSheetFragment {
            return AuthenticationBottomSheetFragment().apply {
                arguments = bundleOf(STATE to state)
            }
        }
    }

    /**
     * Stays 0 (welcome) when there are no arguments, because getInt also returns 0 for a missing
     * key; a value outside 0..3 matches no branch in initUi.
     */
    private var state: Int = 0
    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val resultLauncher = createActivityResultLauncher()
    /**
     * Set in onCreate by generateGoogleSignIn; signInWithGoogle relies on onCreate having run
     * first.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Inflates without a parent container, unlike onCreateView, which inflates against the
     * container and assigns binding itself.
     */
    override fun getViewBinding(): FragmentAuthenticationBottomSheetBinding = FragmentAuthenticationBottomSheetBinding.inflate(layoutInflater)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected members are set before any attach
        // work in the base classes.
        App.appComponent.inject(this)
        super.onAttach(context)
        // Reading the state here means it is known before onCreate and onViewCreated use it.
        arguments?.let {
            state = it.getInt(STATE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate rather than onViewCreated.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog,
        )
        // Needs requireActivity, which is safe here because the fragment is already attached.
        generateGoogleSignIn()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthenticationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, so every use below goes
        // through the nullable cast.
        val bsDialog = dialog as BottomSheetDialog?

        bsDialog?.let {
            // An outside tap no longer dismisses the sheet; the back key is handled separately by
            // the dialog built in onCreateDialog.
            it.setCanceledOnTouchOutside(false)
            // With fit-to-contents the expanded height is the height of the visible layout, which
            // changes per screen.
            it.behavior.isFitToContents = true
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Keeps the sheet expanded by undoing any drag
            it.behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        // initUi runs first so the visible layout, hints and welcome button state are set before
        // observeChanges starts handling view states and the user flow.
        initUi()
        observeChanges()
    }

    private fun initUi() {
        // The welcome button is enabled whichever screen is shown.
        enableButton(STATE_WELCOME)
        // Exactly one of the four included layouts is shown; for example newInstance(2) shows
        // layoutLogIn, hides the other three and then runs handleLogInState.
        when (state) {
            STATE_WELCOME -> {
                binding.layoutWelcome.root.show()
                binding.layoutSignUp.root.hide()
                binding.layoutLogIn.root.hide()
                binding.layoutForgotPassword.root.hide()
                handleWelcomeState()
            }
            STATE_SIGN_UP -> {
                binding.layoutSignUp.root.show()
                binding.layoutWelcome.root.hide()
                binding.layoutLogIn.root.hide()
                binding.layoutForgotPassword.root.hide()
                handleSignUpState()
            }
            STATE_LOG_IN -> {
                binding.layoutLogIn.root.show()
                binding.layoutSignUp.root.hide()
                binding.layoutWelcome.root.hide()
                binding.layoutForgotPassword.root.hide()

                handleLogInState()
            }
            STATE_FORGOT_PASSWORD -> {
                binding.layoutForgotPassword.root.show()
                binding.layoutLogIn.root.hide()
                binding.layoutSignUp.root.hide()
                binding.layoutWelcome.root.hide()

                handleForgotPasswordState()
            }
        }
    }

    /**
     * The included field and button layouts are shared by all screens, so their hints and button
     * labels are set in code for each screen.
     */
    private fun handleForgotPasswordState() {
        expand(binding.root)
        binding.layoutForgotPassword.includedEmail.etText.hint = getString(R.string.type_email)
        binding.layoutForgotPassword.btnReset.authenticationButton.text = getString(R.string.reset)
    }

    /**
     * The password field is masked with PasswordTransformationMethod and its eye icon shown; the
     * eye click later asks the view model to toggle the masking.
     */
    private fun handleLogInState() {
        expand(binding.root)
        binding.layoutLogIn.includedEmail.etText.hint = getString(R.string.email)
        binding.layoutLogIn.includedPassword.etText.hint = getString(R.string.password)
        binding.layoutLogIn.includedPassword.ivEye.show()
        // setSpan builds the clickable-looking prompt; this screen reuses the same "don't have an
        // account" string as the welcome screen.
        binding.layoutLogIn.noAccount.text = setSpan(binding.layoutLogIn.noAccount, SpannableString(getString(R.string.don_t_have_an_account)))
        binding.layoutLogIn.includedPassword.etText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun handleWelcomeState() {
        expand(binding.root)
        binding.layoutWelcome.tvAlreadyHaveAnAccount.text = setSpan(binding.layoutWelcome.tvAlreadyHaveAnAccount, SpannableString(getString(R.string.don_t_have_an_account)))
    }

    /**
     * Sets the hints of all five sign-up fields and masks both password fields; each password
     * field gets its own eye icon.
     */
    private fun handleSignUpState() {
        expand(binding.root)
        binding.layoutSignUp.includedName.etText.hint = getString(R.string.name)
        binding.layoutSignUp.includedSurname.etText.hint = getString(R.string.surname)
        binding.layoutSignUp.includedEmail.etText.hint = getString(R.string.email)
        binding.layoutSignUp.includedPassword.etText.hint = getString(R.string.password)
        binding.layoutSignUp.includedConfirmPassword.etText.hint = getString(R.string.confirm_password)
        binding.layoutSignUp.includedPassword.etText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.layoutSignUp.includedConfirmPassword.etText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.layoutSignUp.btnLogin.authenticationButton.text = getString(R.string.sign_up)
        binding.layoutSignUp.includedPassword.ivEye.show()
        binding.layoutSignUp.includedConfirmPassword.ivEye.show()
        binding.layoutSignUp.tvAlreadyHaveAnAccount.text = setSpan(binding.layoutSignUp.tvAlreadyHaveAnAccount, SpannableString(getString(R.string.already_have_an_account)))
    }

    /**
     * Listeners are attached on all four layouts even though only one is visible; each screen's
     * links call one of the navigateTo methods, which replace this sheet.
     */
    override fun setListeners() {
        with(binding) {
            layoutWelcome.apply {
                tvTitle.setOnClickListener {
                    // Tapping the welcome title starts an anonymous login; its result comes back
                    // as AnonymousLoginState and is handled by handleAnonymousLoginResponse.
                    viewModel.handleAnonymousLogin()
                }
                btnLogin.authenticationButton.setOnClickListener {
                    navigateToLogInScreen()
                }
                tvAlreadyHaveAnAccount.setOnClickListener {
                    navigateToSignUpScreen()
                }
                googleLogin.setOnClickListener {
                    signInWithGoogle()
                }
            }
            layoutSignUp.apply {
                tvSimplyGoBackToWelcome.setOnClickListener {
                    navigateToWelcomeScreen()
                }
                tvAlreadyHaveAnAccount.setOnClickListener {
                    navigateToLogInScreen()
                }
                btnLogin.authenticationButton.setOnClickListener {
                    // The sign-up request is sent only when readyForSignUp returns true; otherwise
                    // the click does nothing here.
                    if (viewModel.readyForSignUp()) {
                        viewModel.signUpUser()
                    }
                }
                // The enum ordinal identifies the field to the view model; a ShowFieldError state
                // returns the same ordinal so showFieldError can find the field again.
                includedName.etText.addTextChangedListener(viewModel.checkTextInFields(NAME.ordinal))
                includedSurname.etText.addTextChangedListener(viewModel.checkTextInFields(SURNAME.ordinal))
                includedEmail.etText.addTextChangedListener(viewModel.checkTextInFields(SIGN_UP_EMAIL.ordinal))
                includedPassword.etText.addTextChangedListener(viewModel.checkTextInFields(SIGN_UP_PASSWORD.ordinal))
                includedConfirmPassword.etText.addTextChangedListener(viewModel.checkTextInFields(CONFIRM_PASSWORD.ordinal))

                includedPassword.ivEye.setOnClickListener {
                    // The eye toggles masking only while the field has text; on an empty field the
                    // click is ignored.
                    if (viewModel.isTextFieldFilled(includedPassword.etText)) {
                        viewModel.showAndHidePasswordTextField(includedPassword.etText)
                    }
                }
                includedConfirmPassword.ivEye.setOnClickListener {
                    if (viewModel.isTextFieldFilled(includedConfirmPassword.etText)) {
                        viewModel.showAndHidePasswordTextField(includedConfirmPassword.etText)
                    }
                }
            }
            layoutLogIn.apply {
                tvSimplyGoBackToWelcome.setOnClickListener {
                    navigateToWelcomeScreen()
                }
                noAccount.setOnClickListener {
                    navigateToSignUpScreen()
                }
                tvForgotPassword.setOnClickListener {
                    navigateToForgotPasswordScreen()
                }
                btnLogin.authenticationButton.setOnClickListener {
                    // Login is sent only when readyForLogIn returns true; a success arrives as
                    // LogInUserViewState.
                    if (viewModel.readyForLogIn()) {
                        viewModel.loginUser()
                    }
                }
                includedEmail.etText.addTextChangedListener(viewModel.checkTextInFields(LOGIN_EMAIL.ordinal))
                includedPassword.etText.addTextChangedListener(viewModel.checkTextInFields(LOGIN_PASSWORD.ordinal))

                includedPassword.ivEye.setOnClickListener {
                    if (viewModel.isTextFieldFilled(includedPassword.etText)) {
                        viewModel.showAndHidePasswordTextField(includedPassword.etText)
                    }
                }
            }
            layoutForgotPassword.apply {
                tvSimplyGoBackToLogin.setOnClickListener {
                    navigateToLogInScreen()
                }
                btnReset.authenticationButton.setOnClickListener {
                    // The reset request is sent only when readyToResetPassword returns true; its
                    // result is shown as a toast by handleResetPasswordResponse.
                    if (viewModel.readyToResetPassword()) {
                        viewModel.resetPassword()
                    }
                }

                includedEmail.etText.addTextChangedListener(viewModel.checkTextInFields(RESET_EMAIL.ordinal))
            }
        }
    }

    /**
     * The dialog overrides back handling: super.onBackPressed closes this sheet, then on the
     * welcome screen the back press goes on to the activity, while any other screen returns to a
     * new welcome sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                super.onBackPressed()
                if (state == STATE_WELCOME) requireActivity().onBackPressed() else navigateToWelcomeScreen()
            }
        }
    }

    private fun generateGoogleSignIn() {
        // Requests an ID token for the web client id from resources, plus the email address, in
        // the sign-in result that handleSignInResult receives.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun signInWithGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        // The result arrives in the callback registered by createActivityResultLauncher.
        resultLauncher.launch(signInIntent)
    }

    /**
     * Only RESULT_OK results reach the view model; a cancelled or failed sign-in is dropped
     * without any message.
     */
    private fun createActivityResultLauncher() =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "createActivityResultLauncher: ${result.data?.data}")
                viewModel.handleSignInResult(result.data)
            }
        }

    /**
     *
     * this is going to open the bottom sheet Welcome screen
     */
    private fun navigateToWelcomeScreen() {
        // Each screen change follows the same pattern: collapse the root, cancel this dialog, then
        // show a new instance with the same TAG on the activity's fragment manager.
        collapse(binding.root)
        dialog?.cancel()
        newInstance(STATE_WELCOME).show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     *
     * this is going to open the bottom sheet LogIn Screen
     */
    private fun navigateToLogInScreen() {
        collapse(binding.root)
        dialog?.cancel()
        newInstance(STATE_LOG_IN).show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     *
     * this is going to open the bottom sheet SignUp Screen
     */
    private fun navigateToSignUpScreen() {
        collapse(binding.root)
        dialog?.cancel()
        newInstance(STATE_SIGN_UP).show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     *
     * this is going to open the bottom sheet ForgotPassword Screen
     */
    private fun navigateToForgotPasswordScreen() {
        collapse(binding.root)
        dialog?.cancel()
        newInstance(STATE_FORGOT_PASSWORD).show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     *
     * this is going to open the MainActivity screen
     */
    private fun navigateToMainScreen(user: User?) {
        // The host activity is finished before MainActivity starts, so the authentication screen
        // does not stay behind it in the back stack.
        collapse(binding.root)
        dialog?.cancel()
        requireActivity().finish()
        val intent = Intent(requireActivity(), MainActivity::class.java)
        user?.let {
            // Only when anonymous is exactly false is the extra added; a null or true anonymous
            // flag, or a null user, starts MainActivity without it.
            if (it.anonymous == false) {
                // True when vehicleData is null or all four of its fields are null or empty; for
                // example manufacturer "X" with the rest empty gives false, and a null vehicleData
                // gives true.
                val openVehicleScreenLoggedInUsers: Boolean = with(it.vehicleData) {
                    this?.manufacturer.isNullOrEmpty() && this?.model.isNullOrEmpty() && this?.fuel.isNullOrEmpty() && this?.year.isNullOrEmpty()
                }
                intent.putExtra(Constants.OPEN_VEHICLE_SCREEN, openVehicleScreenLoggedInUsers)
            }
        }
        startActivity(intent)
    }

    private fun observeChanges() {
        // The progress bar is shown or hidden directly from the loading flag.
        viewModel.showProgressLiveData.observe(this) { loading ->
            handleProgressBar(loading)
        }

        // The error toast appears only when the host is a BaseActivity; otherwise the error is not
        // shown.
        viewModel.errorLiveData.observe(this) {
            (activity as? BaseActivity)?.showToast(it?.asString(requireContext()))
        }

        // Each view state type is routed to exactly one handler; button states carry a STATE_* id
        // and field errors carry an AuthenticationFieldEnum ordinal.
        viewModel.viewState.observe(this) {
            when (it) {
                is SignUpUserViewState -> handleSignUpResponse(it.networkResult)
                is LogInUserViewState -> handleLoginResponse(it.networkResult)
                is SuccessfulGoogleLogin -> handleGoogleSignUp(it.success)
                is EnableButton -> enableButton(it.state)
                is DisableButton -> disableButton(it.state)
                is ResetPasswordViewState -> handleResetPasswordResponse(it.networkResult)
                is AnonymousLoginState -> handleAnonymousLoginResponse(it.anonymousLogin)
                is ShowFieldError -> showFieldError(it.textField)
            }
        }
        // The user flow is collected separately because it is a flow, not LiveData.
        observeUser()
    }

    private fun observeUser() {
        // repeatOnLifecycle cancels the collection when the view stops and restarts it on start,
        // so navigation never runs while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUser.collect {
                    // Null users are ignored; every non-null user emitted leads to
                    // navigateToMainScreen.
                    it?.let { navigateToMainScreen(it) }
                }
            }
        }
    }

    /**
     * Only a success leads on to MainActivity; any other result is ignored here.
     */
    private fun handleAnonymousLoginResponse(anonymousLogin: NetworkResult<User>?) {
        if (anonymousLogin !is NetworkResult.Success) return
        navigateToMainScreen(anonymousLogin.result)
    }

    /**
     * Both outcomes are shown as a toast of the carried text, which is also skipped if the host is
     * not a BaseActivity; any other result type is ignored.
     */
    private fun handleResetPasswordResponse(networkResult: NetworkResult<UiText?>?) {
        when (networkResult) {
            is NetworkResult.Success -> {
                (activity as? BaseActivity)?.showToast(networkResult.result?.asString(requireContext()))
            }
            is NetworkResult.Failure -> {
                (activity as? BaseActivity)?.showToast(networkResult.exception?.asString(requireContext()))
            }
            else -> {}
        }
    }

    /**
     * Maps a screen id to that screen's primary button; ids outside 0..3 change nothing.
     */
    private fun enableButton(state: Int) {
        when (state) {
            STATE_WELCOME -> {
                binding.layoutWelcome.btnLogin.authenticationButton.enableViewState()
            }
            STATE_SIGN_UP -> {
                binding.layoutSignUp.btnLogin.authenticationButton.enableViewState()
            }
            STATE_LOG_IN -> {
                binding.layoutLogIn.btnLogin.authenticationButton.enableViewState()
            }
            STATE_FORGOT_PASSWORD -> {
                binding.layoutForgotPassword.btnReset.authenticationButton.enableViewState()
            }
        }
    }

    /**
     * There is no welcome case, so this method never disables the welcome button.
     */
    private fun disableButton(state: Int) {
        when (state) {
            STATE_SIGN_UP -> {
                binding.layoutSignUp.btnLogin.authenticationButton.disableViewState()
            }
            STATE_LOG_IN -> {
                binding.layoutLogIn.btnLogin.authenticationButton.disableViewState()
            }
            STATE_FORGOT_PASSWORD -> {
                binding.layoutForgotPassword.btnReset.authenticationButton.disableViewState()
            }
        }
    }

    /**
     * The ordinal picks the EditText that gets an error message; both email fields and the reset
     * email use the same invalid_email text, and an unknown ordinal changes nothing.
     */
    private fun showFieldError(textField: Int) {
        when (textField) {
            NAME.ordinal -> {
                binding.layoutSignUp.includedName.etText.error = getString(R.string.invalid_name)
            }
            SURNAME.ordinal -> {
                binding.layoutSignUp.includedSurname.etText.error = getString(R.string.invalid_surname)
            }
            SIGN_UP_EMAIL.ordinal -> {
                binding.layoutSignUp.includedEmail.etText.error = getString(R.string.invalid_email)
            }
            SIGN_UP_PASSWORD.ordinal -> {
                binding.layoutSignUp.includedPassword.etText.error = getString(R.string.invalid_password)
            }
            CONFIRM_PASSWORD.ordinal -> {
                binding.layoutSignUp.includedConfirmPassword.etText.error = getString(R.string.invalid_confirm_password)
            }
            LOGIN_EMAIL.ordinal -> {
                binding.layoutLogIn.includedEmail.etText.error = getString(R.string.invalid_email)
            }
            LOGIN_PASSWORD.ordinal -> {
                binding.layoutLogIn.includedPassword.etText.error = getString(R.string.invalid_password)
            }
            RESET_EMAIL.ordinal -> {
                binding.layoutForgotPassword.includedEmail.etText.error = getString(R.string.invalid_email)
            }
        }
    }

    /**
     * On success the user's email is saved locally; the email must be non-null, since the !!
     * throws otherwise.
     */
    private fun handleGoogleSignUp(success: NetworkResult<User?>?) {
        if (success !is NetworkResult.Success) return
        val email = success.result?.email
        viewModel.saveUserLocally(email!!)
    }

    private fun handleProgressBar(loading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the sheet.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Same as the Google path but reads the email from a FirebaseUser; a null result or email
     * throws at the !!.
     */
    private fun handleLoginResponse(networkResult: NetworkResult<FirebaseUser?>?) {
        if (networkResult !is NetworkResult.Success) return
        val email = networkResult.result?.email
        viewModel.saveUserLocally(email!!)
    }

    /**
     * A successful sign-up does not sign the user in here; it opens the log-in sheet so the user
     * logs in next.
     */
    private fun handleSignUpResponse(networkResult: NetworkResult<User?>?) {
        if (networkResult !is NetworkResult.Success) return
        navigateToLogInScreen()
    }

    /**
     * Gives the base class the view model type it needs.
     */
    override fun getViewModelClass(): Class<AuthenticationViewModel> = AuthenticationViewModel::class.java
}
