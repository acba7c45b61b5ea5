/*
 * Drives the sign-in, registration, code-check and password-reset screens under Robolectric
 * against the backend that AppTest starts, and checks which screen each one opens and what the
 * server ends up storing. Accounts are made straight through AuthViewModel (signUp), and the
 * verification code is read back with backend.codeFor. Each test fills a screen's binding, clicks
 * its button, then reads the next started activity or the newest warning dialog. Every waiting
 * helper spins the main looper through waitUntil, so server answers reach the screens. The backend
 * lives in a companion and is shared by all tests, so phone numbers are random and never reused.
 */
package com.obnera.newzia

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.sun.net.httpserver.HttpServer
import com.obnera.newzia.componants.SpinnerAdapter
import com.obnera.newzia.dataManager.models.UserModel
import com.obnera.newzia.dataManager.utils.Resource
import com.obnera.newzia.dataManager.viewmodel.AuthViewModel
import com.obnera.newzia.helper.SharedPreferencesApp
import com.obnera.newzia.interfaces.Constants
import com.obnera.newzia.ui.activity.HomeActivity
import com.obnera.newzia.ui.activity.auth.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import kotlin.random.Random

class AuthScreensTest : AppTest() {
    private val pass = "secret1"
    private val vm by lazy { AuthViewModel().apply { init(app) } }
    /**
     * Reads the country code that LoginActivity's picker starts with, by starting that screen
     * once. Tests build full numbers as "+" + cc + local digits, the same form the screens are
     * expected to send.
     */
    private val cc by lazy { start(LoginActivity::class.java).binding.ccp.selectedCountryCode }

    /**
     * Draws from 100000000 up to but not including 999999999, so the result is always nine digits
     * (for example "482913075"). Fresh numbers keep the shared backend from answering that the
     * mobile already exists.
     */
    private fun digits() = Random.nextLong(100000000, 999999999).toString()
    private fun str(id: Int) = app.getString(id)

    /**
     * Subscribes with observeForever and loops the main looper until some Resource has arrived,
     * then returns that value's data. The observer stays attached, so a later emission replaces r
     * but cannot change what was already returned.
     */
    private fun <T> LiveData<Resource<T>>.get(): T? {
        var r: Resource<T>? = null
        observeForever { r = it }
        waitUntil { r != null }
        return r!!.data
    }

    /**
     * Registers with fixed details and the shared password. Unless verify is false, it then
     * submits the code the backend issued for that mobile; the !! fails the test if no code
     * exists. Unverified accounts are the ones that make login open OTPActivity.
     */
    private fun signUp(m: String, verify: Boolean = true) {
        vm.register(UserModel.Register("Ann Lee", "1990-01-01", "ann@mail.com", m, pass, pass, 1, 2)).get()
        if (verify) vm.verify(m, backend.codeFor(m)!!).get()
    }

