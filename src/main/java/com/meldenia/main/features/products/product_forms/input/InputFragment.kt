/*
 * Shows one group of questions from a product application form and moves the user between groups
 * until a playback screen. onViewCreated builds the activity-scoped FormsViewModel from a bundled
 * JSON asset, starts loading static data and questions, and observes the result. Each result
 * builds a per-fragment ProductFormViewModel, fills the question list and installs an InputActions
 * navigator. The navigator saves answers and navigates, or starts the account and country pickers.
 * Their results return through onActivityResult, and onPause saves visible answers whenever the
 * screen is left outside edit mode.
 */
package com.meldenia.main.features.products.product_forms.input

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.accounts.factory.AccountField
import app.accounts.factory.AccountSelectionViewModelFactory
import app.accounts.factory.InputActions
import app.accounts.factory.InputFragmentArgs
import app.common.setOneShotClickListener
import app.form.items.QuestionsAdapter
import app.help.HelpDialog
import app.network2.BaseLocalDataSource
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.products.dialog.LeaveAppDialogContract
import app.format.KeyboardController
import ui2.AlertDialogHost
import repository.FormsRepository
import product.forms.FormsViewModel
import product.forms.FormsViewModelFactory
import decimal.fragmentBinding
import kotlinx.coroutines.launch
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.LimitedCountryList
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.QuestionsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.coopcomponents.account_picker_new.AccountsActivity
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.coopui.views.CoopButton
import com.meldenia.main.databinding.ProductFormInputFragmentBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import com.meldenia.main.features.products.product_address_finder.BrimeTixActivity

