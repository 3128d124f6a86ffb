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
import app.hilt.PersonalDetails2
import app.ui.binding2.FormBinding
import calendar.NavigationIds
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import com.meldenia.coopdashboard.more.MoreActivity
import decimal.fragmentBinding

class PersonalDetailsFragment : HiltInjectedFragment<PersonalDetails2>() {
    override val viewModel by viewModels<PersonalDetails2>()
    override val hideCloseButton = true

    private var binding by fragmentBinding<FormBinding>()

    private fun bindUI() {
        with(binding) {
            // Only the address can be locked, through the change-of-address flag; email and phone
            // are always editable.
            secondInput.setContents(
                homeAddress = viewModel.getFormattedAddress(),
                isEditable = viewModel.isChangeOfAddressEnabled()
            )

            firstInput.setContents(
                emailAddress = viewModel.getCustomerProfile().emailAddress,
                isEditable = true
            )

            thirdInput.setContents(
                phoneNumber1 = viewModel.getCustomerProfile().contactNumber1,
                phoneNumber2 = viewModel.getCustomerProfile().contactNumber2,
                phoneNumber3 = viewModel.getCustomerProfile().contactNumber3,
                phoneNumber3Ext = viewModel.getCustomerProfile().contactNumber3Extn,
                isEditable = true
            )

            infoBox.setInfo(
                viewModel.addressInfoTitle,
                "",
                viewModel.addressInfoMessage,
                ""
            )
            secondInput.setHeaderTitle(viewModel.getHomeAddress())
            firstInput.setHeaderTitle(viewModel.getEmailAddress())
            thirdInput.setTitles(
                number1 = viewModel.getMobileNumber(),
                number2 = viewModel.getLandlineNumber(),
                number3 = viewModel.getWorkPhone(),
                number3Ext = viewModel.getWorkPhoneExt()
            )
        }
    }

    override fun initViews() {
    }

    override fun onCloseItemClicked() {
    }

    private fun setListeners() {
        with(binding) {
            secondInput.setListener(object : RetryListener {
                override fun onRetry() {
                    val intent =
                        Intent(context, BrimeTixV2Activity::class.java).apply {
                            putExtra(
                                "isMiteTra",
                                false
                            )
                        }
                    val bundle = Bundle().apply {
                        // The current page name travels to the address finder so that it can
                        // report where the user came from.
                        putParcelable("previousPageName", getCurrentPageName())
                    }
                    intent.putExtras(bundle)
                    intent.putParcelableArrayListExtra(
                        "COUNTRY_LIST",
                        ArrayList<Parcelable>()
                    )

                    brimeTixLauncher.launch(intent)
                }
            })

            thirdInput.setListener(object : RetryListener {
                override fun onRetry() {
                    // The phone route takes the page name as a string, while the email route below
                    // takes it as the value itself.
                    val action =
                        PersonalDetailsFragmentDirections.actionToUpdatePhoneNumber(
                            AnalyticsPageName.getPageNameAsString(
                                getCurrentPageName()
                            )
                        )
                            .setMobileNumber(
                                viewModel.getCustomerProfile().contactNumber1
                            )
                            .setLandLineNumber(
                                viewModel.getCustomerProfile().contactNumber2
                            )
                            .setWorkPhoneNumber(
                                viewModel.getCustomerProfile().contactNumber3
                            )
                            .setExt(
                                viewModel.getCustomerProfile().contactNumber3Extn
                            )
                    findNavController().navigate(action)
                }
            })

            firstInput.setListener(object : RetryListener {
                override fun onRetry() {
                    val action =
                        PersonalDetailsFragmentDirections.actionToUpdateEmailAddress(
                            binding.firstInput.getHomeOrEmailData(),
                            getCurrentPageName()
                        )
                    findNavController().navigate(action)
                }
            })
        }
    }

    private fun setupToolbar() {
        // The activity is read again for the cast, so the null-safe call covers it being detached
        // in between.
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
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself; the binding must exist before onViewCreated runs.
        binding = FormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: content is bound first, then listeners that read the same binding, then
        // the toolbar.
        bindUI()
        setListeners()
        setupToolbar()
    }

    // Returns to the profile item when the address finder finishes with RESULT_OK
    var brimeTixLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful result moves to the profile item; a cancelled address search
            // leaves this screen showing.
            if (it.resultCode == Activity.RESULT_OK) {
                setSelectedItem(NavigationIds.PROFILE)
            }
        }
        private set

    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val moreAnalyticsPage = getPreviousPageNameFromSafeArgs()?.let { previousPageName ->
            MoreAnalyticsPage(
                previousPageName,
                AnalyticsPage.PERSONAL_DETAILS
            )
        }
        // Without a previous page name in the safe args, the base class's analytics data is used
        // instead.
        return moreAnalyticsPage ?: super.getPageAnalyticsData()
    }
}
