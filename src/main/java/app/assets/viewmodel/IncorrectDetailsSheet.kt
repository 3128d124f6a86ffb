/*
 * Shows a bottom sheet after details are rejected and counts down a lockout whose length comes
 * from the arguments under "millisLeft". onViewCreated gets an IncorrectDetailsViewModel through
 * IncorrectDetailsViewModelFactory and copies the time into it. It then fills the labels and
 * button listeners and starts a one-second CountDownTimer that rewrites the subtitle on each tick.
 * The view model supplies every label and the forgot-details link, which the primary button offers
 * in a yes/no dialog. The timer is cancelled when try-again dismisses the sheet and again in
 * onDestroy.
 */
package app.assets.viewmodel

import app.format.DateFormatter2
import app.format.DateFormatter2.DateFormatHelpers.formatDuration
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.format.DateFormatter
import app.fragment.handleBackPress
import com.meldenia.coopauthentication.databinding.LayoutIncorrectDetailsModalFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import decimal.fragmentBinding
import ui2.DialogFactory

class IncorrectDetailsSheet : BottomSheetDialogFragment(), DialogFactory, DateFormatter, DateFormatter2 {

  private var binding: LayoutIncorrectDetailsModalFragmentBinding by fragmentBinding()
  /**
   * Lockout length in milliseconds from the arguments. It stays 0 when there are no arguments, and
   * then the timer calls onFinish as soon as it starts.
   */
  private var millisLeft = 0L
  /**
   * Assigned only in startCountdown. onDestroy and the try-again listener cancel it, so both
   * depend on onViewCreated having run first.
   */
  private lateinit var countDownTimer: CountDownTimer

  lateinit var viewModel: IncorrectDetailsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    millisLeft = arguments?.getLong("millisLeft") ?: 0L
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LayoutIncorrectDetailsModalFragmentBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    handleBackPress(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = IncorrectDetailsViewModelFactory(requireContext())
    viewModel = ViewModelProvider(this, factory).get(
      IncorrectDetailsViewModel::class.java
    )
    // Overwrites any value the view model kept, so every new view counts from the argument value
    // rather than from the last tick.
    viewModel.timeLeftMillis = millisLeft
    translateText()
    setUpClickListeners()
    startCountdown()
  }

  override fun onDestroy() {
    super.onDestroy()
    countDownTimer.cancel()
  }

  private fun translateText() {
    binding.apply {
      bodyText.text = viewModel.incorrectDetailsTitle
      titleText.text = viewModel.getMessage()
      secondaryButton.text = viewModel.tryAgainText
      primaryButton.text = viewModel.forgotDetailsText
    }
  }

  private fun setUpClickListeners() {
    binding.apply {
      secondaryButton.setOnClickListener {
        countDownTimer.cancel()
        this@IncorrectDetailsSheet.dismiss()
      }
      primaryButton.setOnClickListener {
        showLinkDialog(viewModel.forgotUsernameUrl)
      }
    }
  }

  private fun startCountdown() {
    val timerBinding = binding
    // Counts down from the view model's time in one-second steps. With 90000 ms, the subtitle is
    // redrawn about once a second until onFinish shows a zero duration.
    countDownTimer = object : CountDownTimer(viewModel.timeLeftMillis, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        viewModel.timeLeftMillis = millisUntilFinished
        timerBinding.subtitleText.text =
          formatDuration(viewModel.timeLeftMillis, viewModel.minutesLabel, viewModel.secondsLabel)
      }

      override fun onFinish() {
        timerBinding.subtitleText.text =
          formatDuration(0L, viewModel.minutesLabel, viewModel.secondsLabel)
        timerBinding.secondaryButton.isEnabled = true
      }
    }.start()
  }

  private fun showLinkDialog(linkActionUrl: String?) {
    createDialogYesNo(
      context = requireContext(),
      title = viewModel.savingsAlertTitle,
      message = viewModel.savingsAlertSubtitle,
      positiveText = viewModel.cancelText,
      negativeText = viewModel.continueText,
      commands = LinkActionCallback(linkActionUrl)
    ).show()
  }

  /**
   * Yes/no callback for the link dialog. The positive click opens linkActionUrl through an
   * ACTION_VIEW intent, and the negative click does nothing.
   */
  inner class LinkActionCallback(private val linkActionUrl: String?) : DialogFactory.DialogCommands {
    override fun onPositiveClick() {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = Uri.parse(linkActionUrl)
      startActivity(intent)
    }

    override fun onNegativeClick() = Unit
  }
}
