/*
 * Runs the sign-up, log-in, password-reset, Google and guest sign-in flows, and reports each
 * outcome and each button or field-error change through one LiveData of ViewState. TextWatchers
 * built by checkTextInFields copy each field's text into private fields and check it on every
 * edit, posting EnableButton, DisableButton or ShowFieldError. The action methods read those
 * stored fields, call AuthenticationRepository inside viewModelScope, and wrap the result in a
 * ViewState, with progress shown before and cleared after. The watchers must be attached before an
 * action runs, because actions read only the stored text. Users loaded by email or guest login are
 * saved to PreferenceDataStore, and saveUserLocally also emits them on a shared flow.
 */
package com.echo.infosoobrakaj.ui.welcome

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.network.NetworkResult
import com.echo.infosoobrakaj.model.network.UiText
import com.echo.infosoobrakaj.model.repository.AuthenticationRepository
import com.echo.infosoobrakaj.shared.helpers.AuthenticationFieldEnum
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum
import com.echo.infosoobrakaj.shared.storage.PreferenceDataStore
import com.echo.infosoobrakaj.ui.base.BaseViewModel
import com.google.firebase.auth.FirebaseUser
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val dataStore: PreferenceDataStore
) :
    BaseViewModel(dataStore) {
    /**
     * Set once by setBottomSheetShown and never reset here, so it stays true for the life of this
     * ViewModel.
     */
    private var bottomSheetShown = false

    /**
     * Created with no replay, so an emit reaches only collectors that are active at that moment,
     * and a later collector misses it.
     */
    private val _user = MutableSharedFlow<User>()
    /**
     * Exposes the mutable flow itself rather than a read-only view, so callers can collect from it
     * and can also emit into it.
     */
    val getUser: MutableSharedFlow<User>
        get() = _user

    fun setBottomSheetShown() {
        bottomSheetShown = true
    }

    fun getBottomSheetShown() = bottomSheetShown

    /**
     * Holds only the latest ViewState, so a later button or error state replaces an earlier
     * network result as the current value.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    /**
     * Text snapshots written by the watchers; they stay "" until their field's watcher first
     * fires.
     */
    private var name = ""
    private var surname = ""
    private var signUpEmail = ""
    private var signUpPassword = ""
    private var confirmPassword = ""
    private var logInEmail = ""
    private var logInPassword = ""
    private var resetEmail = ""

    /**
     * Sends the stored sign-up fields to the repository; the ViewState is set in the block given
     * to handleResponse.
     */
    fun signUpUser() {
        showProgress(true)
        viewModelScope.launch {
            authenticationRepository.createSignUpForUser(
                signUpEmail, signUpPassword, name, surname
            ).also { result ->
                handleResponse(result) {
                    _viewState.value = ViewState.SignUpUserViewState(result)
                }
            }
            showProgress(false)
        }
    }

    /**
     * Only a Success result saves and emits; any other result just clears the progress.
     */
    fun saveUserLocally(email: String) {
        viewModelScope.launch {
            showProgress(true)
            when (val result = authenticationRepository.getUserIfExists(email)) {
                is NetworkResult.Success -> {
                    when {
                        // Saved before the emit, whose collector closes the sheet and its scope.
                        result.result != null -> dataStore.saveUser(result.result)
                    }
                    _user.emit(result.result)
                }
                else -> {}
            }
            showProgress(false)
        }
    }

    /**
     * data must not be null, because the !! below throws on a null Intent.
     */
    fun handleSignInResult(data: Intent?) {
        showProgress(true)
        viewModelScope.launch {
            authenticationRepository.loginWithGoogle(
                data = data!!
            ).also { result ->
                handleResponse(result) {
                    _viewState.value = ViewState.SuccessfulGoogleLogin(result)
                }
            }
            showProgress(false)
        }
    }

    /**
     * Here the progress is cleared inside the also block, which runs right after the login call
     * returns.
     */
    fun loginUser() {
        showProgress(true)
        viewModelScope.launch {
            authenticationRepository.loginWithEmailAndPassword(
                email = logInEmail,
                password = logInPassword
            ).also { result ->
                handleResponse(result) {
                    _viewState.value = ViewState.LogInUserViewState(result)
                }
                showProgress(false)
            }
        }
    }

    /**
     * Skips handleResponse, so every result, failures included, reaches the view as
     * ResetPasswordViewState.
     */
    fun resetPassword() {
        showProgress(true)
        viewModelScope.launch {
            _viewState.value = ViewState.ResetPasswordViewState(authenticationRepository.resetPassword(resetEmail))
            showProgress(false)
        }
    }

    fun handleAnonymousLogin() {
        showProgress(true)
        viewModelScope.launch {
            val state = authenticationRepository.anonymousLogin()
            // Saved as returned, before the sheet navigates: every guest's email is "", so a
            // lookup by email finds any guest.
            if (state is NetworkResult.Success) dataStore.saveUser(state.result)
            // The state is posted whatever the result type, so the view must also handle
            // non-Success guest logins.
            _viewState.value = ViewState.AnonymousLoginState(state)
            showProgress(false)
        }
    }

    /**
     * Checks only that the fields are non-empty; format and password rules are enforced by the
     * watchers through the button state.
     */
    fun readyForSignUp() =
        name.isNotEmpty() && surname.isNotEmpty() && signUpEmail.isNotEmpty() && signUpPassword.isNotEmpty() && confirmPassword.isNotEmpty()

    fun readyForLogIn() = logInEmail.isNotEmpty() && logInPassword.isNotEmpty()

    fun readyToResetPassword() = resetEmail.isNotEmpty()

    /**
     * Enables the sign-up button only when every field is valid and disables it otherwise, so a
     * password changed after it was confirmed must be confirmed again.
     */
    private fun areSignUpFieldsFilled(
        name: String,
        surname: String,
        email: String,
        password: String,
        confirmPassword: String
    ) {
        if (name.isNotEmpty() && surname.isNotEmpty() && isEmailAddressValid(email) &&
            arePasswordAndConfirmPasswordMatching(password, confirmPassword)
        ) {
            enableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
        } else {
            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
        }
    }

    /**
     * Can only enable the button; disabling on bad input is left to the watcher branches.
     */
    private fun areLogInFieldsFilled(email: String, password: String) {
        if (isEmailAddressValid(email) && isPasswordValid(password)) {
            enableButton(AuthenticationStateEnum.STATE_LOG_IN.ordinal)
        }
    }

    private fun isEmailAddressValid(email: String) =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun isPasswordValid(password: String): Boolean {
        // At least 8 characters with an upper case letter, a lower case letter, a digit and a special character
        val passwordPattern =
            "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@\$%^&*-]).{8,}$"
        // The pattern is compiled again on every call, which happens on each keystroke in a
        // password field.
        val pattern = Pattern.compile(passwordPattern)
        val matcher = pattern.matcher(password)

        // matches() needs the whole string to fit: "Abcdefg1!" passes, "abcdefg1!" fails for lack
        // of an upper case letter, and "Ab1!" fails for being under 8 characters.
        return matcher.matches()
    }

    private fun isNameEntered(name: String) = name.isNotEmpty()

    private fun isSurnameEntered(surname: String) = surname.isNotEmpty()

    /**
     * Both values must pass the password rule and be equal, so "Abcdefg1!" against "Abcdefg1?"
     * gives false, and so do two equal weak passwords.
     */
    private fun arePasswordAndConfirmPasswordMatching(
        password: String,
        confirmPassword: String
    ): Boolean {
        if (isPasswordValid(password) && isPasswordValid(confirmPassword)) {
            return password == confirmPassword
        }
        return false
    }

    /**
     * type must be a valid AuthenticationFieldEnum ordinal, or values()[type] throws. Each call
     * returns a new watcher, one per field.
     */
    fun checkTextInFields(type: Int): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Each branch stores the new text first, so the checks and later action methods see
             * the current value.
             */
            override fun afterTextChanged(s: Editable?) {
                when {
                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.NAME -> {
                        name = s.toString()
                        if (isNameEntered(name))
                            // A valid field rechecks all five sign-up fields, so the button
                            // enables only when the last missing field becomes valid.
                            areSignUpFieldsFilled(name, surname, signUpEmail, signUpPassword, confirmPassword)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.NAME.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                        }
                    }

                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.SURNAME -> {
                        surname = s.toString()
                        if (isSurnameEntered(surname))
                            areSignUpFieldsFilled(name, surname, signUpEmail, signUpPassword, confirmPassword)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.SURNAME.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                        }

                    }

                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.SIGN_UP_EMAIL -> {
                        signUpEmail = s.toString()
                        if (isEmailAddressValid(signUpEmail))
                            areSignUpFieldsFilled(name, surname, signUpEmail, signUpPassword, confirmPassword)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.SIGN_UP_EMAIL.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                        }
                    }

                    // A new valid password is checked against the stored confirmPassword inside
                    // areSignUpFieldsFilled, so the button is disabled again if they no longer
                    // match.
                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.SIGN_UP_PASSWORD -> {
                        signUpPassword = s.toString()
                        if (isPasswordValid(signUpPassword)) {
                            areSignUpFieldsFilled(name, surname, signUpEmail, signUpPassword, confirmPassword)
                        } else {
                            showTextFieldError(AuthenticationFieldEnum.SIGN_UP_PASSWORD.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                        }
                    }

                    // The confirm field is compared against the stored signUpPassword; typing in
                    // the password field afterwards rechecks the match through areSignUpFieldsFilled.
                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.CONFIRM_PASSWORD -> {
                        confirmPassword = s.toString()

                        if (isPasswordValid(confirmPassword)) {
                            // If the confirm text is valid but the stored password is not, the
                            // error is shown on the password field, not on the confirm field.
                            if (isPasswordValid(signUpPassword)) {
                                if (arePasswordAndConfirmPasswordMatching(signUpPassword, confirmPassword)) {
                                    areSignUpFieldsFilled(name, surname, signUpEmail, signUpPassword, confirmPassword)
                                } else {
                                    showTextFieldError(AuthenticationFieldEnum.CONFIRM_PASSWORD.ordinal)
                                    disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                                }
                            } else {
                                showTextFieldError(AuthenticationFieldEnum.SIGN_UP_PASSWORD.ordinal)
                                disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                            }
                        } else {
                            showTextFieldError(AuthenticationFieldEnum.CONFIRM_PASSWORD.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_SIGN_UP.ordinal)
                        }
                    }

                    // A valid email alone does not enable log-in; areLogInFieldsFilled also needs
                    // logInPassword to pass the password rule.
                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.LOGIN_EMAIL -> {
                        logInEmail = s.toString()
                        if (isEmailAddressValid(logInEmail))
                            areLogInFieldsFilled(logInEmail, logInPassword)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.LOGIN_EMAIL.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_LOG_IN.ordinal)
                        }
                    }

                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.LOGIN_PASSWORD -> {
                        logInPassword = s.toString()
                        // The log-in password must meet the same strength rule as sign-up before
                        // the button can be enabled.
                        if (isPasswordValid(logInPassword))
                            areLogInFieldsFilled(logInEmail, logInPassword)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.LOGIN_PASSWORD.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_LOG_IN.ordinal)
                        }
                    }

                    AuthenticationFieldEnum.values()[type] == AuthenticationFieldEnum.RESET_EMAIL -> {
                        resetEmail = s.toString()
                        // Reset has only one field, so a valid email enables its button directly.
                        if (isEmailAddressValid(resetEmail))
                            enableButton(AuthenticationStateEnum.STATE_FORGOT_PASSWORD.ordinal)
                        else {
                            showTextFieldError(AuthenticationFieldEnum.RESET_EMAIL.ordinal)
                            disableButton(AuthenticationStateEnum.STATE_FORGOT_PASSWORD.ordinal)
                        }
                    }
                }
            }
        }
    }

    /**
     * state is an AuthenticationStateEnum ordinal that the view uses to choose which button to
     * change.
     */
    fun enableButton(state: Int) {
        _viewState.value = ViewState.EnableButton(state)
    }

    fun disableButton(state: Int) {
        _viewState.value = ViewState.DisableButton(state)
    }

    /**
     * textField is an AuthenticationFieldEnum ordinal naming the field that should show its error.
     */
    fun showTextFieldError(textField: Int) {
        _viewState.value = ViewState.ShowFieldError(textField)
    }

    /**
     * Switches between masked and plain text, then moves the cursor to the end of the text. A null
     * field does nothing, since every call goes through ?.
     */
    fun showAndHidePasswordTextField(textField: EditText?) {
        if (textField?.transformationMethod is PasswordTransformationMethod) {
            textField?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            textField?.text?.length?.let { textField?.setSelection(it) }
        } else {
            textField?.transformationMethod = PasswordTransformationMethod.getInstance()
            textField?.text?.length?.let { textField?.setSelection(it) }
        }
    }

    /**
     * textField must not be null, because the !! after the safe call throws on null.
     */
    fun isTextFieldFilled(textField: EditText?) = textField?.text!!.isNotEmpty()

    /**
     * The view branches on these cases. The result cases carry different payload types: LogIn has
     * a nullable FirebaseUser, Google a nullable User, and sign-up and guest a non-null User.
     */
    sealed class ViewState {
        data class SignUpUserViewState(
            val networkResult: NetworkResult<User>,
        ) : ViewState()

        data class LogInUserViewState(
            val networkResult: NetworkResult<FirebaseUser?>,
        ) : ViewState()

        data class SuccessfulGoogleLogin(
            val success: NetworkResult<User?>,
        ) : ViewState()

        data class ResetPasswordViewState(val networkResult: NetworkResult<UiText?>) : ViewState()

        data class AnonymousLoginState(val anonymousLogin: NetworkResult<User>) : ViewState()

        // These three cases carry enum ordinals rather than results, and share the same LiveData
        // as the network outcomes.
        data class EnableButton(val state: Int) : ViewState()
        data class DisableButton(val state: Int) : ViewState()
        data class ShowFieldError(val textField: Int) : ViewState()
    }
}
