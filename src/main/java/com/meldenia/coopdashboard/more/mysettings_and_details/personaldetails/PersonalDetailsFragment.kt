/*
 * Shows the user's personal details screen, filling an address row, an email row, a phone row and
 * an info box from the view model's profile and text values. onViewCreated fills the rows, then
 * attaches a listener to each row, then sets the toolbar title and hides the bottom bar. The
 * address row starts an address finder activity through brimeTixLauncher, and a RESULT_OK from it
 * selects the profile navigation item. The email and phone rows navigate inside the nav graph
 * instead, passing the current values and this screen's page name.
 */
package com.meldenia.coopdashboard.more.mysettings_and_details.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.common.listeners.RetryListener
import app.hilt.HiltInjectedFragment
import app.hilt.PersonalDetailsViewModel
import app.ui.binding2.FormBinding
import calendar.NavigationIds
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.more.MoreActivity
import decimal.fragmentBinding

class PersonalDetailsFragment : HiltInjectedFragment<PersonalDetailsViewModel>() {
    override val viewModel by viewModels<PersonalDetailsViewModel>()
    override val hideCloseButton = true

    /**
     * Assigned in onCreateView; bindUI and setListeners read it, so they are called only from
     * onViewCreated, after inflation.
     */
    private var binding by fragmentBinding<FormBinding>()

    private fun bindUI() {
        with(binding) {
            // The address button is shown only when the view model reports change of address as
            // enabled, while the email and phone buttons are always shown.
            secondInput.setContents(
                text1 = viewModel.getFormattedAddress(),
                showButton = viewModel.isChangeOfAddressEnabled()
            )

            firstInput.setContents(
                text2 = viewModel.profile.emailAddress,
                showButton = true
            )

            thirdInput.setContents(
                text3 = viewModel.profile.contactNumber1,
                text5 = viewModel.profile.contactNumber2,
                text6 = viewModel.profile.contactNumber3,
                text7 = viewModel.profile.contactNumber3Extn,
                showButton = true
            )

            // The title and message go in the first and third positions, with empty strings in the
            // second and fourth.
            infoBox.setBoldAndNormalTexts(
                viewModel.getAddressInfoTitle(),
                "",
                viewModel.getAddressInfoMessage(),
                ""
            )
            secondInput.setHeaderTitle(viewModel.homeAddress)
            firstInput.setHeaderTitle(viewModel.emailAddress)
            thirdInput.setTitles(
                titleText1 = viewModel.mobileNumber,
                titleText2 = viewModel.landlineNumber,
                titleText3 = viewModel.workPhone,
                titleText4 = viewModel.workPhoneExt
            )
        }
    }

    override fun initViews() {
    }

    override fun onCloseItemClicked() {
    }

    private fun setListeners() {
        with(binding) {
            // This row's onRetry callback opens the address finder rather than retrying a request.
            secondInput.listener = (object : RetryListener {
                override fun onRetry() {
                    val intent =
                        Intent(context, BrimeTixV2Activity::class.java).apply {
                            putExtra(
                                "isMiteTra",
                                false
                            )
                        }
                    // The current page name is sent as a Parcelable under previousPageName through
                    // a Bundle merged into the intent extras, and an empty list is sent under
                    // COUNTRY_LIST.
                    val bundle = Bundle().apply {
                        putParcelable("previousPageName", getCurrentPageName())
                    }
                    intent.putExtras(bundle)
                    intent.putParcelableArrayListExtra(
                        "COUNTRY_LIST",
                        ArrayList<Parcelable>()
                    )

                    // Starting through the registered launcher routes the finder's result to the
                    // callback on brimeTixLauncher.
                    brimeTixLauncher.launch(intent)
                }
            })

            thirdInput.listener = (object : RetryListener {
                override fun onRetry() {
                    // The phone screen receives the page name converted to a string, plus the four
                    // current profile contact values to prefill it.
                    val action =
                        PersonalDetailsFragmentDirections.actionToUpdatePhoneNumber(
                            AnalyticsPageName.getPageNameAsString(
                                getCurrentPageName()
                            )
                        )
                            .setMobileNumber(
                                viewModel.profile.contactNumber1
                            )
                            .setLandLineNumber(
                                viewModel.profile.contactNumber2
                            )
                            .setWorkPhoneNumber(
                                viewModel.profile.contactNumber3
                            )
                            .setExt(
                                viewModel.profile.contactNumber3Extn
                            )
                    findNavController().navigate(action)
                }
            })

            firstInput.listener = (object : RetryListener {
                override fun onRetry() {
                    // The email screen gets the value currently held by the email row, not the
                    // profile field, and the page name as a Parcelable.
                    val action =
                        PersonalDetailsFragmentDirections.actionToUpdateEmailAddress(
                            binding.firstInput.homeOrEmailData,
                            getCurrentPageName()
                        )
                    findNavController().navigate(action)
                }
            })
        }
    }

    private fun setupToolbar() {
        // The title is set only when the host is MoreActivity, but the bottom bar is hidden for
        // any host.
        when (activity) {
            is MoreActivity -> (activity as MoreActivity?)?.run {
                supportActionBar?.title = viewModel.toolbarTitle
            }
        }
        setBottomBarVisibility(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows are filled before listeners are attached, and both calls depend on binding
        // having been set in onCreateView.
        bindUI()
        setListeners()
        setupToolbar()
    }

    // Returns to the profile item when the address finder finishes with RESULT_OK
    var brimeTixLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancel, leaves the selected navigation item
            // unchanged.
            if (it.resultCode == Activity.RESULT_OK) {
                setSelectedItem(NavigationIds.PROFILE)
            }
        }
        private set

    /**
     * With a previous page name from safe args, this returns a MoreAnalyticsPage that pairs that
     * name with PERSONAL_DETAILS. With no such name, the let block is skipped and the superclass
     * data is returned.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val moreAnalyticsPage = previousPageNameFromSafeArgs?.let { previousPageName ->
            MoreAnalyticsPage(
                previousPageName,
                AnalyticsPage.PERSONAL_DETAILS
            )
        }
        return moreAnalyticsPage ?: super.getPageAnalyticsData()
    }
}
