package com.meldenia.coopauthentication

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.auth.binding.PinScreenBinding
import app.authutil.PassnumberManager
import app.common.SessionState
import app.common.SharedPrefsHolder
import com.meldenia.coopauthentication.databinding.FragmentInputVerificationCodeBinding
import com.meldenia.coopauthentication.databinding.FragmentVerifyUsernameBinding
import com.meldenia.coopauthentication.databinding.FragmentVerifyingSecurityDetailsBinding
import com.meldenia.mainapp.R
import decimal.getLocalizedText
import host.Journey
import host.Screen
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The authentication activity's screens as a customer goes through them: texts found and tapped, details typed,
 * each step waiting for the screen the app goes on to.
 */
class AuthFlow(val activity: AuthenticationActivity) {
    private val host get() = activity.supportFragmentManager.findFragmentById(AuthResourceIds.navHostFragment) as NavHostFragment
    val nav get() = host.navController
    val screen: View get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The texts of the screen and of the dialog or sheet over it. */
    fun texts(): List<String> = Screen.texts(activity) + (dialog()?.let { Screen.texts(it.window!!.decorView) } ?: emptyList())

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the shown view with [text], in the dialog over the screen first. */
    fun tap(text: String) {
        val shown = (dialog()?.let { find(it.window!!.decorView, text) } ?: emptyList()) + find(activity.window.decorView, text)
        if (shown.isEmpty()) throw AssertionError("no \"$text\" among ${texts()}")
        // A compound control shows its text in an inner view: the tap lands on the control that listens, and a
        // title with the same text is passed over.
        shown.firstNotNullOfOrNull { listening(it) }?.performClick() ?: shown.first().performClick()
        Screen.settle(300)
    }

    private fun listening(view: View): View? {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        return target
    }

    private fun find(root: View, text: String): List<View> = when {
        !root.isShown -> emptyList()
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** Waits for the app to go on to [destination]; true once it is there. */
    fun reaches(destination: Int, millis: Long = 10_000): Boolean {
        Screen.settle(millis) { nav.currentDestination?.id == destination }
        return nav.currentDestination?.id == destination
    }

    fun acceptTerms() {
        activity.findViewById<ScrollView>(R.id.constraintScrollScrollView)!!.fullScroll(View.FOCUS_DOWN)
        Screen.settle(200)
        tap("Accept")
    }

    /** From the terms to the security details screen, for a customer who used the app before. */
    fun username(name: String = "jsmith2024") {
        acceptTerms()
        tap("Yes, I have used the app before")
        enterUsername(name)
    }

    /** Types [name] on the username screen and goes on. */
    fun enterUsername(name: String = "jsmith2024") {
        FragmentVerifyUsernameBinding.bind(screen).inputContainer.textInputEditText.setText(name)
        tap("Next")
    }

    /** The password and the two digits of the security number that the screen asks for. */
    fun securityDetails(password: String = "Garden#Path7", number: String = "482619") {
        val form = FragmentVerifyingSecurityDetailsBinding.bind(screen)
        val digits = listOf(form.innerLayout.firstLabel, form.innerLayout.secondLabel).map {
            number[Regex("\\d+").find(it.text)!!.value.toInt() - 1].toString()
        }
        form.inputContainer.textInputEditText.apply { requestFocus(); setText(password) }
        form.innerLayout.firstDigitInput.apply { requestFocus(); setText(digits[0]) }
        form.innerLayout.secondDigitInput.setText(digits[1])
        tap("Continue")
    }

    /** Through the username, security details and the texted code, to creating a passnumber. */
    fun verified(bank: bankstub.BankServer) {
        username()
        toTheCode()
        code(bank.lastOtp())
        check(reaches(R.id.passcodeFragment)) { "code: ${texts()}" }
    }

    /** From the username just entered, through the security details, to the screen of the code texted. */
    fun toTheCode() {
        check(reaches(R.id.verifyingSecurityDetailsFragment)) { "username: ${texts()}" }
        securityDetails()
        check(reaches(R.id.chooseVerificationMethodFragment)) { "security details: ${texts()}" }
        tap("Send my code")
        check(reaches(R.id.inputVerificationCodeFragment)) { "send code: ${texts()}" }
    }

    /** Enters [code] on the code screen. */
    fun code(code: String) {
        FragmentInputVerificationCodeBinding.bind(screen).inputOutline.textInputEditText.setText(code)
        tap("Submit")
    }

    /** Taps a passnumber on the passnumber screen's number pad. */
    fun passnumber(pin: String) {
        val pad = PinScreenBinding.bind(screen).keyboardView
        pin.forEach { digit -> (0 until pad.childCount).map(pad::getChildAt).first { (it as TextView).text == "$digit" }.performClick() }
        Screen.settle(300)
    }

    companion object {
        const val PASSNUMBER = "135790"

        /** The authentication activity as the app starts it, behind the licence check. */
        fun start(): AuthFlow = AuthFlow(Journey.start(AuthenticationActivity::class.java))

        /**
         * The seeded device as registration leaves it on the phone (see PassCodeFragment and the terms screen): this
         * installation's id is the device's, its token kept under [passnumber], the terms accepted, the device
         * remembered.
         */
        fun registeredDevice(passnumber: String = PASSNUMBER) {
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences("session_state", 0).edit().putString("installId", Journey.device["deviceId"].asString).commit()
            SessionState.getInstance().ensureInstallId(context)
            PassnumberManager.getInstance(context).put(Journey.device["token"].asString, passnumber)
            SharedPrefsHolder.getPreferences(context).apply {
                setTermsVersion(context.getLocalizedText("i18n.common.registration.terms_and_condition.new_version.text"))
                setRememberMe(true)
            }
        }
    }
}
