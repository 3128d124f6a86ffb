/*
 * Shows a bottom sheet after a wrong pass number and counts down a lockout whose length comes from
 * the arguments under "millisLeft". The time left lives in AssetsViewModel.updatedAt, which each
 * tick rewrites. onStop saves the end time to shared preferences and notes when the sheet stopped;
 * onStart subtracts the time spent stopped and restarts the timer. In an app-link session an
 * activity-scoped OpenBankingViewModel is observed, and the primary button rejects the login
 * instead of opening the forgot-pass-number flow. In that session the sheet also closes itself
 * once the rejection settles or the time runs out.
 */
package app.assets.viewmodel

import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatDuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.auth.AppLinksSession
import app.common.SharedPrefsHolder
import app.format.DateFormatter
import app.fragment.handleBackPress
import app.navigation.NavAnimations
import com.meldenia.coopauthentication.R
import com.meldenia.coopauthentication.databinding.LayoutIncorrectPassnumberDialogFragmentBinding
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber.IncorrectPassNumberAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.login.authentication.passnumber.IncorrectPassNumberInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.LoginInteraction
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginAnalyticsModalPage
import com.meldenia.coopcomponents.open_banking.SolriNexStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import decimal.fragmentBinding

class IncorrectPassNumberDialog : BottomSheetDialogFragment(), DateFormatter, DateFormatter2 {

  private var binding: LayoutIncorrectPassnumberDialogFragmentBinding by fragmentBinding()

  // Time to be shown in countdown in millis
  private var millisLeft = 0L

