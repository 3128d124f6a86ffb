/*
 * Holds the account-selection screen's state: the fetched accounts and consent, plus the picked
 * accounts in selectedIdModels. From these it formats the screen's texts and dates, checks that an
 * account is picked, and builds the consent update request together with values from
 * AppLinksSession, SessionState and AppConfig. Until the screen sets the response models, the
 * default-constructed ones are used.
 */
package app.openbanking3

import app.auth.AppLinksSession
import app.common.AppConfig
import app.common.SessionState
import app.format.DateFormatter2
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.ValidationErrorsModel
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.request.open_banking.AISPUpdateConsentReqModel
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel
import com.meldenia.cooprest.models.response.open_banking.OBGetAccountsResModel

class OpenBankingConsentViewModel(
	val assets: OpenBankingAccountSelectionAssets
) : ConsentRedirectionViewModel(), Translator, DateFormatter2 {

	var accountsResModel = OBGetAccountsResModel()
	var consentsResModel = GetConsentsResModel()

	/**
	 * Putting an existing key replaces its IDModel; the values become the request's account list
	 * in HashMap iteration order.
	 */
	val selectedIdModels = HashMap<Int, IDModel>()

	/**
	 * Reused by every validate call, which clears it first, so it holds only the latest check's
	 * errors.
	 */
	private val validationErrors = ValidationErrorsModel()

	// The Java-style forms the choose-accounts screen calls.
	@JvmName("assetsOf") fun getAssets() = assets
	/**
	 * The var properties already generate JVM methods named getAccountsResModel and
	 * setAccountsResModel, so these functions take other JVM names such as accountsResModelOf to
	 * avoid a clash.
	 */
	@JvmName("accountsResModelOf") fun getAccountsResModel() = accountsResModel
	@JvmName("putAccountsResModel") fun setAccountsResModel(model: OBGetAccountsResModel) { accountsResModel = model }
	@JvmName("consentsResModelOf") fun getConsentsResModel() = consentsResModel
	@JvmName("putConsentsResModel") fun setConsentsResModel(model: GetConsentsResModel) { consentsResModel = model }
	@JvmName("selectedIdModelsOf") fun getSelectedIdModels() = selectedIdModels

	/** Shows the loading state while the consent update is sent. */
	fun markProcessing() = showLoading()

	/**
	 * A null status falls back to the consent's stored status; the last argument is true when the
	 * consent flag is set and null otherwise.
	 */
	fun buildUpdateConsentRequest(status: ObieConsentStatus?) = AISPUpdateConsentReqModel(
		ClientContext(AppConfig.instance.clientId),
		AppLinksSession.getConsentChallenge(),
		consentsResModel.consentID,
		SessionState.instance.accessToken,
		selectedIdModels.values.toList(),
		AppLinksSession.getLoginChallenge(),
		status ?: consentsResModel.status,
		SessionState.instance.accessToken,
		accountsResModel.customer?.name,
		AppLinksSession.getScopeLabel(),
		if (AppLinksSession.hasConsentFlag()) AppLinksSession.hasConsentFlag() else null
	)

	fun validate(): ValidationErrorsModel {
		validationErrors.clear()
		if (selectedIdModels.isEmpty()) {
			validationErrors.add("", assets.accountChooserTitle)
		}
		return validationErrors
	}

	fun getFormattedHeaderText(): String {
		return String.format(assets.headerText, AppLinksSession.clientName())
	}

	fun getFormattedFooterText(): String {
		// The client name fills two placeholders in the template.
		return String.format(assets.footerInformationText, AppLinksSession.clientName(), AppLinksSession.clientName())
	}

	fun getFormattedCreationDate(): String {
		// A null creationDateTime yields the string "null", because toString() is called on the
		// null result of the safe call.
		return consentsResModel.creationDateTime?.toRelativeDayFormat(assets.today, assets.yesterday).toString()
	}

	fun getAccessibilityErrorText(): String {
		return assets.moveMoneyErrorHeader + " " + validationErrors.getErrorsForAccessibility()
	}

	fun getFormattedExpirationDate(): String {
		return consentsResModel.expirationDateTime?.toRelativeDayFormat(assets.today, assets.yesterday).toString()
	}
}
