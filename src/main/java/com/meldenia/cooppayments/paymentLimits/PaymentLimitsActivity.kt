/*
 * Shows the payment limits screen. The activity fills the toolbar title, the explanatory text, the
 * link button and the bullet list with strings from PaymentLimitsViewModel. Tapping the button
 * opens a web view using the view model's title and URL. createIntent gives callers an explicit
 * intent that starts this activity.
 */
package com.meldenia.cooppayments.paymentLimits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding3.BulletPointsBinding
import webview.WebViewLauncher

class PaymentLimitsActivity : BasePaymentLimitsActivity() {

    /**
     * Scoped to this activity, so the same instance survives configuration changes. It is first
     * created when bindContent reads it.
     */
    private val viewModel by viewModels<PaymentLimitsViewModel>()
    private lateinit var binding: BulletPointsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BulletPointsBinding.inflate(layoutInflater)
        val root = binding.root

        setWindowInsets(root)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        bindContent()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener {
            openReadMoreDialog(this, it)
        }
    }

    private fun bindContent() {
        supportActionBar?.title = viewModel.titleText
        binding.titleText.setText(viewModel.getFraudAwarenessText())
        binding.actionButton.setText(viewModel.getReadAboutLinkText())
        // The bullet list is built from the current daily limits, which are read each time the
        // content is bound.
        binding.bulletPoints.setupBulletPoints(viewModel.getLimitBulletPoints())
    }

    companion object Launcher {
        /**
         * This lives in the companion but takes the activity as a parameter, so it can read the
         * private viewModel for the launcher's title and URL.
         */
        private fun openReadMoreDialog(context: PaymentLimitsActivity, it: View) {
            WebViewLauncher(
                context = context,
                title = context.viewModel.titleText,
                url = context.viewModel.getWebViewUrl()
            ).launch()
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, PaymentLimitsActivity::class.java)
        }
    }
}
