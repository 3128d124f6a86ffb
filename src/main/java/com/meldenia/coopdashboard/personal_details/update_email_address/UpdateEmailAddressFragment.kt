package com.meldenia.coopdashboard.personal_details.update_email_address

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding2.FormWithInfoBinding
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.MoreAnalyticsPage
import decimal.fragmentBinding
import personaldetails.updateemailaddress.UpdateEmailAddressFragmentArgs
import personaldetails.updateemailaddress.UpdateEmailAddressViewModel
import personaldetails.updateemailaddress.UpdateEmailAddressViewModelFactory

/**
 * Changes the customer's email address. A save is checked with the bank first; the change is then
 * approved with the passnumber and sent again to be applied, after which the "details updated"
 * screen follows.
 */
class UpdateEmailAddressFragment : CoopBaseFragment<UpdateEmailAddressViewModel>() {

    override lateinit var viewModel: UpdateEmailAddressViewModel
    private lateinit var stepUp: AuthViewModel
    private var binding by fragmentBinding<FormWithInfoBinding>()
    private var approved = false

    override fun initViews() {
        viewModel = ViewModelProvider(this, UpdateEmailAddressViewModelFactory(requireContext()))[UpdateEmailAddressViewModel::class.java]
        stepUp = ViewModelProvider(this, AuthComponentFactory.INSTANCE.newComponent())[AuthViewModel::class.java]
    }

    override fun onCloseItemClicked() {}

    override fun getPageAnalyticsData(): AnalyticsEventInterface? =
        previousPageNameFromSafeArgs?.let { MoreAnalyticsPage(it, AnalyticsPage.UPDATE_EMAIL_ADDRESS) } ?: super.getPageAnalyticsData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormWithInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.toolbarTitle
        with(binding) {
            listOf(secondOutline, thirdOutline, fourthOutline, infoBox).forEach { it.isVisible = false }
            errorBox.isVisible = false
            firstOutline.setHint(viewModel.emailLabel)
            firstOutline.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            arguments?.let { firstOutline.textInputEditText.setText(UpdateEmailAddressFragmentArgs.fromBundle(it).emailAddress) }
            actionButton.text = viewModel.saveButtonText
            actionButton.setOnClickListener { save() }
        }
        viewModel.updateResultLiveData.observe(viewLifecycleOwner) { result ->
            if (approved) {
                findNavController().navigate(
                    UpdateEmailAddressFragmentDirections.actionToDetailsUpdatedSuccessFragment("Email", getCurrentPageName())
                )
            } else {
                viewModel.serviceReference = result.data?.serviceIdentifierResponseData?.tfld.orEmpty()
                stepUp.enteredCode = viewModel.serviceReference
                stepUp.enteredPassword = "IN002"
                startActivityForResult(Intent(context, AuthenticateActivity::class.java), STEP_UP)
            }
        }
    }

    private fun save() {
        viewModel.emailAddress = binding.firstOutline.textInputEditText.text.toString().trim()
        val errors = viewModel.validateEmailAddress()
        binding.errorBox.isVisible = errors.isNotEmpty()
        binding.firstOutline.textInputLayout.error = errors.firstOrNull()
        if (errors.isNotEmpty()) {
            binding.errorBox.showBox(viewModel.errorBoxHeaderText, errors)
            return
        }
        approved = false
        viewModel.updateCustomer(viewModel.buildUpdateCustomerRequest(false))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != STEP_UP || data == null) return
        val auth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("auth_response", AuthResults::class.java)
        } else {
            @Suppress("DEPRECATION") data.getParcelableExtra("auth_response")
        }
        when (auth?.response) {
            AuthStatus.AuthSuccess -> {
                approved = true
                viewModel.updateCustomer(viewModel.buildUpdateCustomerRequest(true))
            }
            AuthStatus.AuthFailed -> (activity as? BottomNavActivity)?.showLogoutError(requireContext())
            else -> {}
        }
    }

    private companion object {
        const val STEP_UP = 292
    }
}
