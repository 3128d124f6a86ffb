/*
 * Decides, per product category, which account fields a screen shows and which product features
 * are allowed, using rule data parsed once from a translated JSON text when the manager is built.
 * The rules hold one entry per category, each with a field string per view mode and a list of
 * product-specific action strings. loadVisibility (or getFieldRules) finds the category's entry
 * and turns its List or Summary string into a field map, which it also keeps in fieldVisibility.
 * isActionAllowed (or isFeatureEnabled) finds the category's entry, picks an action string for the
 * product code and reads one flag from it. rules is not reassigned anywhere in this class, so
 * later changes to the translated text are not picked up.
 */
package account

import android.content.Context
import app.format.FileLoader
import app.format.Translator
import app.json.JsonConverter

class AccountRulesManager(private var context: Context) : FileLoader, Translator {
    /**
     * Built during construction, so the constructor itself reads and parses the rules text;
     * context can be used here because constructor properties are set before body initializers
     * run. Every query reads this one parsed copy.
     */
    private var rules: PcmViewData = loadRules()
    /**
     * Holds the map built by the latest loadVisibility call whose category was found; a call with
     * an unknown category leaves it as it was.
     */
    private var fieldVisibility = linkedMapOf<AccountField, Boolean>()

    /**
     * Scans in list order and returns the index of the first entry whose productCatCode equals
     * productCat exactly, case included, or -1 when none does; for categories [A, B, B] and "B" it
     * returns 1.
     */
    private fun indexOfProductCategory(gridObject: List<PcmViewObject>, productCat: String): Int {
        gridObject.forEachIndexed { index, pcmViewObject ->
            if (pcmViewObject.productCatCode == productCat) {
                return index
            }
        }
        return -1
    }

