/*
 * Decides which of a customer's accounts may be the source or the destination of a money movement,
 * using two JSON rule sets. The constructor loads a capability model and a destination filter
 * model. Each is read from preferences, or else taken from translated resource text and then
 * cached, so every later call reads these two fields. The list methods skip accounts whose status
 * is "DOMESTIC_ACCOUNT_BLOCKED" and test the rest against the first entry of the rule lists. They
 * convert matches to CustomerAccount with capability flags. toAccountRules also narrows its result
 * by the filter entry for the chosen source account's category.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.content.Context
import account.AccountRulesManager
import account.ProductFeature
import account.callbacks.toCustomerAccountDetailed
import account.callbacks.toCustomerAccountWithFlags
import app.common.PreferenceStore
import app.format.DateFormatter2
import app.format.FileLoader
import app.format.Translator
import app.json.JsonConverter
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.CustomerAccount
import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction
import serialization.AccountDetailsAdapter

class MoveMoneyRules(context: Context): FileLoader, Translator, DateFormatter2 {

    var context: Context = context
    /**
     * Assigned on both branches of the init block, so it is set before any method can read it;
     * every can* method and list rule reads it.
     */
    private lateinit var moveMoneyRuleModel: MoveMoneyRuleModel
    private lateinit var moveMoneyRuleModelToAccountFilterList:MoveMoneyRuleModelToAccountFilter
    init {
        PreferenceStore.initPreferences(context)
        // If the preference key is absent this is null. Whenever parsing yields null, the rules
        // are built from resource text and saved under the same key, so the next construction
        // reads the cached copy instead.
        val moveMoneyRulesJson = PreferenceStore.preferences.getString("move_money_rules", null)
        val moveMoneyRuleModel = AccountDetailsAdapter()
            .builder()
            .parse(moveMoneyRulesJson, MoveMoneyRuleModel::class.java)
        if (moveMoneyRuleModel != null ) {
            this.moveMoneyRuleModel = moveMoneyRuleModel
        } else {
            this.moveMoneyRuleModel = getMoveMoneyRules()
            PreferenceStore.saveObject(this.context, this.moveMoneyRuleModel, "move_money_rules")
        }
        //for move money filter rules

        PreferenceStore.initPreferences(this.context)
        // Same load-or-fallback pattern as above, but under its own preference key and model type,
        // so the two rule sets are cached independently.
        val moveMoneyRulesJsonToAccountFilter = PreferenceStore.preferences.getString("move_money_rules_filter", null)
        val moveMoneyFilterRuleModel = AccountDetailsAdapter()
            .builder()
            .parse(moveMoneyRulesJsonToAccountFilter, MoveMoneyRuleModelToAccountFilter::class.java)

        if (moveMoneyFilterRuleModel != null) {
            moveMoneyRuleModelToAccountFilterList = moveMoneyFilterRuleModel
        } else {
            moveMoneyRuleModelToAccountFilterList = getMoveMoneyRulesToAccountFilter()
            PreferenceStore.saveObject(this.context, moveMoneyRuleModelToAccountFilterList, "move_money_rules_filter")
        }
    }

    /**
     * The filter rules are stored as a JSON string in the translation resources under this key and
     * deserialized directly, bypassing the preference cache.
     */
    fun getMoveMoneyRulesToAccountFilter (): MoveMoneyRuleModelToAccountFilter{
        val resourceText = translate("i18n.common.product_compatibility_rules.move_money.to_account_filter",context)
        return JsonConverter().fromJson(resourceText,MoveMoneyRuleModelToAccountFilter::class.java)
    }

    fun getMoveMoneyRules (): MoveMoneyRuleModel{
        val resourceText = translate("i18n.common.product_compatibility_rules.move_money",context)
        return JsonConverter().fromJson(resourceText,MoveMoneyRuleModel::class.java)
    }

    /**
     * The planned-payments flag comes from AccountRulesManager using both category and product
     * code. The other three flags come from the From or To rule side according to forFromAccount,
     * so the same account can get different flags as a source than as a destination.
     */
    private fun parseCustomerAccountModel(
        customerAccountRecentTransaction: CustomerAccountRecentTransaction,
        forFromAccount: Boolean = true
    ): CustomerAccount {

        return if (forFromAccount) {
            customerAccountRecentTransaction.account.toCustomerAccountDetailed(
                AccountRulesManager(context).isActionAllowed(
                    customerAccountRecentTransaction.account.product.productCat.toString(),
                    customerAccountRecentTransaction.account.product.productCode,
                    ProductFeature.PLANNED_PAYMENTS
                ),
                canDoFundTransferFrom(customerAccountRecentTransaction.account.product.productCat.toString()),
                canDoBillPaymentFrom(customerAccountRecentTransaction.account.product.productCat.toString()),
                canCreateStandingOrderFrom(customerAccountRecentTransaction.account.product.productCat.toString())
            )
        } else  {
            customerAccountRecentTransaction.account.toCustomerAccountDetailed(
                AccountRulesManager(context).isActionAllowed(
                    customerAccountRecentTransaction.account.product.productCat.toString(),
                    customerAccountRecentTransaction.account.product.productCode,
                    ProductFeature.PLANNED_PAYMENTS
                ),
                canDoFundTransferTo(customerAccountRecentTransaction.account.product.productCat.toString()),
                canDoBillPaymentTo(customerAccountRecentTransaction.account.product.productCat.toString()),
                canCreateStandingOrderTo(customerAccountRecentTransaction.account.product.productCat.toString()))
        }
    }

    /**
     * Credit cards get only two flags, both from the To side, because they are only offered as
     * destinations.
     */
    private fun parseCreditCardModel(customerAccountRecentTransaction: CustomerAccountRecentTransaction): CustomerAccount {
        return customerAccountRecentTransaction.account
            .toCustomerAccountWithFlags(
                canDoFundTransferTo(customerAccountRecentTransaction.account.product.productCat.toString()),
                canDoBillPaymentTo(customerAccountRecentTransaction.account.product.productCat.toString()))
    }

    fun canDoFundTransferFrom(productCategory: String): Boolean {
        // Only the first element of fromAccountList is consulted. An empty list throws here.
        return moveMoneyRuleModel.fromAccountList[0]
            .canDoFundTransfer
            .productCategory
            .contains(productCategory)
    }

    fun canDoFundTransferTo(productCategory: String): Boolean {
        // Only the first element of toAccountList is consulted.
        return moveMoneyRuleModel.toAccountList[0]
            .canDoFundTransfer
            .productCategory
            .contains(productCategory)
    }

    /**
     * Membership is an exact string match of the category against the configured list, so a
     * category differing only in case is not allowed.
     */
    fun canDoBillPaymentFrom(productCategory: String): Boolean {
        return moveMoneyRuleModel.fromAccountList[0]
            .canDoBillPayment
            .productCategory
            .contains(productCategory)
    }

    fun canDoBillPaymentTo(productCategory: String): Boolean {
        return moveMoneyRuleModel.toAccountList[0]
            .canDoBillPayment
            .productCategory
            .contains(productCategory)
    }

    fun canCreateStandingOrderFrom(productCategory: String): Boolean {
        return moveMoneyRuleModel.fromAccountList[0]
            .canCreateStandingOrder
            .productCategory
            .contains(productCategory)
    }

    fun canCreateStandingOrderTo(productCategory: String): Boolean {
        return moveMoneyRuleModel.toAccountList[0]
            .canCreateStandingOrder
            .productCategory
            .contains(productCategory)
    }

    /**
     * Returns an empty list for null or empty input. The else-if chain adds each account at most
     * once even when several rules match. It tries bill-payment code, bill-payment category,
     * fund-transfer code, then fund-transfer category. For example, an account listed only in
     * canDoFundTransfer.productCategory is added by the last branch.
     */
    fun fromAccountRules (customerAccountRecentTransactions: List<CustomerAccountRecentTransaction>?):MutableList<CustomerAccount>{
        val allowAccounts = mutableListOf<CustomerAccount>()

        if(!customerAccountRecentTransactions.isNullOrEmpty()){
            customerAccountRecentTransactions.forEach{
                if (it.account.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED"){
                    if (moveMoneyRuleModel.fromAccountList[0].canDoBillPayment.productCode.contains(it.account.product.productCode)){
                        allowAccounts.add(parseCustomerAccountModel(it))
                    }
                    else if (moveMoneyRuleModel.fromAccountList[0].canDoBillPayment.productCategory.contains(it.account.product.productCat)) {
                        allowAccounts.add(parseCustomerAccountModel(it))
                    }
                    else if (moveMoneyRuleModel.fromAccountList[0].canDoFundTransfer.productCode.contains(it.account.product.productCode)) {
                        allowAccounts.add(parseCustomerAccountModel(it))
                    } else if (moveMoneyRuleModel.fromAccountList[0].canDoFundTransfer.productCategory.contains(it.account.product.productCat)) {
                        allowAccounts.add(parseCustomerAccountModel(it))
                    }
                }
            }
        }

        return allowAccounts
    }


    /**
     * Like fromAccountRules, but consults only the bill-payment rules. An account allowed solely
     * for fund transfer is excluded here, while its flags are still computed from the From side.
     */
    fun fromAccountRulesForCreditCardPayment (customerAccountRecentTransactions: List<CustomerAccountRecentTransaction>?):MutableList<CustomerAccount>{
        val allowAccounts = mutableListOf<CustomerAccount>()

        if(!customerAccountRecentTransactions.isNullOrEmpty()){
            customerAccountRecentTransactions.forEach{
                if (it.account.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED"){
                    if (moveMoneyRuleModel.fromAccountList[0].canDoBillPayment.productCode.contains(it.account.product.productCode)){
                        allowAccounts.add(parseCustomerAccountModel(it))
                    }
                    else if (moveMoneyRuleModel.fromAccountList[0].canDoBillPayment.productCategory.contains(it.account.product.productCat)) {
                        allowAccounts.add(parseCustomerAccountModel(it))
                    }
                }
            }
        }

        return allowAccounts
    }

    fun toAccountRules (customerAccountRecentTransactions: List<CustomerAccountRecentTransaction>?,accountModel: AccountModel):MutableList<CustomerAccount>{



        //For filter rules:
        val moveMoneyRuleModelToAccountFilter = moveMoneyRuleModelToAccountFilterList.toAccountList.filter {
            // Keeps the filter entries whose source category equals the selected source account's
            // category code.
            it.selectedFromProductCatCode == accountModel.productCategoryCode
        }
        // If no entry matches, get(0) throws before any account is examined. If several match,
        // only the first entry's codes are used.
        val eligibleProductCatCodes = moveMoneyRuleModelToAccountFilter.get(0).elibigleProductCatCodes



        val allowAccounts = mutableListOf<CustomerAccount>()
        if(!customerAccountRecentTransactions.isNullOrEmpty()){
            customerAccountRecentTransactions.forEach{
                if (it.account.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED"){
                    // Unlike the source side, destinations are matched by product category only;
                    // product-code lists are not consulted.
                    if (moveMoneyRuleModel.toAccountList[0].canDoBillPayment.productCategory.contains(it.account.product.productCat)) {
                        allowAccounts.add(parseCustomerAccountModel(it,false))
                    } else if (moveMoneyRuleModel.toAccountList[0].canDoFundTransfer.productCategory.contains(it.account.product.productCat)) {
                        allowAccounts.add(parseCustomerAccountModel(it,false))
                    }
                }

            }
        }

        // A second pass keeps only accounts whose category code is in the eligible list. If the
        // matched entry lists codes A and B, an account of category C that passed the first pass
        // is dropped here.
        val filteredAccountList = mutableListOf<CustomerAccount>()
        allowAccounts.forEach{
            if (eligibleProductCatCodes.contains(it.productCategoryCode)){
                filteredAccountList.add(it)
            }
        }


        return filteredAccountList

    }

    /**
     * Inclusion depends only on status and account type, not on any rule list. The move-money
     * rules only feed the two flags built by parseCreditCardModel.
     */
    fun toCreditCardRules (creditCardRecentTransactions: List<CustomerAccountRecentTransaction>?):MutableList<CustomerAccount>{
        //Parse and show credit card account
        val creditCardAccountList = mutableListOf<CustomerAccount>()
        if(!creditCardRecentTransactions.isNullOrEmpty()){
            creditCardRecentTransactions.forEach{
                if (it.account.accountStatus != "DOMESTIC_ACCOUNT_BLOCKED"){
                    // Compared against the raw type string. Accounts of any other type are
                    // skipped, even if their category appears in the To rules.
                    if (it.account._accountType == "CreditCardAccount"){
                        creditCardAccountList.add(parseCreditCardModel(it))
                    }
                }
            }
        }
        return creditCardAccountList
    }

}
