/*
 * Shows a product help screen built from a Help object passed in the launching intent under
 * "HELP", or an empty Help() when none is present. A HelpViewModel made from that Help gives the
 * toolbar title directly, and gives the image name and help text as observed values. The icon
 * stays hidden until an image name arrives. Link analytics are sent only when an inherited page is
 * found, and each destroy turns online payments off in the shared restriction state.
 */
package com.meldenia.main.features.products.product_help

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcore.analytics_playbook.products.UrlsLinkAnalyticsModalPage
import com.meldenia.cooprest.models.response.Help
import com.meldenia.main.R
import com.meldenia.main.databinding.ProductHelpActivityBinding
import decimal.activityBinding
import producthelp.HelpViewModel
import producthelp.HelpViewModelFactory

class ProductHelpActivity : CloseableActivity() {

    /**
     * Lazy, so the intent is read on first access; API 33 and later use the typed overload.
     */
    val help: Help by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("HELP", Help::class.java)
        else
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Help>("HELP")) ?: Help()
    }
    /**
     * The factory reads help, so the first access to viewModel also reads the intent.
     */
    val viewModel: HelpViewModel by lazy { ViewModelProvider(this, HelpViewModelFactory(help)).get(HelpViewModel::class.java) }

    private var binding by activityBinding<ProductHelpActivityBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = ProductHelpActivityBinding.inflate(layoutInflater)
        // The binding must be assigned before with(binding) below reads it.
        binding = inflated
        setWindowInsets(inflated.root)
        setContentView(inflated.root)

        overridePendingTransition(R.anim.activity_enter_up, R.anim.activity_exit_up)

        with(binding) {
            setSupportActionBar(toolbar)
            // Hide the ActionBar title text
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbar.title = viewModel.title
            // Accessibility description for the toolbar
            toolbar.contentDescription = viewModel.title

            iconImage.visibility = View.GONE

            viewModel.imageName().observe(this@ProductHelpActivity) { imgName ->
                iconImage.visibility = View.VISIBLE

                // getIdentifier returns 0 when no drawable has this name.
                iconImage.setImageResource(resources.getIdentifier(imgName, "drawable", packageName))
            }

            viewModel.helpText().observe(this@ProductHelpActivity) { text ->
                labelText.text = text
            }
        }

        // Send link analytics when an inherited page is available
        getInheritPageFromIntent()?.let { inherited ->
            UrlsLinkAnalyticsModalPage(
                inherited,
                help.linkText
            ).send()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs when the activity is recreated after a configuration change.
        PaymentsRestrictionState.setOnlinePayments(false)
    }

    companion object
}
