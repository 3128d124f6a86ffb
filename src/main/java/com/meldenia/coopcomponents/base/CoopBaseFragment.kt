package com.meldenia.coopcomponents.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.ResourceHelper
import app.common.listeners.LoadingDialog
import app.dialogs.ErrorDialogProvider
import app.format.KeyboardController
import app.format.translate
import app.json.JsonConverter
import app.resources2.AccountReviewConstants
import app.resources2.MenuIds
import app.session2.SessionEndNavigator
import app.sessionexpiry.SessionExpiryDialogs
import com.meldenia.coopcomponents.R
import com.meldenia.coopcomponents.open_banking.ObieSessionListener
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.ExitApplicationInteraction
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.common_events.RecoverableErrorAnalyticsModalPage
import com.meldenia.cooprest.models.response.CoopResourceError
import ui2.AlertDialogHost

/**
 * Base of the screens whose view model is a [ConsentRedirectionViewModel]. The subclass creates
 * its view model in [initViews] (run from onCreate); this class shows the view model's loading
 * state in a loading dialog and its errors in an error dialog, keeps the close and account-info
 * menu items, sends the page analytics, and offers the toolbar, back-key and Open Banking
 * redirect helpers the screens share.
 */
abstract class CoopBaseFragment<T : ConsentRedirectionViewModel> : BaseFragment(),
    AlertDialogHost,
    ErrorDialogProvider,
    AnalyticsViewInterface,
    KeyboardController {

    abstract val viewModel: T

    open val hideCloseButton: Boolean = true

    open val hideAccountInfoButton: Boolean = true

    open lateinit var progressBar: LoadingDialog

    /** Told about errors shown by the error dialog; set by the Open Banking screens. */
    private var errorCallback: ErrorDialogProvider.DialogCallback? = null

    /** Creates the view model; runs in onCreate, before any view exists. */
    abstract fun initViews()

    /** Called from onOptionsItemSelected() for the close menu item. */
    open fun onCloseItemClicked() {
        activity?.finish()
    }

    open fun onAccountInfoItemClicked() {}

    fun setErrorCallback(callback: ErrorDialogProvider.DialogCallback?) {
        errorCallback = callback
    }

    /** The callback the error dialog tells; screens may hand their own. */
    open fun getErrorCallback(): ErrorDialogProvider.DialogCallback? = errorCallback

    /** Whether onStart moves the accessibility focus to the toolbar. */
    private var focusToolbarOnStart = true

    fun setFocusToolbarOnStart(focus: Boolean) {
        focusToolbarOnStart = focus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        sendPageAnalyticsData()
        progressBar = LoadingDialog(activity as Activity)
        observeViewModel()
    }

    /** Shows the view model's loading state and errors; screens add their own results after super. */
    open fun observeViewModel() {
        viewModel.isLoading().observe(viewLifecycleOwner) { loading ->
            if (loading == true) progressBar.show() else progressBar.dismiss()
        }
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            // Errors arriving after the fragment is detached are ignored.
            if (error != null && context != null) {
                error.showAlertDialog(requireContext(), getErrorCallback())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (focusToolbarOnStart) (activity as? CoopBaseActivity)?.focusToolbar(view)
    }

    override fun onDestroyView() {
        progressBar.dismiss()
        super.onDestroyView()
    }

    // region Analytics

    override fun getCurrentPageName(): AnalyticsPageName? = getPageAnalyticsData()?.currentPath

    override fun sendPageAnalyticsData() {
        getPageAnalyticsData()?.send()
    }

    /**
     * The previous page's name, passed in the arguments either as JSON or as a Parcelable.
     */
    fun getPreviousPageNameFromSafeArgs(): AnalyticsPageName? {
        val previousPageName = arguments?.get("previousPageName")
        if (previousPageName is String) {
            return JsonConverter().fromJson(previousPageName, AnalyticsPageName::class.java)
        }
        return previousPageName as? AnalyticsPageName
    }

    /** The page passed in the arguments that this screen's analytics continue from. */
    fun getInheritPageFromSafeArgs(): AnalyticsEventInterface? =
        arguments?.get("inheritPage") as? AnalyticsEventInterface

    /** Property form of [getPreviousPageNameFromSafeArgs], as the screens read it. */
    val previousPageNameFromSafeArgs: AnalyticsPageName?
        @JvmName("previousPageNameFromSafeArgsValue") get() = getPreviousPageNameFromSafeArgs()

    fun sendExitAppAnalyticsData(interaction: ExitApplicationInteraction, url: String) {
        getPageAnalyticsData()?.let { ExitApplicationAnalyticsModalPage(it, interaction, url).send() }
    }

    fun sendRecoverableErrorAnalyticsData(title: String, message: String) {
        getPageAnalyticsData()?.let {
            RecoverableErrorAnalyticsModalPage(it, title, message).send()
        }
    }

    fun sendNonRecoverableErrorAnalyticsData(type: NonRecoverableErrorType, title: String, message: String) {
        getPageAnalyticsData()?.let {
            NonRecoverableErrorAnalyticsModalPage(it, type, title, message).send()
        }
    }

    // endregion

    // region Toolbar and back key

    /** [showToolBarTitle] under the names the screens call it by. */
    fun setupToolbar(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) =
        showToolBarTitle(showToolbar, title, showHomeAsUp)

    fun setUpToolbar(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) =
        showToolBarTitle(showToolbar, title, showHomeAsUp)

    fun setToolbar(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) =
        showToolBarTitle(showToolbar, title, showHomeAsUp)

    fun updateToolbar(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) =
        showToolBarTitle(showToolbar, title, showHomeAsUp)

    fun showMessage(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) = setupToolbar(showToolbar, title, showHomeAsUp)
    fun setPageTitle(showToolbar: Boolean, title: String, showHomeAsUp: Boolean) =
        showToolBarTitle(showToolbar, title, showHomeAsUp)

    /**
     * Back on this screen selects [menuItem] in the bottom bar instead of going back.
     */
    fun setupBackKeyListener(menuItem: Int) = navigateToAccounts(menuItem)

    // endregion

    // region Menu

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_nav_host, menu)
        // A host activity that shows its own Close (CloseableActivity) keeps the only one.
        menu.findItem(R.id.mnu_close_nav_host)?.isVisible =
            !hideCloseButton && menu.findItem(MenuIds.closeItem)?.isVisible != true
        menu.findItem(R.id.mnu_account_info_nav_host)?.isVisible = !hideAccountInfoButton
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden first so it does not stay open over the previous screen.
                hideKeyboardForFragment()
                activity?.onBackPressed()
            }
            R.id.mnu_close_nav_host -> onCloseItemClicked()
            R.id.mnu_account_info_nav_host -> onAccountInfoItemClicked()
        }
        return false
    }

    // endregion

    // region Dialogs

    /**
     * The error dialog for the view model's errors: the no-internet dialog for connection errors,
     * otherwise the service-unavailable dialog. Its button tells the callback.
     */
    override fun CoopResourceError.showAlertDialog(
        context: Context,
        callback: ErrorDialogProvider.DialogCallback?
    ): Pair<AlertDialog, String> {
        if (this is CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR) {
            return showNoInternetDialog(context, callback)
        }
        val error = this
        val message = "i18n.common.registration.service_unavailable_alert_description.text".translate(context)
        val alertDialog = AlertDialog.Builder(context)
            .setTitle("i18n.common.service_unavailable_alert.title".translate(context))
            .setMessage(message)
            .setPositiveButton("i18n.common.back".translate(context)) { dialog: DialogInterface, _: Int ->
                callback?.onError(error)
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ResourceHelper.getThemeValue(context, AccountReviewConstants.dialogButtonColor)
            )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isAllCaps = false
        }
        AppConfig.getInstance().applyScreenSecurity(alertDialog.window)
        alertDialog.show()
        return Pair(alertDialog, message)
    }

    fun showErrorDialogWithCallback(
        error: CoopResourceError,
        context: Context,
        callback: ErrorDialogProvider.DialogCallback?
    ): Pair<AlertDialog, String> = error.showAlertDialog(context, callback)

    fun buildInternetErrorDialog(
        error: CoopResourceError,
        context: Context,
        callback: ErrorDialogProvider.DialogCallback?
    ): Pair<AlertDialog, String> = error.showNoInternetDialog(context, callback)

    /**
     * Takes the user back to the third party at [url] after the redirection notice counts down;
     * with no URL the Open Banking session ends here. [showBackAction] logs out of the app first.
     */
    fun handlePageUrl(url: String?, showBackAction: Boolean = false, listener: ObieSessionListener? = null) {
        val context = requireContext()
        if (url != null) {
            SessionExpiryDialogs.createSessionExpiryDialog(
                context = context,
                modalBtnText = viewModel.getButtonText(context),
                message = viewModel.formatRedirectionBody(context, AppLinksSession.getTppName().orEmpty()),
                timeInMilliSec = viewModel.getRedirectionTimeoutMillis(context),
                redirectionUrl = url,
                launcher = launcher,
                lifecycle = viewLifecycleOwner.lifecycle,
                withoutLoader = showBackAction,
                obieSessionListener = listener,
            ).show()
        } else {
            if (showBackAction) {
                (activity as? SessionTimeoutActivity)?.logoutServiceWithoutLoader()
            }
            SessionEndNavigator(context).navigateToSessionEnd()
        }
    }

    // endregion
}