class InputFragment : BaseCoroutineFragment<FormsViewModel>(),
    LeaveAppDialogContract,
    AlertDialogHost,
    KeyboardController {

    companion object {

        /**
         * Held in the companion, so one value is shared by every InputFragment in the process and
         * outlives each instance; it changes only through setInternalBankAccount and is read when
         * the bank-details page reports analytics.
         */
        private var isInternalBankAccount = false

        fun setInternalBankAccount(isInternalBankAccount: Boolean) {
            this.isInternalBankAccount = isInternalBankAccount
        }
    }

    override var hideCloseButton: Boolean = false
    /**
     * Assigned in onCreateView and read by every bind step afterwards, so nothing may touch it
     * before the view exists.
     */
    private var binding: ProductFormInputFragmentBinding by fragmentBinding()
    /**
     * Taken from ProductsActivity in onViewCreated; it supplies the customer details and static
     * data that loadStaticData and showSummary need.
     */
    private lateinit var productsSharedViewModel: ProductsDateViewModel
    /**
     * Obtained with requireActivity() as owner, so groups, saved answers and loaded questions are
     * shared by every InputFragment the activity shows as the user moves from group to group.
     */
    override lateinit var viewModel: FormsViewModel
    /**
     * Stays null until loadStaticData finds customer details, which is why nearly every use goes
     * through a safe call.
     */
    private var productFormViewModel: ProductFormViewModel? = null

    /**
     * requireArguments() throws if the fragment was created without arguments, so this is only
     * read where safe args are expected.
     */
    private val product: Product by lazy {
        InputFragmentArgs.fromBundle(requireArguments()).product
    }

    /**
     * The asset stream is opened on first access, which happens in onViewCreated when the
     * repository is built.
     */
    private val questionsDataSource: BaseLocalDataSource<QuestionsResModel> by lazy {
        val name = "android_exported_form.json"
        BaseLocalDataSource(requireContext().assets.open(name), null, QuestionsResModel::class.java)
    }

    /**
     * An empty safe-args group id, like missing arguments, falls back to the view model's first
     * group. Being lazy, the value is fixed on first read, and that read must come after viewModel
     * is assigned in onViewCreated.
     */
    private val groupId: String? by lazy {
        arguments?.let {
            val safeArgsGroupId = InputFragmentArgs.fromBundle(it).groupId
            if (safeArgsGroupId.isEmpty()) viewModel.firstGroupId
            else safeArgsGroupId
        } ?: viewModel.firstGroupId
    }

    /**
     * Defaults to false without arguments; it reaches the form view model as showDetails.
     */
    private val editingMode: Boolean by lazy {
        arguments?.let {
            InputFragmentArgs.fromBundle(it).editAnswerMode
        } ?: false
    }

    /**
     * Empty when there are no arguments or no eligible accounts, so downstream code never sees
     * null.
     */
    private val accountModels: List<AccountModel> by lazy {
        (arguments?.let {
            InputFragmentArgs.fromBundle(it).eligibleAccounts
        }?.toList()) ?: emptyList()
    }

    /**
     * An event is built only when safe args carry a previous page name; inside apply, this is that
     * page, passed to every event. The raw groupId argument picks the page, not the lazy groupId
     * with its fallback. A groupId equal to AccountField.INCOME.styleId reports INCOME, an empty
     * one reports PREVIOUS_NAME, an unmatched one CREDIT_CARDS. Without a previous page the base
     * implementation answers.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
            val previousPage: AnalyticsPageName? = getPreviousPageNameFromSafeArgs()
            previousPage?.apply {
                val args = arguments
                val groupName = args?.let { InputFragmentArgs.fromBundle(args).groupId }
                groupName.let { groupIdArg ->
                    if (groupIdArg != null && groupIdArg.isNotEmpty()) {
                        return when(groupIdArg){
                            AccountField.NAME.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.PREVIOUS_NAME, this)
                            }
                            AccountField.GENDER.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.GENDER, this)
                            }
                            AccountField.EMP_STATUS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.EMPLOYMENT_STATUS, this)
                            }
                            AccountField.RESIDENTIAL_STATUS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.RESIDENTIAL_STATUS, this)
                            }
                            AccountField.MARITAL_STATUS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.MARITAL_STATUS, this)
                            }
                            AccountField.NATIONALITY.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.NATIONALITY, this)
                            }
                            AccountField.INCOME.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.INCOME, this)
                            }
                            AccountField.HOUSEHOLD_INCOME.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.HOUSEHOLD_INCOME, this)
                            }
                            AccountField.HOUSEHOLD_BILLS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.REGULAR_MONTHLY_PAYMENTS, this)
                            }
                            AccountField.OUTGOINGS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.RISE_IN_OUTGOINGS, this)
                            }
                            AccountField.CREDIT_DEBIT_CARDS.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.EXISTING_CARDS, this)
                            }
                            // The reported page depends on whatever setInternalBankAccount last
                            // stored in the shared companion flag.
                            AccountField.BANK_DETAILS.styleId -> {
                                if(isInternalBankAccount == true){
                                    ProductsCreditCardAnalyticsPages(AnalyticsPage.MAIN_BANK_ACCOUNT_INTERNAL, this)
                                }else{
                                    ProductsCreditCardAnalyticsPages(AnalyticsPage.MAIN_BANK_ACCOUNT_EXTERNAL, this)
                                }
                            }

                            AccountField.CREDIT_LIMIT.styleId -> {
                                ProductsCreditCardAnalyticsPages(AnalyticsPage.CHECK_AND_CONFIRM, this)
                            }

                            else -> { ProductsCreditCardAnalyticsPages(AnalyticsPage.CREDIT_CARDS, this)}
                        }
                    } else {
                        return ProductsCreditCardAnalyticsPages(AnalyticsPage.PREVIOUS_NAME, this)
                    }
                }
            }
            return super.getPageAnalyticsData()
        }

    /**
     * Runs on every emission of staticAndQuestions. ViewModelProvider returns the instance already
     * stored for this fragment, so the factory arguments count only on first creation. Without
     * customer details, productFormViewModel stays null unless an earlier call created it, and
     * then none of the wiring below happens.
     */
    private fun loadStaticData(staticData: StaticDataResModel) {

        productsSharedViewModel.customerDetails?.let {
            val accountSelectionViewModelFactory =
                AccountSelectionViewModelFactory(
                    context = requireContext(),
                    showDetails = editingMode,
                    customerDetails = it,
                    eligibleAccounts = accountModels.toMutableList(),
                    staticData = staticData
                )

            productFormViewModel = ViewModelProvider(
                this,
                accountSelectionViewModelFactory
            ).get(ProductFormViewModel::class.java)

            // Must follow the assignment above, because bindAnswers dereferences
            // productFormViewModel with !!.
            bindAnswers()
        }

        productFormViewModel?.apply {
            // Shadows the fragment's activity property with a cast that fails if the host is not
            // an AppCompatActivity.
            val activity = (activity as AppCompatActivity)
            activity.supportActionBar?.title = title
            binding.footerButton.text = buttonText

            binding.footerButton.setOnClickListener {
                onDismissClicked()
            }

            // The form view model triggers every screen change through this navigator, so each
            // callback runs here with access to the lazy groupId and both view models.
            setNavigator(object : InputActions {

                override fun showHelp(context: Context, help: Help) {
                    // Acts as a gate on the shared restriction state: the first call sets the flag
                    // and shows the dialog, and while the flag stays true later calls show
                    // nothing.
                    if(!PaymentsRestrictionState.isOnlinePayments) {
                        PaymentsRestrictionState.isOnlinePayments = true
                        HelpDialog(context, help, pageAnalyticsData).show()
                    }
                }

                // Saves the visible answers of the current group and goes back; with a null group
                // id nothing is saved and the screen stays.
                override fun showIntro(context: Context) {
                    val groupId = groupId
                    val answers = getVisibleAnswers()

                    if (groupId != null) {
                        viewModel.saveAnswers(groupId, answers)
                        findNavController().popBackStack()
                    }
                }

                // Starts AccountsActivity with the previous page name and the accounts; the chosen
                // account returns through onActivityResult under result code 200.
                override fun showEligibleAccounts(
                    context: Context,
                    accounts: List<AccountModel>
                ) {

                    val intent = Intent(context, AccountsActivity::class.java)

                    val prePageBundle = Bundle().apply {
                        putParcelable(
                            "previousPageName",
                            getCurrentPageName()
                        )
                    }
                    intent.putExtras(prePageBundle)

                    intent.putParcelableArrayListExtra(
                        "ACCOUNT_LIST",
                        ArrayList(ArrayList(accounts))
                    )
                    startActivityForResult(intent, 200)
                }

                // Starts BrimeTixActivity with isMiteTra set to false and the country list; a
                // chosen address returns through onActivityResult under result code 100.
                override fun showCountries(context: Context, countryList: List<LimitedCountryList>) {

                    val intent = Intent(context, BrimeTixActivity::class.java)
                    intent.putExtra("isMiteTra", false)

                    val prePageBundle = Bundle().apply {
                        putParcelable(
                            "previousPageName",
                            getCurrentPageName()
                        )
                    }
                    intent.putExtras(prePageBundle)

                    intent.putParcelableArrayListExtra(
                        "COUNTRY_LIST",
                        ArrayList(countryList)
                    )
                    startActivityForResult(
                        intent,
                        100
                    )

                }

                // Saves the active answers, not the visible ones saved by showIntro and onPause,
                // then asks the shared view model for the following group. With none left it
                // navigates to playback with all groups, accounts and the product. Otherwise it
                // opens another InputFragment on the next group. Missing customer details or group
                // id stop it before anything is saved.
                override fun showSummary(context: Context) {

                    val customerDetails = productsSharedViewModel.customerDetails
                    val groupId = groupId
                    val answers = getActiveAnswers()

                    if (productsSharedViewModel.customerDetails == null || groupId == null) {
                        return
                    }

                    viewModel.saveAnswers(groupId!!, answers)
                    val nextGroup = viewModel.getNextGroupId(groupId)

                    customerDetails.let {
                        if (nextGroup == null) {
                            val action =
                                InputFragmentDirections.actionInputFragmentToPlayback(
                                    getCurrentPageName(),
                                    customerDetails!!,
                                    viewModel.groups.toTypedArray(),
                                    accountModels.toTypedArray(),
                                    product
                                )
                            findNavController().navigate(action)

                        }else{
                            val action = InputFragmentDirections.actionInputFragmentSelf(
                                getCurrentPageName(),
                                nextGroup,
                                customerDetails!!,
                                accountModels.toTypedArray(),
                                false,
                                product,
                                null
                            )
                            findNavController().navigate(action)
                        }
                    }
                }

                // Casts the host to ProductsActivity, so this callback fails inside any other
                // activity.
                override fun clearInput() {
                    showLeaveAppDialog(this@InputFragment.activity as ProductsActivity, pageAnalyticsData)
                }

                // Goes back without saving, unlike showIntro.
                override fun showConfirmation(context: Context) {
                    findNavController().popBackStack()
                }
            })
        }
        // loadStaticData can run several times within one view lifecycle; removing first keeps a
        // single observer, so each change sends one analytics event instead of one per call.
        productFormViewModel?.isButtonEnabledLiveData?.removeObservers(viewLifecycleOwner)
        // true reports the internal main bank account page and false the external one, and only
        // when a previous page name exists.
        productFormViewModel?.isButtonEnabledLiveData?.observe(viewLifecycleOwner) {
            getPreviousPageNameFromSafeArgs()?.apply {
                if (it) {
                    ProductsCreditCardAnalyticsPages(
                        AnalyticsPage.MAIN_BANK_ACCOUNT_INTERNAL,
                        this
                    ).send()
                } else {
                    ProductsCreditCardAnalyticsPages(
                        AnalyticsPage.MAIN_BANK_ACCOUNT_EXTERNAL,
                        this
                    ).send()
                }
            }
        }
    }

    /**
     * Does nothing if the group id is null or empty or no group matches it. Otherwise the group's
     * saved answers go into the form view model, and the adapter's callbacks all forward to that
     * view model.
     */
    private fun bindAnswers(): Unit = with(binding) {

        val groupId = groupId

        if (groupId.isNullOrEmpty()) {
            return
        }

        val currentGroup = viewModel.findGroup(groupId)

        if (currentGroup == null) {
            return
        }

        val answers: Map<String, Answer> = viewModel.getAnswers(groupId)
        // Shadows the activity-scoped viewModel: from here on the name means the form view model.
        val viewModel = productFormViewModel!!
        viewModel.loadGroup(currentGroup, answers)

        val adapter =
            QuestionsAdapter(
                viewModel.getFormattedPrompt(),
                viewModel.accountGroupImageName,
                viewModel::onChoiceSelected,
                viewModel::onTextChanged,
                viewModel::selectCountryQuestion,
                viewModel::showHelp,
                viewModel::setDateAnswer,
                viewModel::onMoveInDateChanged,
                viewModel::selectAccountQuestion,
                viewModel::onCheckboxChanged,
                context,
                viewModel.accountGroupImageJsonName
            )

        itemList.adapter = adapter
        // With no item animator, rows replaced by submitItems change without animation.
        itemList.itemAnimator = null

        // Each view state sets the footer's enabled state, the question rows and up-navigation
        // together. The back-button flag drives both home-button settings.
        viewModel.viewStateLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.viewStateLiveData?.observe(viewLifecycleOwner) { view ->
            footerButton.isEnabled = view.buttonEnabled
            adapter.submitItems(view.sections)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(view.isBackButtonVisible)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(view.isBackButtonVisible)
        }
        // This also writes footerButton.isEnabled, so whichever of the two LiveData emits last
        // decides the button state.
        viewModel.previousAddressWarningLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.previousAddressWarningLiveData?.observe(viewLifecycleOwner) {
            footerButton.isEnabled = it
        }

    }

    /**
     * Called from onViewCreated before any static data arrives, so a click then finds
     * productFormViewModel null and does nothing.
     */
    private fun bindFooterButton() {
        val footerButton : CoopButton = binding.footerButton
        footerButton.setOneShotClickListener {
            productFormViewModel?.onDismissClicked()
        }
    }

    /**
     * Only the first element of each emitted pair, the static data, is used here; the observer is
     * registered from inside a launched coroutine.
     */
    private fun bindUI() {
        launch {
            viewModel.staticAndQuestions.observe(viewLifecycleOwner) {
               loadStaticData(it.first)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are matched on resultCode, not requestCode, so AccountsActivity must finish with
        // 200 and BrimeTixActivity with 100 for a selection to be applied.
        when (resultCode) {
            // From API 33 the typed getParcelableExtra overload is used, below it the untyped one;
            // null data or a missing extra leaves the form unchanged.
            200 -> data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra("SELECTED_ACCOUNT", AccountModel::class.java)
                else
                    it.getParcelableExtra<AccountModel>("SELECTED_ACCOUNT")
            }?.let { accountModel ->
                productFormViewModel?.onAccountSelected(accountModel)
            }
            100 -> data?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra("ADDRESS", Address::class.java)
                else
                    it.getParcelableExtra<Address>("ADDRESS")
            }?.let { address ->
                productFormViewModel?.onAddressChanged(address)
            }
        }
    }

    /**
     * Forwards the close action to the form view model's learn-more handling.
     */
    override fun onCloseItemClicked() {
        productFormViewModel?.onLearnMoreClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProductFormInputFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Keeps the user's progress when the screen is left: visible answers are saved unless the form
     * is in edit mode, and nothing is saved before the form view model exists.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard(this)
        groupId?.let { groupIdNotNull ->
            productFormViewModel?.apply {
                if (!isEditing()) {
                    viewModel.saveAnswers(groupIdNotNull, getVisibleAnswers())
                }
            }
        }
    }

    /**
     * Casts the host to ProductsActivity; the title comes from the activity-scoped view model.
     */
    override fun onResume() {
        super.onResume()
        (activity as ProductsActivity).supportActionBar?.title =
            viewModel.title
    }

    /**
     * Order matters: viewModel must exist before the groupId fallback and bindUI use it, and
     * productsSharedViewModel before any static data reaches loadStaticData. The observer is
     * registered before loading starts, with recent transactions from LoginUserData and the shared
     * static data passed in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =   ViewModelProvider(requireActivity(), FormsViewModelFactory(requireContext(), FormsRepository(questionsDataSource))).get(
            FormsViewModel::class.java)
        productsSharedViewModel = (activity as ProductsActivity).productsViewModel
        bindUI()
        bindFooterButton()

        viewModel.loadStaticDataAndQuestions(
            LoginUserData.instance.recentTransactions?.toList(),
                productsSharedViewModel.staticData
        )
    }
}
