package com.meldenia.cooppayments.payments_hub.payment_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.format.DateFormatter
import app.payment.confirmation.PaymentConfirmationViewModel
import app.payment.confirmation.PaymentConfirmationViewModelFactory
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooppayments.databinding.FragmentPaymentSentBinding
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity

/**
 * The end of a transfer between the customer's own accounts: what was sent, from and to which
 * account, and a button back to the accounts. The balances are read again on arrival, so the
 * accounts show the money moved.
 */
class PaymentConfirmationFragment : CoopBaseFragment<PaymentConfirmationViewModel>(), DateFormatter {

    override lateinit var viewModel: PaymentConfirmationViewModel
    private lateinit var binding: FragmentPaymentSentBinding

    override fun initViews() {
        viewModel = ViewModelProvider(this, PaymentConfirmationViewModelFactory(requireContext()))[PaymentConfirmationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.title
        val payment = (activity as QuaveTroActivity).paymentViewModel
        val request = payment.createPaymentRequest
        with(binding) {
            titleText.text = viewModel.paymentRequestSentLabel
            fromDetails.setHeaderTitle(viewModel.fromHeaderText)
            toDetails.setHeaderTitle(viewModel.toHeaderText)
            amountDetails.setHeaderTitle(viewModel.amountHeaderText)
            paymentDateDetails.setHeaderTitle(viewModel.futureDatedPaymentDateLabel)
            fromDetails.bindDetails(payment.account?.name, "", payment.account?.sortCode, payment.account?.accountNumber, "", null, false)
            toDetails.bindDetails(payment.fromAccount?.name, "", payment.fromAccount?.sortCode, payment.fromAccount?.accountNumber, "", null, false)
            amountDetails.bindDetails("", request?.payAmount ?: payment.payeeReference, "", "", "", null, false)
            referenceDetails.visibility = View.GONE
            if (viewModel.transferFutureDatedEnabled && !request?.effectDate.isNullOrEmpty()) {
                paymentDateDetails.bindDetails(getDisplayDateForPaymentJourney(request?.effectDate, requireContext()), "", "", "", "", null, false)
            } else {
                paymentDateDetails.visibility = View.GONE
            }
            button.text = viewModel.returnToAccountsButtonTitle
            button.setOnClickListener { (activity as QuaveTroActivity).navigateToHome() }
        }
        // The accounts screens read the balances the bank returns now.
        viewModel.accounts.observe(viewLifecycleOwner) { LoginUserData.accountResponse = it }
        viewModel.loadAccountList()
    }
}