    // Each position of the rule string stands for one field; 'Y' marks the field as shown.
    private fun parseFieldFlags(gridObject: PcmViewObject, viewMode: ViewMode): LinkedHashMap<AccountField, Boolean> {
        // Chooses which rule string to read: SUMMARY uses the summary string, while LIST and every
        // other mode use the list string.
        val viewModeStr: String = when (viewMode) {
            ViewMode.SUMMARY -> gridObject.summary
            ViewMode.LIST -> gridObject.list
            else -> gridObject.list
        }

        // Only positions holding 'Y' produce an entry, always with the value true. A field whose
        // position holds any other character, or lies past the end of the string, is absent rather
        // than false, so a missing key means the field is not marked as shown. Positions that
        // match no field's index are skipped. The string is walked from start to end into a linked
        // map, so entries come out in position order. Example: if ACCOUNT_NAME's position holds
        // 'Y' and SORT_CODE's holds 'N', the map has ACCOUNT_NAME=true and no SORT_CODE key; an
        // empty string gives an empty map.
        return linkedMapOf<AccountField, Boolean>().apply {
            viewModeStr.forEachIndexed { index, c ->
                when (index) {
                    AccountField.ACCOUNT_NAME.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ACCOUNT_NAME] = viewModeStr[index] == 'Y'
                    AccountField.SORT_CODE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.SORT_CODE] = viewModeStr[index] == 'Y'
                    AccountField.ACCOUNT_NUMBER.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ACCOUNT_NUMBER] = viewModeStr[index] == 'Y'
                    AccountField.AVAILABLE_BALANCE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.AVAILABLE_BALANCE] = viewModeStr[index] == 'Y'
                    AccountField.CURRENT_BALANCE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CURRENT_BALANCE] = viewModeStr[index] == 'Y'
                    AccountField.OVERDRAFT_LIMIT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.OVERDRAFT_LIMIT] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_LIMIT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_LIMIT] = viewModeStr[index] == 'Y'
                    AccountField.LAST_STATEMENT_DATE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.LAST_STATEMENT_DATE] = viewModeStr[index] == 'Y'
                    AccountField.IBAN.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.IBAN] = viewModeStr[index] == 'Y'
                    AccountField.BIC.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.BIC] = viewModeStr[index] == 'Y'
                    AccountField.MORTGAGE_ACCOUNT_NUMBER.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.MORTGAGE_ACCOUNT_NUMBER] = viewModeStr[index] == 'Y'
                    AccountField.PAN.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.PAN] = viewModeStr[index] == 'Y'
                    AccountField.FULL_REPAYMENT_AMOUNT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.FULL_REPAYMENT_AMOUNT] = viewModeStr[index] == 'Y'
                    AccountField.MIN_REPAYMENT_AMOUNT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.MIN_REPAYMENT_AMOUNT] = viewModeStr[index] == 'Y'
                    AccountField.PAYMENT_DUE_DATE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.PAYMENT_DUE_DATE] = viewModeStr[index] == 'Y'
                    AccountField.AVAILABLE_TO_SPEND.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.AVAILABLE_TO_SPEND] = viewModeStr[index] == 'Y'
                    AccountField.ORIGINAL_LOAN_AMOUNT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ORIGINAL_LOAN_AMOUNT] = viewModeStr[index] == 'Y'
                    AccountField.ORIGINAL_MORTGAGE_AMOUNT.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ORIGINAL_MORTGAGE_AMOUNT] = viewModeStr[index] == 'Y'
                    AccountField.CURRENT_ACCOUNT_WARNINGS.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CURRENT_ACCOUNT_WARNINGS] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_CARD_WARNINGS.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_CARD_WARNINGS] = viewModeStr[index] == 'Y'
                    AccountField.PRE_NOTIFICATION_CHARGES.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.PRE_NOTIFICATION_CHARGES] = viewModeStr[index] == 'Y'
                    AccountField.PENDING_TRANSACTIONS.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.PENDING_TRANSACTIONS] = viewModeStr[index] == 'Y'
                    AccountField.STANDARD_CURRENT_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.STANDARD_CURRENT_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.CURRENT_ACC_AVAILABLE_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CURRENT_ACC_AVAILABLE_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.SAVING_AVAILABLE_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.SAVING_AVAILABLE_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.PENDING_TRANSACTION_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.PENDING_TRANSACTION_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.STANDARD_CREDIT_INTEREST_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.STANDARD_CREDIT_INTEREST_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.ISA_CREDIT_INTEREST_RATE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ISA_CREDIT_INTEREST_RATE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_INTEREST_TABLE.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_INTEREST_TABLE] = viewModeStr[index] == 'Y'
                    AccountField.LOAN_IMPORTANT_INFORMATION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.LOAN_IMPORTANT_INFORMATION] = viewModeStr[index] == 'Y'
                    AccountField.LOAN_CURRENT_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.LOAN_CURRENT_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.MORTGAGE_HUB.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.MORTGAGE_HUB] = viewModeStr[index] == 'Y'
                    AccountField.MORTGAGE_CURRENT_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.MORTGAGE_CURRENT_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.ORIGINAL_MORTGAGE_AMOUNT_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.ORIGINAL_MORTGAGE_AMOUNT_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_CARD_PAYMENT_DETAILS.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_CARD_PAYMENT_DETAILS] = viewModeStr[index] == 'Y'
                    AccountField.LOST_STOLEN_CARD.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.LOST_STOLEN_CARD] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_CARD_CURRENT_BALANCE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_CARD_CURRENT_BALANCE_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_CARD_AVAILABLE_SPEND_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_CARD_AVAILABLE_SPEND_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.CREDIT_CARD_CREDIT_LIMIT_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.CREDIT_CARD_CREDIT_LIMIT_DEFINITION] = viewModeStr[index] == 'Y'
                    AccountField.FIXED_RATE_CREDIT_INTEREST_RATE_DEFINITION.index -> if (viewModeStr[index] == 'Y')
                        this[AccountField.FIXED_RATE_CREDIT_INTEREST_RATE_DEFINITION] = viewModeStr[index] == 'Y'
                }
            }
        }
    }

    /**
     * Gives the same answer as isActionAllowed, with the feature passed as the flag to read.
     */
    fun isFeatureEnabled(productCat: String, productCode: String, feature: ProductFeature): Boolean =
        isActionAllowed(productCat, productCode, feature)

    fun isActionAllowed(productCat: String, productCode: String, accountActionRuleKeys: ProductFeature): Boolean {
        // An entry applies to the given product code or to every product ("generic").
        fun pickAction(it: PcmViewObject): String? {
            // filter keeps list order and only the first match is used, so when a "generic" entry
            // comes before the product's own entry, the generic action wins.
            val accountActionFilter = it.accountAction.filter { it.productCode == productCode || it.productCode == "generic" }
            return if (accountActionFilter.isNotEmpty()) {
                accountActionFilter[0].action
            } else {
                null
            }
        }

        // The action string holds one 'Y'/'N' flag per feature, indexed by the feature's ordinal.
        fun isAllowed(action: String): Boolean {
            val actionRuleList = action.toCharArray()
            // The bounds check turns a string too short for the feature into false instead of an
            // index error; for example, action "NY" gives true for ordinal 1 and false for
            // ordinals 0 and 2.
            return accountActionRuleKeys.ordinal < actionRuleList.size && actionRuleList[accountActionRuleKeys.ordinal] == 'Y'
        }

        // Only the first entry with this category code is consulted. A category that is absent, or
        // an entry with no action for this product or "generic", makes every feature disallowed.
        val filteredProductCat = rules.items.filter { it.productCatCode == productCat }
        if (filteredProductCat.isNotEmpty()) {
            val action = pickAction(filteredProductCat[0])
            return if (action != null) {
                isAllowed(action)
            } else false
        }
        return false
    }

    /** [loadVisibility] as the account screen calls it. */
    fun getFieldRules(productCat: String, viewMode: ViewMode) = loadVisibility(productCat, viewMode)

    fun loadVisibility(accountType: String, viewMode: ViewMode): LinkedHashMap<AccountField, Boolean> {
        // An unknown category returns a fresh empty map and leaves fieldVisibility untouched, so
        // the caller sees no field as shown.
        val index = indexOfProductCategory(rules.items, accountType)
        if (index == -1) {
            return linkedMapOf()
        }

        // The old map is replaced, not cleared, so a map returned by an earlier call keeps its
        // fields.
        fieldVisibility = parseFieldFlags(rules.items[index], viewMode)
        // The caller gets the same map object that is stored in fieldVisibility, so changes the
        // caller makes to it also show in the stored map until the next successful call replaces
        // it.
        return fieldVisibility
    }

    /**
     * Reads the rules text stored under the i18n.common.pcm_rules key through translate and parses
     * it into PcmViewData with JsonConverter. Entries are matched to their fields by the
     * SerializedName labels, such as ProductCatCode and AccountAction. Each call returns a new
     * object but does not change rules.
     */
    fun loadRules(): PcmViewData {
        val pcmRules = translate("i18n.common.pcm_rules", context)
        return JsonConverter().fromJson(pcmRules, PcmViewData::class.java)
    }
}
