/*
 * Provides the texts of the online saver summary page, together with the loading and error
 * LiveData required by LoadingErrorState. Every text is translated once, in the constructor, from
 * its key and the context held by the instance. Each getter returns the stored string with no
 * further work, so every read gives the value fixed at creation. The loading flag and the error
 * are held in private MutableLiveData and reached through the overridden properties.
 */
package app.saver.summary

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState

/**
 * Implements LoadingErrorState through isLoading and displayError. Translator supplies the
 * translate call used by every text field below.
 */
class SummaryViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {

    // Loading state
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * A read-only view of loadingState, so callers can observe the loading flag but cannot change
     * it through this property.
     */
    override val isLoading: LiveData<Boolean> = loadingState

    // Error state
    private val errorState = MutableLiveData<CoopError>()
    /**
     * Exposed as MutableLiveData and the same object as errorState, so code holding this view
     * model can post an error to it directly.
     */
    override val displayError: MutableLiveData<CoopError> = errorState

    //Content
    private val summaryHeader = translate("i18n.common.online_saver.summary_page_header.summary_page.text", context)
    private val informationSummaryBody = translate("i18n.common.online_saver.summary_page_content.information_summary.body.text", context)
    private val accountNameTitle = translate("i18n.common.online_saver.summary_page_content.account_name.title.text", context)
    private val accountSummaryValue = translate("i18n.common.online_saver.page_content.account_summary.value.text", context)
    private val interestRateTitle = translate("i18n.common.online_saver.summary_page_content.interest_rate.title.text", context)
    private val interestRateBody = translate("i18n.common.online_saver.summary_page_content.interest_rate.body.text", context)
    private val canChangeRateTitle = translate("i18n.common.online_saver.summary_page_content.can_bank_change_interest_rate.title.text", context)
    private val canChangeRateBody = translate("i18n.common.online_saver.summary_page_content.can_bank_change_interest_rate.body.text", context)
    private val balanceIllustrationTitle = translate("i18n.common.online_saver.summary_page_content.balance_illustration.title.text", context)
    /**
     * The balance illustration table is kept as four separately translated parts, and each part is
     * returned by its own getter in the same numbering.
     */
    private val illustrationTablePart1 = translate("i18n.common.online_saver.summary_page_content.balance_illustration.table_part1.value.text", context)
    private val illustrationTablePart2 = translate("i18n.common.online_saver.summary_page_content.balance_illustration.table_part2.value.text", context)
    private val illustrationTablePart3 = translate("i18n.common.online_saver.summary_page_content.balance_illustration.table_part3.value.text", context)
    private val illustrationTablePart4 = translate("i18n.common.online_saver.summary_page_content.balance_illustration.table_part4.value.text", context)
    private val balanceIllustrationBody = translate("i18n.common.online_saver.summary_page_content.balance_illustration.body.text", context)
    private val accountManageTitle = translate("i18n.common.online_saver.summary_page_content.account_open_manage.title.text", context)
    private val accountManageBody = translate("i18n.common.online_saver.summary_page_content.account_open_manage.body.text", context)
    private val withdrawSummaryPart4 = translate("i18n.common.online_saver.page_content.withdraw_summary_part4.value.text", context)
    private val withdrawSummaryTitle = translate("i18n.common.online_saver.summary_page_content.withdraw_summary.title.text", context)
    private val withdrawSummaryBody = translate("i18n.common.online_saver.summary_page_content.withdraw_summary.body.text", context)
    private val withdrawSummaryPart4Copy = translate("i18n.common.online_saver.page_content.withdraw_summary_part4.value.text", context)
    private val additionalInformationTitle = translate("i18n.common.online_saver.summary_page_content.additional_information.title.text", context)
    private val additionalInformationBody = translate("i18n.common.online_saver.summary_page_content.additional_information.body.text", context)
    private val confirmationValue = translate("i18n.common.online_saver.summary_page_content.page_summary_confirmation.value.text", context)
    private val submitCtaTitle = translate("i18n.common.online_saver.page_content.page_submit_cta.title.text", context)

    fun getAccountManageTitle() = accountManageTitle

    fun getAccountManageBody() = accountManageBody

    fun getAccountNameTitle() = accountNameTitle

    fun getAccountSummaryValue() = accountSummaryValue

    fun getAdditionalInformationTitle() = additionalInformationTitle

    /**
     * The toolbar title is the summary page header text, not a separate key.
     */
    fun getToolbarTitle() = summaryHeader

    fun getSubmitCtaTitle() = submitCtaTitle

    fun getBalanceIllustrationBody() = balanceIllustrationBody

    fun getInformationSummaryBody() = informationSummaryBody

    fun getAdditionalInformationBody() = additionalInformationBody

    fun getCanChangeRateTitle() = canChangeRateTitle

    fun getInterestRateTitle() = interestRateTitle

    fun getCanChangeRateBody() = canChangeRateBody

    fun getInterestRateBody() = interestRateBody

    fun getBalanceIllustrationTitle() = balanceIllustrationTitle

    /**
     * The four illustration parts are returned exactly as translated. No joining or formatting of
     * the table happens here.
     */
    fun getIllustrationTablePart1() = illustrationTablePart1

    fun getIllustrationTablePart2() = illustrationTablePart2

    fun getIllustrationTablePart3() = illustrationTablePart3

    fun getIllustrationTablePart4() = illustrationTablePart4

    /**
     * The confirmation text and the submit button title are read through separate getters, even
     * though both belong to the end of the page.
     */
    fun getConfirmationValue() = confirmationValue

    fun getWithdrawSummaryBody() = withdrawSummaryBody

    fun getWithdrawSummaryTitle() = withdrawSummaryTitle
}
