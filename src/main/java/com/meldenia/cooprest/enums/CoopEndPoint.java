/*
 * Maps each constant to a request path string held in displayName and read through getDisplayName.
 * Some values are absolute paths starting with a slash under /user or /rmb, and others are bare
 * names such as createPayment. ChooseCard and updateCardDetails share the value details, so a
 * value alone does not identify a constant.
 */
package com.meldenia.cooprest.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoopEndPoint {

    /**
     * These registration, one-time-code and token entries sit under /user, while the login-check
     * and logout entries sit under /rmb.
     */
    FindCustomerPin("/user/register/findCustomerPin"),
    ValidateDevicePIN("/user/register/validateDevicePIN"),
    SendOTP("/user/2fa/sendOTP"),
    ValidateOTP("/user/2fa/validateOTP"),
    CheckToken("/user/login/token/check"),
    SubmitDevice("/user/register/submitDevice"),
    TokenValidate("/user/login/token/validate"),
    SwapToken("/user/login/token/swap"),
    CheckDevice("/rmb/login/checkDevice"),
    LogOut("/rmb/logout"),

    /**
     * Account, beneficiary and regular-payment list and cancel paths, all absolute under /rmb.
     */
    AccountDetails("/rmb/accounts/getAccounts"),
    CustomerIdentifiers("/rmb/accounts/customerIdentifiers"),
    ListBeneficiaries("/rmb/beneficiaries/list"),

    ListDirectDebits("/rmb/direct-debits/list"),
    ListStandingOrdersNew("/rmb/standing-orders/list"),
    ListSchedulePayments("/rmb/scheduled-payments/list"),
    CancelDirectDebit("/rmb/direct-debits/cancel"),
    CancelStandingOrder("/rmb/standing-orders/cancel"),
    CancelScheduledPayment("/rmb/scheduled-payments/cancel"),

    //Statements
    ListCustomerAccountsWithStatementPreferences("/rmb/accounts/withStatementPreferences"),
    StatementsList("/rmb/statements/dom/list"),
    StatementsGetState("/rmb/statements/dom/currentState"),
    StatementsToggleState("/rmb/statements/dom/toggleState"),
    GetDomesticStatement("/rmb/statements/dom/view"),

    /**
     * The last absolute /rmb path; from ProductList on, values have no leading slash, and
     * product_list.json also carries a file extension.
     */
    AuthPassnumber("/rmb/movemoney/get2faAuthApproval"),
    ProductList("product_list.json"),
    FullCustomerDetails("getCustomerFullDetailsCoop"),
    ListCustomerAccounts("listCustomerAccounts"),
    GetPostcodeLookup("getPostCodeLookUp"),
    GetPostCodeAddress("getPostCodeAddress"),
    GetStaticData("getEasyClickReferenceData"),
    CompleteApplication("submitCoop3yrFRCCApplication"),
    KeepAliveSession("keepAliveSession"),
    PinReminder("pinReminder"),
    FeatureToggleConfiguration("featureConfig"),
    CoopCheck("checkCoP"),

    CreatePayment("createPayment"),
    WriteMTSLogs("writeMTSLog"),

    /**
     * Two distinct constants here hold the same value, details, which matters to anything that
     * maps a value back to a constant.
     */
    registerVCC("visa-card-control"),
    ChooseCard("details"),
    LinkAndLaunch("linkAndLaunch"),
    updateCardDetails("details"),
    /**
     * These last two return to absolute /user paths.
     */
    GetI18n("/user/app-config/i18"),
    GetMobileContent("/user/app-config/config");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String displayName;

    /**
     * Stores the path exactly as written in the constant list, with no normalising of slashes.
     */
    CoopEndPoint(String displayName) {
        this.displayName = displayName;
    }

    public static EnumEntries<CoopEndPoint> getEntries() {
        return $ENTRIES;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

}
