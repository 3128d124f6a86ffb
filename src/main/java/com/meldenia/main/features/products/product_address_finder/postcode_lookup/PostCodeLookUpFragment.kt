/*
 * Lets the user type a postcode, runs the lookup through PostCodeLookUpViewModel, lists the
 * matching addresses and hands the chosen one, or null on close, to the hosting BrimeTixActivity.
 * onCreateView inflates the binding, and onViewCreated then builds the adapter, configures the
 * input field, attaches the LiveData observers, wires the listeners and sets content descriptions.
 * The view model keeps the entered postcode, so onResume can put it back in the field. Picking a
 * list item splits its comma-separated text into an Address.
 */
package com.meldenia.main.features.products.product_address_finder.postcode_lookup

import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import decimal.fragmentBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.LimitedCountryList
import com.meldenia.cooprest.models.response.PostCodeLookUp
import com.meldenia.main.databinding.BrimeTixPostcodeLookUpFragmentBinding
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity
import app.common.TextBinder
import app.common.TextHighlighter
import app.common.UiHelper
import app.ui.extensions.setVisible
import app.format.KeyboardController
import app.common.listeners.ValidatedInputView
import app.postcode.PostCodeListAdapter
import app.postcode.PostCodeLookupListener
import postcode.ManualAddressCallback
import postcode.PostcodeLookupViewModelFactory
import app.resources2.AppColors

class PostCodeLookUpFragment : CoopBaseFragment<PostCodeLookUpViewModel>(), KeyboardController {

    companion object {
        /**
         * Enforced by the LengthFilter in translateText, so typed characters past eight are
         * dropped rather than flagged as an error.
         */
        private const val POSTCODE_MAX_LENGTH = 8
    }

    /**
     * Read once, on first use, from the fragment arguments; missing arguments or a missing key
     * give an empty list, which is still passed on to the manual address screen.
     */
    private val countryList: List<LimitedCountryList> by lazy {
        arguments?.getParcelableArrayList<LimitedCountryList>("COUNTRY_LIST")?.toList()
            ?: emptyList()
    }

    /**
     * Null only when the fragment has no arguments at all; if the key alone is missing, getBoolean
     * returns false.
     */
    private val miteTra: Boolean? by lazy {
        arguments?.getBoolean("isMiteTra", false)
    }

    /**
     * Nothing here reassigns it, so hideCloseButton reports false.
     */
    private var closeButtonHidden: Boolean = false
    override val hideCloseButton: Boolean
        get() = closeButtonHidden
    override lateinit var viewModel: PostCodeLookUpViewModel

    private lateinit var adapter: PostCodeListAdapter

    /**
     * Set in onCreateView; every method below that reads binding depends on that having happened.
     */
    private var binding: BrimeTixPostcodeLookUpFragmentBinding by fragmentBinding()

