/*
 * Drives the authentication sheet that WelcomeActivity shows under Robolectric. It taps and types
 * into the sheet's views the way a user would, then checks the visible screen, toasts, started
 * activities, the signed-in FirebaseAuth user and documents in the Firestore `user` collection.
 * Helpers set up state on the same singletons the app uses: registered() makes an account, its
 * mail and its document directly, and googleResult() builds what Google's screen would hand back.
 * Every view lookup goes through sheet(), which idles the main looper first, so each step sees the
 * work the previous one posted. Expected error texts come from repeating the failing FirebaseAuth
 * call, whose failures leave its state unchanged.
 */
package com.echo.infosoobrakaj.welcome

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.dataStore
import com.echo.infosoobrakaj.idleUntil
import com.echo.infosoobrakaj.model.local.User
import com.echo.infosoobrakaj.model.local.VehicleData
import com.echo.infosoobrakaj.nextStartedActivity
import com.echo.infosoobrakaj.now
import com.echo.infosoobrakaj.resetStandIns
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum.STATE_FORGOT_PASSWORD
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum.STATE_LOG_IN
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum.STATE_SIGN_UP
import com.echo.infosoobrakaj.shared.helpers.AuthenticationStateEnum.STATE_WELCOME
import com.echo.infosoobrakaj.ui.main.MainActivity
import com.echo.infosoobrakaj.ui.welcome.AuthenticationBottomSheetFragment
import com.echo.infosoobrakaj.ui.welcome.WelcomeActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** J5–J11: the authentication sheet that WelcomeActivity opens. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    /**
     * The app's local user store. Tests read it with getUser().now() and compare the result with
     * the `user` document, to see that the app kept the signed-in user.
     */
    private val store = dataStore()
    /**
     * A getter, so each use calls FirebaseFirestore.getInstance() again rather than keeping a
     * collection obtained when the test object was built, before setUp ran.
     */
    private val users get() = FirebaseFirestore.getInstance().collection("user")
    private lateinit var welcome: WelcomeActivity

    @Before
    fun setUp() {
        // Called before the activity is built, so whatever resetStandIns() clears is already
        // cleared when WelcomeActivity starts and opens its sheet.
        resetStandIns()
        // setup() takes the activity through create, start, resume and visible, so the sheet it
        // opens exists once sheet() idles.
        welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The one sheet on screen (the previous one is gone once a link opened the next). */
    private fun sheet(): AuthenticationBottomSheetFragment {
        // Runs pending fragment transactions first. single() then fails the test if no sheet or
        // more than one is attached, and the dialog check fails if the sheet was dismissed.
        idle()
        return welcome.supportFragmentManager.fragments.filterIsInstance<AuthenticationBottomSheetFragment>().single()
            .also { assertTrue("sheet shown", it.dialog!!.isShowing) }
    }

    /** The screen the sheet shows: exactly one of its four layouts is visible. */
    private fun screen(): AuthenticationStateEnum = with(sheet().binding) {
        // The order must follow AuthenticationStateEnum's declaration, because the index of the
        // one visible layout picks values()[index]. For example, a visible layoutLogIn (index 2)
        // gives values()[2], which the tests expect to be STATE_LOG_IN. single() fails when no
        // layout or several layouts are visible.
        val roots = listOf(layoutWelcome.root, layoutSignUp.root, layoutLogIn.root, layoutForgotPassword.root)
        AuthenticationStateEnum.values()[roots.indexOf(roots.single { it.visibility == View.VISIBLE })]
    }

    private fun click(view: View) {
        // Checked first so a test never taps a button the user could not; a disabled button fails
        // here instead of being clicked.
        assertTrue("enabled", view.isEnabled)
        view.performClick()
        // Lets work the click posted on the main looper run before the next assertion.
        idle()
    }

    private fun EditText.type(text: String) {
        // setText fires the field's watchers; idling afterwards lets any posted work finish before
        // errors or button states are read.
        setText(text)
        idle()
    }

    /**
     * Null when no toast has been shown; otherwise only the latest text, so earlier toasts are not
     * seen.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun string(id: Int) = welcome.getString(id)

    /** An account made by an earlier sign-up: Auth account, verification mail, `user` document. */
    private fun registered(email: String, verified: Boolean = true, vehicle: VehicleData? = null): String {
        val auth = FirebaseAuth.getInstance()
        // FirebaseAuth completes this at once and makes the new account current, so currentUser
        // below is that account.
        auth.createUserWithEmailAndPassword(email, PASSWORD)
        val uid = auth.currentUser!!.uid
        // The mail must be recorded first, because clickVerificationLinkForTest verifies nothing
        // for an address that was never mailed.
        auth.currentUser!!.sendEmailVerification()
        // Signed out so the app starts with no current user.
        auth.signOut()
        if (verified) FirebaseAuth.clickVerificationLinkForTest(email)
        // The document the app would have written at sign-up; its name and optional vehicle data
        // are what later assertions expect to survive sign-in.
        users.document(uid).set(User(uid, "Ana", "Petrova", email, false, vehicleData = vehicle))
        return uid
    }

    private fun openLogIn() = click(sheet().binding.layoutWelcome.btnLogin.authenticationButton)

    /**
     * The click checks that the button is enabled, so both values must pass the field checks even
     * when the test means the sign-in to fail.
     */
    private fun logIn(email: String, password: String) = with(sheet().binding.layoutLogIn) {
        includedEmail.etText.type(email)
        includedPassword.etText.type(password)
        click(btnLogin.authenticationButton)
    }

    private fun mainStarted(): Intent {
        // Takes the start out of Robolectric's list, so a later peek sees only starts after it.
        val next = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue("welcome finishes", welcome.isFinishing)
        return next!!
    }

    /**
     * Reads result straight away, so the get() task must be complete when it returns;
     * Task.getResult throws otherwise.
     */
    private fun storedUser(uid: String) = users.document(uid).get().result.toObject(User::class.java)

    /**
     * What Google's sign-in screen returns: the signed-in account in the "googleSignInAccount" extra,
     * which GoogleSignIn.getSignedInAccountFromIntent reads. The account is built from the JSON form
     * in which play-services-auth stores accounts (GoogleSignInAccount.zab); its ID token is a JWT
     * with the claims the Auth stand-in reads.
     */
    private fun googleResult(email: String, name: String): Intent {
        // signInWithCredential matches on sub first and email second. A new address therefore
        // gives a new account, and a registered address is found by its email the first time.
        val claims = JSONObject().put("sub", "google-$email").put("email", email).put("name", name)
            .put("email_verified", true).toString()
        // FirebaseAuth splits the token on dots and base64url-decodes only the second part. The
        // first and last parts are never read, so fixed text is enough there.
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".sig"
        // expirationTime is in seconds, one hour past now: 5_000_000 ms gives 5_000 + 3_600 =
        // 8_600.
        val account = GoogleSignInAccount.zab(
            JSONObject().put("id", "google-$email").put("tokenId", idToken).put("email", email)
                .put("displayName", name).put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
                .put("obfuscatedIdentifier", "google-$email").put("grantedScopes", JSONArray().put("email"))
                .toString()
        )
        return Intent().putExtra("googleSignInAccount", account)
    }

    /** Taps the Google button and plays the host's part: Google's screen returns [result]. */
    private fun signInWithGoogle(result: Intent) {
        click(sheet().binding.layoutWelcome.googleLogin)
        // Pops the request so receiveResult below can answer that exact intent.
        val request = shadowOf(welcome).nextStartedActivityForResult
        assertNotNull("sign-in intent started", request)
        // resolveActivity returns null unless some declared activity handles the intent, so this
        // fails if the sign-in screen is missing from the manifest.
        assertNotNull("sign-in screen declared", welcome.packageManager.resolveActivity(request.intent, 0))
        // Drained so that mainStarted() later gets MainActivity's start rather than this one.
        shadowOf(welcome).nextStartedActivity // the same start, in the list of all starts
        // Delivers RESULT_OK with the built intent, as if Google's screen returned it to the
        // activity that asked.
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    // ---- J5 ----

    @Test
    fun linksAndBackMoveBetweenScreens() {
        assertEquals(STATE_WELCOME, screen())
        click(sheet().binding.layoutWelcome.btnLogin.authenticationButton)
        assertEquals(STATE_LOG_IN, screen())
        click(sheet().binding.layoutLogIn.tvForgotPassword)
        assertEquals(STATE_FORGOT_PASSWORD, screen())
        click(sheet().binding.layoutForgotPassword.tvSimplyGoBackToLogin)
        assertEquals(STATE_LOG_IN, screen())
        click(sheet().binding.layoutLogIn.noAccount)
        assertEquals(STATE_SIGN_UP, screen())
        click(sheet().binding.layoutSignUp.tvAlreadyHaveAnAccount)
        assertEquals(STATE_LOG_IN, screen())
        click(sheet().binding.layoutLogIn.tvSimplyGoBackToWelcome)
        assertEquals(STATE_WELCOME, screen())
        click(sheet().binding.layoutWelcome.tvAlreadyHaveAnAccount)
        assertEquals(STATE_SIGN_UP, screen())
        click(sheet().binding.layoutSignUp.tvSimplyGoBackToWelcome)
        assertEquals(STATE_WELCOME, screen())

        // Back on an inner screen returns to welcome; back on welcome leaves the app.
        click(sheet().binding.layoutWelcome.btnLogin.authenticationButton)
        // Back on log-in returns to welcome and keeps the activity; a second back, on welcome,
        // finishes it.
        sheet().dialog!!.onBackPressed()
        assertEquals(STATE_WELCOME, screen())
        assertFalse(welcome.isFinishing)
        sheet().dialog!!.onBackPressed()
        assertTrue(welcome.isFinishing)
    }

    // ---- J6 ----

    @Test
    fun signUpCreatesAccountMailsVerificationAndOpensLogIn() {
        click(sheet().binding.layoutWelcome.tvAlreadyHaveAnAccount)
        with(sheet().binding.layoutSignUp) {
            includedName.etText.type("Ana")
            includedSurname.etText.type("Petrova")
            includedEmail.etText.type("ana@example.com")
            includedPassword.etText.type(PASSWORD)
            includedConfirmPassword.etText.type(PASSWORD)
            click(btnLogin.authenticationButton)
        }

        // Awaited with idleUntil rather than checked once, since the switch to log-in may follow
        // further posted work.
        assertTrue(idleUntil { screen() == STATE_LOG_IN })
        assertEquals(listOf("ana@example.com"), FirebaseAuth.getSentVerificationEmailsForTest())
        val auth = FirebaseAuth.getInstance()
        // The app signs the new account out before showing log-in.
        assertNull(auth.currentUser)
        // Signs in only to learn the new uid; FirebaseAuth finds the account by email and compares
        // the password.
        auth.signInWithEmailAndPassword("ana@example.com", PASSWORD)
        val uid = auth.currentUser!!.uid
        // No vehicle data: the app stores exactly the typed name, surname and email.
        assertEquals(User(uid, "Ana", "Petrova", "ana@example.com", false), storedUser(uid))
    }

    @Test
    fun signUpWithTakenEmailShowsError() {
        registered("ana@example.com")
        click(sheet().binding.layoutWelcome.tvAlreadyHaveAnAccount)
        with(sheet().binding.layoutSignUp) {
            includedName.etText.type("Ana")
            includedSurname.etText.type("Petrova")
            includedEmail.etText.type("ana@example.com")
            includedPassword.etText.type(PASSWORD)
            includedConfirmPassword.etText.type(PASSWORD)
            click(btnLogin.authenticationButton)
        }

        // The email is taken, so FirebaseAuth returns a collision failure before making any
        // account. Repeating the call here gives the expected text without changing anything.
        val expected = FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", PASSWORD)
            .exception!!.localizedMessage
        assertEquals(expected, toast())
        assertEquals(STATE_SIGN_UP, screen())
    }

    // ---- J7 ----

    @Test
    fun logInIsRefusedUntilEmailIsVerifiedThenSavesUserAndOpensMain() {
        val uid = registered("ana@example.com", verified = false)
        openLogIn()

        logIn("ana@example.com", PASSWORD)
        assertEquals(string(R.string.user_not_verified), toast())
        assertNull(shadowOf(welcome).peekNextStartedActivity())
        assertNull(FirebaseAuth.getInstance().currentUser)

        // Succeeds because registered() recorded a verification mail for this address.
        FirebaseAuth.clickVerificationLinkForTest("ana@example.com")
        // The log-in fields still hold what logIn typed, so only the button is tapped again.
        click(sheet().binding.layoutLogIn.btnLogin.authenticationButton)

        // The default is false, so a missing extra fails; this account has no vehicle data.
        assertTrue(mainStarted().getBooleanExtra("openVehicleScreen", false))
        // Awaited, since the local copy may be written after MainActivity is started.
        assertTrue(idleUntil { store.getUser().now() == storedUser(uid) })
    }

    @Test
    fun wrongPasswordShowsError() {
        registered("ana@example.com")
        openLogIn()

        // Wrong1!pass must pass the field checks, or click() would fail on a disabled button
        // before FirebaseAuth is reached.
        logIn("ana@example.com", "Wrong1!pass")

        // A wrong-password failure leaves the current user as it was, so repeating the call is
        // free of side effects.
        val expected = FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@example.com", "Wrong1!pass")
            .exception!!.localizedMessage
        assertEquals(expected, toast())
        assertNull(shadowOf(welcome).peekNextStartedActivity())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun userWithVehicleDataOpensMainWithoutVehicleScreen() {
        registered("ana@example.com", vehicle = VehicleData("Opel", "Astra", "Diesel", "2015"))
        openLogIn()

        logIn("ana@example.com", PASSWORD)

        // The default is true, so only an explicit false passes.
        assertFalse(mainStarted().getBooleanExtra("openVehicleScreen", true))
    }

    // ---- J8 ----

    @Test
    fun googleSignInCreatesUserAndOpensMain() {
        signInWithGoogle(googleResult("maja@gmail.com", "Maja Ilievska"))

        assertTrue(mainStarted().getBooleanExtra("openVehicleScreen", false))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The display name "Maja Ilievska" is expected split at the space into name and surname.
        assertEquals(User(uid, "Maja", "Ilievska", "maja@gmail.com", false), storedUser(uid))
        assertTrue(idleUntil { store.getUser().now() == storedUser(uid) })
    }

    @Test
    fun googleSignInFindsExistingUserAndKeepsItsData() {
        val vehicle = VehicleData("Opel", "Astra", "Diesel", "2015")
        val uid = registered("ana@example.com", vehicle = vehicle)

        // No account has this subject yet, so FirebaseAuth finds the registered one by email and
        // keeps its uid. The new display name must not replace the stored name.
        signInWithGoogle(googleResult("ana@example.com", "Ana Maria"))

        assertFalse(mainStarted().getBooleanExtra("openVehicleScreen", true))
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(User(uid, "Ana", "Petrova", "ana@example.com", false, vehicleData = vehicle), storedUser(uid))
        // A single document shows that the sign-in reused the existing one instead of adding
        // another.
        assertEquals(1, users.get().result.documents.size)
    }

    @Test
    fun cancelledGoogleSignInStaysOnWelcome() {
        click(sheet().binding.layoutWelcome.googleLogin)
        val request = shadowOf(welcome).nextStartedActivityForResult
        // Drains the same start from the plain list, so the peek below sees only starts after the
        // cancel.
        shadowOf(welcome).nextStartedActivity
        // Cancelled with no data intent, as when the user leaves Google's screen.
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()

        assertNull(shadowOf(welcome).peekNextStartedActivity())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(STATE_WELCOME, screen())
    }

    // ---- J9 ----

    @Test
    fun guestSignInCreatesOwnGuestDocumentAndOpensApp() {
        // A guest of another device already has a document with the same empty email, first by id.
        users.document("0-other-guest").set(User("0-other-guest", "", "", "", true))

        click(sheet().binding.layoutWelcome.tvTitle)

        // Guests get no openVehicleScreen extra at all, not even false.
        assertFalse(mainStarted().hasExtra("openVehicleScreen"))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The guest gets its own document under its new anonymous uid, even though another guest
        // document has the same empty email.
        assertEquals(User(uid, "", "", "", true), storedUser(uid))
        assertEquals(uid, store.getUser().now()?.uid)
    }

    // J9 error path: the anonymous sign-in fails (no network); the wait ends, nothing opens and the
    // sheet stays
    @Test
    @Config(instrumentedPackages = ["com.google.firebase.auth"], shadows = [OfflineAuth::class])
    fun failedGuestSignInStaysOnWelcome() {
        // With OfflineAuth in place, signInAnonymously fails at once with a network error.
        click(sheet().binding.layoutWelcome.tvTitle)

        // The progress indicator must be hidden again after the failure.
        assertEquals(View.GONE, sheet().binding.progressBar.visibility)
        assertNull(shadowOf(welcome).peekNextStartedActivity())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(STATE_WELCOME, screen())
    }

    // ---- J10 ----

    @Test
    fun resetMailIsSentForKnownEmailAndUnknownEmailShowsError() {
        registered("ana@example.com")
        openLogIn()
        click(sheet().binding.layoutLogIn.tvForgotPassword)

        with(sheet().binding.layoutForgotPassword) {
            includedEmail.etText.type("ana@example.com")
            // A known address records one reset mail and shows the success toast.
            click(btnReset.authenticationButton)
            assertEquals(string(R.string.code_to_reset_password), toast())
            assertEquals(listOf("ana@example.com"), FirebaseAuth.getSentPasswordResetEmailsForTest())

            includedEmail.etText.type("bob@example.com")
            click(btnReset.authenticationButton)
        }
        // An address with no account fails before anything is recorded, so the list below still
        // has one entry.
        val expected = FirebaseAuth.getInstance().sendPasswordResetEmail("bob@example.com").exception!!.localizedMessage
        assertEquals(expected, toast())
        assertEquals(listOf("ana@example.com"), FirebaseAuth.getSentPasswordResetEmailsForTest())
    }

    // ---- J11 ----

    @Test
    fun signUpButtonIsEnabledOnlyWhileAllFieldsAreValid() {
        click(sheet().binding.layoutWelcome.tvAlreadyHaveAnAccount)
        with(sheet().binding.layoutSignUp) {
            val button = btnLogin.authenticationButton
            includedName.etText.type("Ana")
            includedSurname.etText.type("Petrova")
            includedEmail.etText.type("ana@example")
            assertEquals(string(R.string.invalid_email), includedEmail.etText.error)
            includedEmail.etText.type("ana@example.com")
            // Has upper and lower case, a digit and a symbol but is still refused; PASSWORD, one
            // character longer, passes.
            includedPassword.etText.type("Ab1!xyz")
            assertEquals(string(R.string.invalid_password), includedPassword.etText.error)
            includedPassword.etText.type(PASSWORD)
            // Differs from PASSWORD only by a trailing character, which is enough to be refused.
            includedConfirmPassword.etText.type("$PASSWORD?")
            assertEquals(string(R.string.invalid_confirm_password), includedConfirmPassword.etText.error)
            assertFalse(button.isEnabled)

            includedConfirmPassword.etText.type(PASSWORD)
            assertTrue(button.isEnabled)
            // A weak confirm text that differs is refused too.
            includedConfirmPassword.etText.type("Tetovo")
            assertEquals(string(R.string.invalid_confirm_password), includedConfirmPassword.etText.error)
            assertFalse(button.isEnabled)
            includedConfirmPassword.etText.type(PASSWORD)

            // A password changed after it was confirmed no longer matches.
            includedPassword.etText.type("${PASSWORD}x")
            assertFalse(button.isEnabled)
            // Fixing another field does not enable the button while the email is bad.
            includedPassword.etText.type(PASSWORD)
            includedEmail.etText.type("ana@")
            // Editing a valid field does not enable the button while another field is invalid.
            includedName.etText.type("Anna")
            assertFalse(button.isEnabled)
        }
    }

    @Test
    fun logInAndResetButtonsAreEnabledOnlyForValidFields() {
        openLogIn()
        with(sheet().binding.layoutLogIn) {
            val button = btnLogin.authenticationButton
            // Disabled while both fields are empty.
            assertFalse(button.isEnabled)
            // The password error shows even before any email is typed.
            includedPassword.etText.type("short")
            assertEquals(string(R.string.invalid_password), includedPassword.etText.error)
            includedEmail.etText.type("ana@example.com")
            assertFalse(button.isEnabled)
            includedPassword.etText.type(PASSWORD)
            assertTrue(button.isEnabled)
            includedEmail.etText.type("ana")
            assertEquals(string(R.string.invalid_email), includedEmail.etText.error)
            assertFalse(button.isEnabled)
        }

        click(sheet().binding.layoutLogIn.tvForgotPassword)
        with(sheet().binding.layoutForgotPassword) {
            assertFalse(btnReset.authenticationButton.isEnabled)
            includedEmail.etText.type("ana@example.com")
            assertTrue(btnReset.authenticationButton.isEnabled)
            includedEmail.etText.type("ana@")
            assertEquals(string(R.string.invalid_email), includedEmail.etText.error)
            assertFalse(btnReset.authenticationButton.isEnabled)
        }
    }

    @Test
    fun eyeIconShowsAndHidesPassword() {
        openLogIn()
        with(sheet().binding.layoutLogIn.includedPassword) {
            assertTrue(etText.transformationMethod is PasswordTransformationMethod)
            click(ivEye) // an empty field ignores the tap
            assertTrue(etText.transformationMethod is PasswordTransformationMethod)
            etText.type(PASSWORD)
            click(ivEye)
            // With text present the tap unmasks the characters; the next tap masks them again.
            assertTrue(etText.transformationMethod is HideReturnsTransformationMethod)
            click(ivEye)
            assertTrue(etText.transformationMethod is PasswordTransformationMethod)
        }
    }

    private companion object {
        /**
         * Used both in the fields and in direct FirebaseAuth calls, so the account that
         * registered() makes accepts what logIn types.
         */
        const val PASSWORD = "Secret1!"
    }
}

/** Firebase Auth without a network (the host's part): the anonymous sign-in fails. */
@Implements(FirebaseAuth::class)
class OfflineAuth {
    @Implementation
    fun signInAnonymously(): Task<AuthResult> = Tasks.forException(
        FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "A network error has occurred.")
    )
}