  private lateinit var countDownTimer: CountDownTimer
  /**
   * Wall-clock time of the last onStop, or null. onStart uses it once and then clears it, so the
   * first onStart after onViewCreated does not start a second timer.
   */
  private var stoppedAt: Long? = null
  /**
   * Set only in app-link sessions. It comes from the activity's ViewModelProvider, so it is scoped
   * to the activity rather than to this sheet.
   */
  private var openBankingViewModel: OpenBankingViewModel? = null
  lateinit var viewModel: AssetsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    millisLeft = arguments?.getLong("millisLeft") ?: 0L
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LayoutIncorrectPassnumberDialogFragmentBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    stoppedAt?.let { stopTime ->
      stoppedAt = null
      // Removes the time spent stopped and clamps at zero. With 60000 ms left, a 15000 ms stop
      // leaves 45000; a 90000 ms stop leaves 0, and the restarted timer finishes at once.
      viewModel.updatedAt = maxOf(0L, viewModel.updatedAt - (System.currentTimeMillis() - stopTime))
      startCountdown()
    }
  }

  override fun onResume() {
    super.onResume()
    handleBackPress()
  }

  override fun onStop() {
    super.onStop()
    // Saves the lockout end as an absolute time, for example now plus 45000 ms left, so it is kept
    // after this sheet goes away.
    SharedPrefsHolder.getPreferences(requireContext()).setCountdownEnd(System.currentTimeMillis() + viewModel.updatedAt)
    countDownTimer.cancel()
    stoppedAt = System.currentTimeMillis()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = AssetsViewModelFactory(requireContext())
    viewModel = ViewModelProvider(this, factory).get(
      AssetsViewModel::class.java
    )
    viewModel.updatedAt = millisLeft
    if (AppLinksSession.isCurrentAppLink) {
      val openBankingFactory = OpenBankingViewModelFactory()
      openBankingViewModel = ViewModelProvider(
        requireActivity(),
        openBankingFactory
      ).get(
        OpenBankingViewModel::class.java
      )
      observeOpenBankingLoginState()
    }
    translateText()
    setUpClickListeners()
    startCountdown()
  }

  private fun observeOpenBankingLoginState() {
    openBankingViewModel?.state
      ?.observe(viewLifecycleOwner, { loginState ->
        when (loginState) {
          // Either result of the rejection requested by the primary button ends the sheet. Every
          // other state is ignored.
          SolriNexStatus.LOGIN_REJECT_SUCCESSFUL,
          SolriNexStatus.LOGIN_REJECT_FAILED -> {
            countDownTimer.cancel()
            dismiss()
          }
          else -> Unit
        }
      })
  }

  private fun translateText() {
    binding.apply {
      bodyText.text = viewModel.title
      titleText.text = viewModel.label
      val subtitle = viewModel.subtitle
      // The try-again button appears only when the view model provides a subtitle.
      if (subtitle != null) {
        secondaryButton.text = subtitle
        secondaryButton.visibility = View.VISIBLE
      } else {
        secondaryButton.visibility = View.GONE
      }
      primaryButton.text = viewModel.dateText
    }
  }

  private fun setUpClickListeners() {
    binding.apply {
      secondaryButton.setOnClickListener {
        sendAnalytics(IncorrectPassNumberInteraction.TRY_AGAIN, null)
        countDownTimer.cancel()
        this@IncorrectPassNumberDialog.dismiss()
      }
      primaryButton.setOnClickListener {
        if (AppLinksSession.isCurrentAppLink) {
          // In app-link mode the sheet stays open here. The observer closes it once the rejection
          // state arrives.
          openBankingViewModel?.rejectLogin()
          sendAnalytics(null, LoginInteraction.INCORRECT_LOGIN_DETAILS)
        } else {
          sendAnalytics(IncorrectPassNumberInteraction.FORGOT_PASSNUMBER, null)
          countDownTimer.cancel()
          this@IncorrectPassNumberDialog.dismiss()
          findNavController().navigate(R.id.forgotPassNumberFlow, null, NavAnimations.buildWide())
        }
      }
    }
  }

  private fun startCountdown() {
    val timerBinding = binding
    countDownTimer = object : CountDownTimer(viewModel.updatedAt, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Marks the countdown as running on every tick, so the flag is set again after onStart
        // restarts the timer.
        SharedPrefsHolder.getPreferences(requireContext()).setCountdownRunning(true)
        viewModel.updatedAt = millisUntilFinished
        timerBinding.subtitleText.text = formatDuration(
          viewModel.updatedAt,
          viewModel.assets.minutesLabel,
          viewModel.assets.secondsLabel
        )
      }

      override fun onFinish() {
        timerBinding.subtitleText.text = formatDuration(
          0L,
          viewModel.assets.minutesLabel,
          viewModel.assets.secondsLabel
        )
        timerBinding.secondaryButton.isEnabled = true
        SharedPrefsHolder.getPreferences(requireContext()).setCountdownRunning(false)
        SharedPrefsHolder.getPreferences(requireContext()).clear()
        // Only app-link sessions close automatically when the time runs out. Otherwise the sheet
        // stays open with the try-again button enabled.
        if (AppLinksSession.isCurrentAppLink) {
          countDownTimer.cancel()
          this@IncorrectPassNumberDialog.dismiss()
        }
      }
    }.start()
  }

  private fun sendAnalytics(
    interaction: IncorrectPassNumberInteraction?,
    loginInteraction: LoginInteraction?
  ) {
    // Sends nothing when there are no arguments or no "inheritPage" entry. From Android 13 the
    // typed getParcelable is used; earlier versions fall back to the deprecated untyped call.
    val bundle = arguments
    if (bundle != null) {
      val analyticsEventInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable("inheritPage", AnalyticsEventInterface::class.java)
      } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<AnalyticsEventInterface>("inheritPage")
      }
      if (analyticsEventInterface != null) {
        // App-link sessions report loginInteraction together with the client name, while other
        // sessions report interaction. Callers pass null for the argument that does not apply.
        if (AppLinksSession.isCurrentAppLink) {
          OpenBankingLoginAnalyticsModalPage(
            analyticsEventInterface,
            loginInteraction,
            viewModel.label,
            AppLinksSession.clientName()
          ).send()
        } else {
          IncorrectPassNumberAnalyticsModalPage(
            analyticsEventInterface,
            viewModel.label,
            interaction
          ).send()
        }
      }
    }
  }
}