    private fun next(cls: Class<*>) = nextScreen().also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Remembers the current newest alert before clicking and waits for a different instance, so a
     * dialog left over from an earlier step cannot pass as the new one. It checks the title is the
     * warning string and returns the message.
     */
    private fun warning(v: View): String {
        val old = ShadowAlertDialog.getLatestAlertDialog()
        v.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== old } }
        val d = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(str(R.string.warning), d.title.toString())
        return d.message.toString()
    }

    /**
     * Compares the shown-dialog count and the started-activity queue straight after the click,
     * without idling the looper. A failing local check must therefore show neither a loading
     * dialog nor a new screen.
     */
    private fun noRequest(v: View) {
        val n = ShadowDialog.getShownDialogs().size
        v.performClick()
        assertEquals(n, ShadowDialog.getShownDialogs().size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Only the local digits go into etPhn; the screen adds its own country code.
     */
    private fun LoginActivity.signIn(d: String, p: String) = binding.run {
        etPhn.setText(d); inputPassword.setText(p); btnSignInawithEmail.performClick()
    }

    /**
     * Fills the whole form without submitting. It waits until the country spinner holds a
     * SpinnerAdapter, which is expected to have five entries.
     */
    private fun register(d: String) = start(RegisterActivity::class.java).apply {
        binding.run {
            waitUntil { spinnerCountry.getSpinnerAdapter<Any>() is SpinnerAdapter<*> }
            assertEquals(5, (spinnerCountry.getSpinnerAdapter<Any>() as SpinnerAdapter<*>).itemCount)
            // Index 1 is read back as country id 2 in register().
            spinnerCountry.selectItemByIndex(1)
            txtDOB.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                // DatePickerDialog months are zero-based, so (1990, 4, 17) is 17 May, and
                // register() expects "1990-05-17". Clicking OK must set the activity's dob, which
                // is awaited next.
                updateDate(1990, 4, 17); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            waitUntil { dob != null }
            editFullName.setText("Ann Lee"); editEmailAddress.setText("ann@mail.com"); editMobile.setText(d)
            editPassword.setText(pass); editConfirmPassword.setText(pass)
        }
    }

    /**
     * Prefixes the register screen's own picker code, matching the mobile it sends.
     */
    private fun RegisterActivity.mobile(d: String) = "+${binding.ccp.selectedCountryCode}$d"

    @Test // splash opens Welcome without a token, Home with one
    fun splash() {
        start(SplashActivity::class.java)
        next(WelcomeActivity::class.java)
        SharedPreferencesApp.getInstance(app).saveToken("t0ken")
        start(SplashActivity::class.java)
        next(HomeActivity::class.java)
    }

    @Test // welcome's sign in and skip
    fun welcome() {
        val b = start(WelcomeActivity::class.java).binding
        b.btnSignInawithEmail.performClick(); next(LoginActivity::class.java)
        b.tvSkip.performClick(); next(HomeActivity::class.java)
    }

    @Test // login verified, unverified, refused, and its links
    fun login() {
        // d gets a verified account and d2 an unverified one.
        val (d, d2) = digits() to digits()
        signUp("+$cc$d"); signUp("+$cc$d2", false)
        start(LoginActivity::class.java).signIn(d, pass)
        next(HomeActivity::class.java)
        val p = SharedPreferencesApp.getInstance(app)
        assertNotNull(p.token)
        // The saved user JSON under Constants.USER must carry the full mobile, not just the digits
        // typed.
        assertTrue(p.getText(Constants.USER, null)!!.contains("+$cc$d"))
        val a = start(LoginActivity::class.java)
        // An unverified account is sent to OTPActivity, and the full mobile rides along in the
        // MOBILE extra.
        a.signIn(d2, pass)
        assertEquals("+$cc$d2", next(OTPActivity::class.java).getStringExtra("MOBILE"))
        // The same activity is reused, so the password field is the only change before the
        // server's refusal.
        a.binding.inputPassword.setText("wrong12")
        assertTrue(warning(a.binding.btnSignInawithEmail).contains("Unable to log in with provided credentials."))
        a.binding.txtForgotPassword.performClick(); next(ForgotPasswordActivity::class.java)
        a.binding.btnCreateAccount.performClick(); next(RegisterActivity::class.java)
    }

    @Test // countries, country, birth date and fields sent; 201 opens OTP
    fun register() {
        val d = digits()
        val a = register(d)
        a.binding.btnSignInawithEmail.performClick()
        val m = a.mobile(d)
        assertEquals(m, next(OTPActivity::class.java).getStringExtra("MOBILE"))
        // Logs in through the view model to read back the stored user, which shows what the form
        // actually sent.
        val u = vm.login(m, pass).get()!!.body()!!.data!!
        assertEquals("1990-05-17", u.dob); assertEquals(2, u.country); assertEquals("Ann Lee", u.full_name)
    }

    @Test // the server's field errors (400) show in a warning dialog
    fun registerRefused() {
        val d = digits()
        val a = register(d)
        // The number is registered behind the screen's back before the click, so submitting gets
        // the server's duplicate-mobile error.
        signUp(a.mobile(d))
        assertTrue(warning(a.binding.btnSignInawithEmail).contains("A user with this mobile already exists."))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test // the code verifies and opens Success with the register text
    fun otp() {
        val m = "+$cc${digits()}"
        signUp(m, false)
        // OTPActivity takes the mobile only from the MOBILE extra, and its subtitle must end with
        // it.
        val b = start(OTPActivity::class.java, Intent(app, OTPActivity::class.java).putExtra("MOBILE", m)).binding
        assertTrue(b.tvsubTitle.text.endsWith(m))
        b.editOTP.setText(backend.codeFor(m)); b.btnSignInawithEmail.performClick()
        // Robolectric only records the started intent; open() creates SuccessActivity from it so
        // its text can be checked.
        val s = open(next(SuccessActivity::class.java)) as SuccessActivity
        assertEquals(str(R.string.Success), s.binding.tvTitle.text.toString())
        // Once verified, a login must return a token.
        assertNotNull(vm.login(m, pass).get()!!.body()!!.data!!.token)
    }

    @Test // forgot password sends the phone and opens Reset with the mobile
    fun forgot() {
        val d = digits()
        val a = start(ForgotPasswordActivity::class.java)
        // The mobile is composed from this screen's picker before the account exists, so it
        // matches what the screen will send.
        val m = "+${a.binding.ccp.selectedCountryCode}$d"
        signUp(m)
        a.binding.etPhn.setText(d); a.binding.btnSignInawithEmail.performClick()
        assertEquals(m, next(ResetPasswordActivity::class.java).getStringExtra("MOBILE"))
        // A code existing for m shows the forgot request reached the backend.
        assertNotNull(backend.codeFor(m))
    }

    @Test // reset opens Success (password text), its button opens Login, the new password logs in
    fun reset() {
        val d = digits()
        val m = "+$cc$d"
        // A reset code is requested through the view model first, so codeFor has something to
        // return for the reset screen.
        signUp(m); vm.forgotPassword(m).get()
        val b = start(ResetPasswordActivity::class.java, Intent(app, ResetPasswordActivity::class.java).putExtra("MOBILE", m)).binding
        b.editOTP.setText(backend.codeFor(m)); b.inputPassword.setText("newpass1"); b.inputConfirmPassword.setText("newpass1")
        b.btnSignInawithEmail.performClick()
        val s = open(next(SuccessActivity::class.java)) as SuccessActivity
        assertEquals(str(R.string.Success_password), s.binding.tvTitle.text.toString())
        // Success's button leads to Login, where the new password must now work.
        s.binding.btnSignInawithEmail.performClick()
        (open(next(LoginActivity::class.java)) as LoginActivity).signIn(d, "newpass1")
        next(HomeActivity::class.java)
    }

    @Test // a wrong code or an unknown phone shows the server's message
    fun refusedCodes() {
        val d = digits()
        val m = "+$cc$d"
        signUp(m, false)
        val o = start(OTPActivity::class.java, Intent(app, OTPActivity::class.java).putExtra("MOBILE", m)).binding
        // Six characters, so the request gets as far as the server, whose "Invalid code." message
        // is expected.
        o.editOTP.setText("abcdef")
        assertTrue(warning(o.btnSignInawithEmail).contains("Invalid code."))
        val f = start(ForgotPasswordActivity::class.java).binding
        // A fresh random number that no account uses.
        f.etPhn.setText(digits())
        assertTrue(warning(f.btnSignInawithEmail).contains("No account with this mobile."))
        val r = start(ResetPasswordActivity::class.java, Intent(app, ResetPasswordActivity::class.java).putExtra("MOBILE", m)).binding
        r.editOTP.setText("abcdef"); r.inputPassword.setText(pass); r.inputConfirmPassword.setText(pass)
        assertTrue(warning(r.btnSignInawithEmail).contains("Invalid code."))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test // an HTTP error whose body is empty or not JSON shows the fallback warning
    fun unreadableErrors() {
        // A throwaway HttpServer on a free port (0) answers every path with 502. Paths ending in
        // "login" get no body (length -1 tells HttpServer there is none); the others get HTML.
        // Both must fall back to the invalid_credentials text.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val b = if (ex.requestURI.path.endsWith("login")) ByteArray(0) else "<html>Bad Gateway</html>".toByteArray()
            ex.sendResponseHeaders(502, if (b.isEmpty()) -1 else b.size.toLong()); ex.responseBody.write(b); ex.close()
        }
        server.start()
        // Overrides the base_url written in @Before, so the screens started next talk to this
        // server.
        app.getSharedPreferences(SharedPreferencesApp.PREFS, 0).edit().putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
        start(LoginActivity::class.java).binding.run {
            etPhn.setText(digits()); inputPassword.setText(pass)
            assertEquals(str(R.string.invalid_credentials), warning(btnSignInawithEmail))
        }
        start(ForgotPasswordActivity::class.java).binding.run {
            etPhn.setText(digits())
            assertEquals(str(R.string.invalid_credentials), warning(btnSignInawithEmail))
        }
        server.stop(0)
    }

    @Test // invalid fields send nothing and mark the field
    fun validators() {
        // A missing error gives null, which never equals the expected string.
        fun err(v: TextView, id: Int) = assertEquals(str(id), v.error?.toString())
        start(LoginActivity::class.java).binding.run {
            // "12" is too short for a phone.
            etPhn.setText("12"); inputPassword.setText(pass); noRequest(btnSignInawithEmail)
            etPhn.setText(digits()); inputPassword.setText("12345"); noRequest(btnSignInawithEmail)
            err(inputPassword, R.string.invalid_password)
        }
        register(digits()).binding.run {
            editFullName.setText(""); noRequest(btnSignInawithEmail); err(editFullName, R.string.field_required)
            editFullName.setText("Ann"); editEmailAddress.setText("ann@mail"); noRequest(btnSignInawithEmail)
            err(editEmailAddress, R.string.enter_valid_email)
            editEmailAddress.setText("ann@mail.com"); editMobile.setText("12"); noRequest(btnSignInawithEmail)
            // A bad phone on the register screen is reported with a toast, not a field error.
            assertEquals(str(R.string.invalid_phone), ShadowToast.getTextOfLatestToast())
            editMobile.setText(digits()); editPassword.setText("12345"); editConfirmPassword.setText("12345")
            noRequest(btnSignInawithEmail); err(editPassword, R.string.invalid_password)
            editPassword.setText(pass); editConfirmPassword.setText("secret2"); noRequest(btnSignInawithEmail)
            // On register a mismatch marks editPassword; on the reset screen it marks
            // inputConfirmPassword.
            err(editPassword, R.string.password_not_match)
        }
        start(ForgotPasswordActivity::class.java).binding.run { etPhn.setText("12"); noRequest(btnSignInawithEmail) }
        start(OTPActivity::class.java).binding.run { editOTP.setText("12345"); noRequest(btnSignInawithEmail) }
        start(ResetPasswordActivity::class.java).binding.run {
            editOTP.setText("12345"); inputPassword.setText(pass); inputConfirmPassword.setText(pass); noRequest(btnSignInawithEmail)
            // Six code digits pass the code check, so the five-character password is what stops
            // the request.
            editOTP.setText("123456"); inputPassword.setText("12345"); noRequest(btnSignInawithEmail)
            err(inputPassword, R.string.invalid_password)
            inputPassword.setText(pass); inputConfirmPassword.setText("secret2"); noRequest(btnSignInawithEmail)
            err(inputConfirmPassword, R.string.password_not_match)
        }
    }
}