    /**
     * viewModel is lateinit, so any read of it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this, PostcodeLookupViewModelFactory(requireContext()))[PostCodeLookUpViewModel::class.java]
    }

    private fun setupAdapter() {
        adapter = PostCodeListAdapter(
            requireContext(),
            object : PostCodeLookupListener {
                override fun onPostCodeFound(view: View, postCodeLookUp: PostCodeLookUp) {
                    // Item text is "line1, [line2, [line3, ...]] line4, postcode"
                    var selectedAddress = Address()
                    // Example: "10 High St, Flat 2, Town, AB1 2CD" splits into 4 parts, giving
                    // line1 "10 High St", line4 "Town", postCode "AB12CD" and line2 "Flat 2". With
                    // 6 parts, line2 and line3 come from parts 1 and 2, and part 3 is dropped.
                    // With fewer than 3 parts, an empty Address is still returned.
                    val addressArray = postCodeLookUp.itemText.split(",")
                    val numItems = addressArray.size
                    if (numItems >= 3) {
                        selectedAddress.line1 = addressArray[0].trim()
                        selectedAddress.line4 = addressArray[numItems - 2].trim()
                        selectedAddress.postCode =
                            addressArray[numItems - 1].trim().replace("\\s".toRegex(), "")

                        when (numItems - 3) {
                            1 -> selectedAddress.line2 = addressArray[1].trim()
                            0 -> Unit
                            else -> {
                                selectedAddress.line2 = addressArray[1].trim()
                                selectedAddress.line3 = addressArray[2].trim()
                            }
                        }
                    }

                    (activity as BrimeTixActivity).returnAddress(selectedAddress)
                }

                override fun onPostCodeError(view: View) {
                    viewModel.cancelSearch()
                }
            },
        )
    }

    private fun bindUI() {
        // Local copy, so the observer lambdas capture this binding instance rather than reading
        // the delegate on each emission.
        val binding = binding
        viewModel.viewState.observe(
            viewLifecycleOwner,
            {
                setVisible(binding.noAddressFoundLayout, it.isNoAddressViewShown)
                setVisible(binding.postCodeRecyclerView, it.isPostCodeViewShown)
            },
        )
        viewModel.loading.observe(
            viewLifecycleOwner,
            {
                // Runs on every loading emission, whatever its value.
                hideKeyboard(this)
            },
        )
        viewModel.lookUpResults.observe(
            viewLifecycleOwner,
            {
                // The layout manager state is saved before the list is replaced and restored
                // afterwards; the restore uses !!, so it throws if no layout manager is set.
                val state: Parcelable? = binding.postCodeRecyclerView.layoutManager?.onSaveInstanceState()
                adapter.updatePostCodes(ArrayList(it))
                binding.postCodeRecyclerView.layoutManager!!.onRestoreInstanceState(state) // Return the scroll position to where it was.
            },
        )
        viewModel.postCodeInvalid.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    binding.search.setErrorText(viewModel.errorText)
                } else {
                    binding.search.setErrorText(null)
                }
            },
        )
        viewModel.resource.observe(
            viewLifecycleOwner,
            {
                // Emissions that arrive while the view is only STARTED are ignored rather than
                // held for later.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The inner it shadows the outer resource; only results.Items reaches the view
                    // model.
                    it.data?.results?.let {
                        viewModel.onResultsLoaded(it.Items)
                    }
                }
            },
        )
    }

    private fun setupListeners() {
        val binding = binding
        binding.search.listener = PostCodeTextListener(binding)
        binding.action.setOnClickListener {
            // The field text is trimmed and copied into the view model before the lookup, so the
            // button searches exactly what is shown.
            viewModel.postCode = binding.search.textInputEditText.text.toString().trim()
            binding.search.textInputEditText.clearFocus()
            viewModel.performPostCodeLookUp()
        }
        // The callback sends the user to the manual address screen, passing the previous page name
        // and the country list from the arguments.
        viewModel.attachSearchJob(
            object : ManualAddressCallback {
                override fun onManualAddressRequested() {
                    PostcodeLookUpDirections.toManualAddress(
                        previousPageNameFromSafeArgs,
                        countryList.toTypedArray(),
                    ).also { findNavController().navigate(it) }
                }
            },
        )
        // The Done key searches with whatever viewModel.postCode already holds from setText or the
        // button, since it does not copy the field text. Returning true consumes the action; any
        // other action falls through.
        binding.search.textInputEditText.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.performPostCodeLookUp()
                    return@OnEditorActionListener true
                }
                false
            },
        )
    }

    private fun setAccessibility() {
        binding.action.contentDescription = viewModel.searchLabel
        binding.subtitle.contentDescription = viewModel.noAddressText
        binding.addAddressTextView.contentDescription = viewModel.addManuallyText
    }

    /**
     * Translates the text in the XMl file.
     * Viewmodel manages the content descriptions and translations.
     */
    private fun translateText() {
        // Attaching the adapter here means setupAdapter must run first, because adapter is
        // lateinit.
        binding.postCodeRecyclerView.adapter = adapter
        binding.search.setHint(viewModel.postCodeHint)
        binding.search.setTitleText(viewModel.postCodeHint)
        binding.action.text = viewModel.searchLabel
        binding.search.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.search.textInputEditText.inputType =
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // Setting a DigitsKeyListener also resets the view's input type from the listener, so
        // setRawInputType below restores a capitalised postal-address text keyboard while keeping
        // the character restriction.
        binding.search.textInputEditText.keyListener =
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789 ")
        binding.search.textInputEditText.setRawInputType(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        // Lowercase letters pass the key listener, and AllCaps then converts them, so the stored
        // text is upper case.
        binding.search.textInputEditText.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    POSTCODE_MAX_LENGTH,
                ),
                InputFilter.AllCaps(),
            )
        binding.subtitle.text = viewModel.noAddressText
        binding.addAddressTextView.text = viewModel.addManuallyText
        // The whole add-manually text is highlighted as one word, and tapping it cancels any
        // running search.
        TextHighlighter.highlight(
            textView = binding.addAddressTextView,
            textToHighlight = binding.addAddressTextView.text.toString(),
            color = UiHelper.getColor(requireContext(), AppColors.highlightColor),
            binder = object : TextBinder {
                override fun bindText(textView: View, highlightedWord: String) {
                    viewModel.cancelSearch()
                }
            },
        )
    }

    override fun onResume() {
        // An empty postcode is skipped, so a first visit leaves the field as the layout defines
        // it.
        if (viewModel.postCode.isNotEmpty()) {
            binding.search.setText(viewModel.postCode)
        }

        (activity as BrimeTixActivity).supportActionBar?.title = viewModel.toolbarTitle

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapter must exist before translateText attaches it, and the binding
        // must exist before the observers and listeners use it.
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        translateText()
        bindUI()
        setupListeners()
        setAccessibility()
        showKeyboard(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BrimeTixPostcodeLookUpFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Without a previous page name, the base class analytics are used.
        val previousPageName = previousPageNameFromSafeArgs ?: return super.getPageAnalyticsData()

        // miteTra is null when there are no arguments, so only an explicit true selects the
        // online saver page.
        return if (miteTra == true) {
            ProductsCreditCardAnalyticsPages(
                AnalyticsPage.FIND_ADDRESS_ONLINE_SAVER,
                previousPageName,
            )
        } else {
            ProductsCreditCardAnalyticsPages(AnalyticsPage.FIND_ADDRESS, previousPageName)
        }
    }

    /**
     * Closing hands null to the activity instead of an address.
     */
    override fun onCloseItemClicked() {
        (activity as BrimeTixActivity).returnAddress(null)
    }

    /**
     * Listens to post code input text. Triggers validation from viewmodel.
     */
    private inner class PostCodeTextListener(private val binding: BrimeTixPostcodeLookUpFragmentBinding) :
        ValidatedInputView {
        /**
         * Left empty; errors are shown through showValidation and setText instead.
         */
        override fun showError(errorMessage: String) {
        }

        override fun showValidation(validationResult: ValidationResult) {
            when (validationResult.isValidationStatus) {
                true -> binding.search.setErrorText(null)
                false -> binding.search.setErrorText(viewModel.errorText)
            }
        }

        override fun showHint(hintMessage: String) {
        }

        override fun setText(newText: String, isValid: Boolean) {
            viewModel.postCode = newText.trim()
            // Example: "AB1" is only 3 characters, so the error shows without calling
            // validatePostCode. "SW1A 1AA" has 8, so validatePostCode decides.
            if (newText.trim().length >= 5 && viewModel.validatePostCode()) {
                binding.search.setErrorText(null)
            } else {
                binding.search.setErrorText(viewModel.errorText)
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
