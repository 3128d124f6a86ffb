/*
 * Shows a scrolling screen telling the customer that a mobile number is needed, with all wording
 * read from the fragment-scoped MobileNumberStrings view model. onCreateView inflates the binding,
 * then onViewCreated writes the texts before attaching the two click handlers, so the views exist
 * before either step uses them. The button opens the dialer with the view model's advice number,
 * and the highlighted title text starts the call charges flow for the hosting activity. onResume
 * sets the toolbar title each time the screen comes back to the foreground.
 */
package com.meldenia.coopauthentication.registration.mobile_number_required

import app.fragment.handleBackPress
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.auth.binding.ScrollTextBinding
import app.cydavo.CydaVoLauncher
import app.common.ResourceHelper
import app.common.highlight
import app.fragments.inject.InjectedBaseFragment
import app.fragments.inject.MobileNumberStrings
import app.resources2.AccountReviewConstants
import decimal.fragmentBinding
import decimal.findActivity

/**
 * Tells the customer that a mobile number is required and lets them call or look up call charges.
 */
class MobileNumberRequiredFragment : InjectedBaseFragment<MobileNumberStrings>() {

    private var binding: ScrollTextBinding by fragmentBinding()

    /**
     * The viewModels delegate creates this on first access and keeps it for as long as this
     * fragment's view model store lives.
     */
    override val viewModel: MobileNumberStrings by viewModels<MobileNumberStrings>()
    override val hideCloseButton: Boolean
        get() = true

    override fun initViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ScrollTextBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        showToolBarTitle(true, viewModel.title, false)
        handleBackPress(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        translateText()

        setupClickListeners()

    }


    private fun setupClickListeners() {

        with(binding) {

            button.setOnClickListener { dialPhoneNumber(it) }

            titleText.setOnClickListener { showCydaVoDialog(it) }

        }

    }

    /**
     * Also writes the title straight onto the support action bar, which needs the hosting activity
     * to be an AppCompatActivity; onResume sets the same title again through showToolBarTitle.
     */
    private fun translateText() {
        // set the title
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.title

        with(binding) {

            thirdText.text = viewModel.subheadingText

            firstText.text = viewModel.descriptionText

            secondText.text = viewModel.linesOpenText

            button.text = viewModel.callUsPhrase

            // The text must be set before highlight runs, because the highlight call reads it back
            // from titleText and colours it with the theme's link colour.
            titleText.text = viewModel.cydaVoText

            // retrieve theme color and highlight/apply it to call charges link
            titleText.highlight(
                titleText.text.toString(),
                ResourceHelper.getThemeValue(requireContext(), AccountReviewConstants.linkHighlightColor)
            )

        }
    }

    /**
     * Opens the phone dialer with the number from the view model, whitespace removed
     */
    private fun dialPhoneNumber(view: View) {
        val phoneNumberIntent = Intent()
        val phoneNumber = viewModel.advicePhoneText
        // ACTION_DIAL only fills in the dialer, so the customer still places the call and no call
        // permission is needed; for example, an advice number of "01 23" becomes the URI tel:0123.
        phoneNumberIntent.action = Intent.ACTION_DIAL
        phoneNumberIntent.data =
            Uri.parse("tel:$phoneNumber".replace(Regex("\\s"), ""))
        startActivity(phoneNumberIntent)
    }

    /**
     * Launches call charges for the hosting activity
     */
    private fun showCydaVoDialog(view: View) {
        // If no activity can be found from the context, the click does nothing.
        context.findActivity()?.let { activity ->
            CydaVoLauncher(activity).launchCydaVo()
        }
    }


    companion object {}
}
