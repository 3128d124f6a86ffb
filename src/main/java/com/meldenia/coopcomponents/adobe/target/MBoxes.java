/*
 * Pairs each constant with a string key and a top flag, both fixed in the constructor and read
 * through getKey and getTop. getEntries returns all constants as a Kotlin EnumEntries list built
 * once at class load. A key alone does not identify a constant: four keys appear twice, once with
 * top false and once with top true. Code that looks a constant up by key must therefore also match
 * the top flag.
 */
package com.meldenia.coopcomponents.adobe.target;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MBoxes {
	FORM_LOGIN_STATEMENTS("frmLoginStatements", false),
	FORM_LOGIN_AUTHENTICATION("frmLoginAuthentication", false),
	/**
	 * Shares the key frmProductDashboard with FORM_PRODUCT_DASHBOARD_TOP, and only top tells them
	 * apart; the profile, paperless and marketing pairs below work the same way.
	 */
	FORM_PRODUCT_DASHBOARD("frmProductDashboard", false),
	/**
	 * top is true here even though the key has no Top suffix, so the flag cannot be inferred from
	 * the key text.
	 */
	FORM_ACCOUNT_PRODUCT_TOP("frmAccountProduct", true),
	FORM_ADDITIONAL_INFORMATION("frmAdditionalInformation", false),
	FORM_MY_PROFILE("frmMyProfile", false),
	FORM_PAPERLESS_SETTINGS("frmPaperlessSettings", false),
	FORM_MARKETING_PREFERENCES("frmMarketingPreferences", false),
	FORM_CONTACT_US("frmContactUs", false),
	FORM_CHOOSE_ACCOUNT("frmMMChooseAccount", false),
	FORM_CONFIRM("frmMMConfirm", false),
	FORM_SUCCESS("frmMMSuccess", false),
	FORM_SERVER_NON_RECOVERABLE("frmServerNonRecoverable", false),
	FORM_TAKEOVER_PAGE("frmTakeoverPage", false),
	FORM_PRODUCT_DASHBOARD_TOP("frmProductDashboard", true),
	FORM_MY_PROFILE_TOP("frmMyProfile", true),
	FORM_PAPERLESS_SETTINGS_TOP("frmPaperlessSettings", true),
	FORM_MARKETING_PREFERENCES_TOP("frmMarketingPreferences", true),
	FORM_MMOTP("frmMMOTP", false),
	FORM_MMOTP_CONFIRM("frmMMOTPConfirm", false),
	FORM_MMOTP_SUCCESS("frmMMOTPSuccess", false),
	FORM_MOVE_MONEY_HUB("frmMoveMoneyHub", false),
	FORM_TRANSACTION_DETAILS("frmTransactionDetails", false),
	FORM_PAY_EXISTING_PAYEE_DETAILS_TOP("frmPayasavedpayeePayasavedpayeeTop", true),
	FORM_PAY_EXISTING_PAYEE_DETAILS("frmPayasavedpayeePayasavedpayeeBottom", false),
	FORM_PAY_EXISTING_PAYEE_CONFIRM_DETAILS_TOP("frmPayasavedpayeeConfirmdetailsTop", true),
	FORM_PAY_EXISTING_PAYEE_CONFIRM_DETAILS("frmPayasavedpayeeConfirmdetailsBottom", false),
	FORM_PAY_EXISTING_PAYEE_PAYMENT_SENT_TOP("frmPayasavedpayeePaymentsentTop", true),
	FORM_PAY_EXISTING_PAYEE_PAYMENT_SENT("frmPayasavedpayeePaymentsentBottom", false),
	FORM_PAY_NEW_PAYEE_DETAILS_TOP("frmPaysomeonenewPaymentdetailsTop", true),
	FORM_PAY_NEW_PAYEE_DETAILS_BOTTOM("frmPaysomeonenewSuccessBottom", false),
	FORM_MANAGE_CARD_SCREEN_TOP("frmManagecardManagecardTop", true),
	FORM_MANAGE_CARD_SCREEN("frmManagecardManagecardBottom", false),
	FORM_MANAGE_CARD_PIN_REMINDER_ONE_TOP("frmManagecardPinreminder1Top", true),
	FORM_MANAGE_CARD_PIN_REMINDER_ONE("frmManagecardPinreminder1Bottom", false),
	FORM_MANAGE_CARD_PIN_REMINDER_TWO_TOP("frmManagecardPinreminder2Top", true),
	FORM_MANAGE_CARD_PIN_REMINDER_TWO("frmManagecardPinreminder2Bottom", false),
	/**
	 * These two test keys end in _Top with an underscore, while other top keys end in plain Top,
	 * so no fixed suffix rule can rebuild a key from its constant.
	 */
	FORM_TEST_NATIVE_TOP_INTERNAL("frmTestNativeInternal_Top", true),
	FORM_TEST_NATIVE_TOP_INTERNAL_BROWSER("frmTestNativeInternalBrowser_Top", true),
	FORM_TEST_NATIVE_BOTTOM_EXTERNAL_BROWSER("frmTestNativeExternalBrowser", false),
	FORM_ACCOUNT_DASHBOARD_SCREEN_TOP("frmAccountDashboardTop", true),
	FORM_ACCOUNT_DASHBOARD_SCREEN("frmAccountDashboardBottom", false),
	FORM_PRODUCT_HUB_SCREEN_TOP("frmProductHubTop", true),
	FORM_PRODUCT_SAVING_SCREEN_TOP("frmProductSavingTop", true),
	FORM_PRODUCT_CREDIT_CARD_SCREEN_TOP("frmProductCreditCardTop", true),
	FORM_PAYMENTS_PAYMENT_SENT_TOP("frmPaymentsPaymentsentTop", true),
	SAVINGS_HUB_M_BOX1("SavingsHubM-box1", false),
	SAVINGS_HUB_M_BOX2("SavingsHubM-box2", false),
	SAVINGS_HUB_M_BOX3("SavingsHubM-box3", false),
	SAVINGS_HUB_M_BOX4("SavingsHubM-box4", false),
	SAVINGS_HUB_M_BOX5("SavingsHubM-box5", false),
	SAVINGS_HUB_M_BOX6("SavingsHubM-box6", false),
	/**
	 * The numeric suffixes in constant names do not follow declaration order (BOX18, BOX19, BOX7,
	 * then BOX13 before BOX10). ordinal() and getEntries order follow this listing, not the
	 * numbers.
	 */
	SAVINGS_HUB_M_BOX18("SavingsHub_top_banner_1", true),
	SAVINGS_HUB_M_BOX19("SavingsHub_top_banner_2", true),
	SAVINGS_HUB_M_BOX7("SavingsHub_top_banner_3", true),
	SAVINGS_HUB_M_BOX8("SavingsHub_online_saver_banner", false),
	SAVINGS_HUB_M_BOX9("SavingsHub_smart_saver_banner", false),
	SAVINGS_HUB_M_BOX13("SavingsHub_cash_ISA_banner", false),
	SAVINGS_HUB_M_BOX10("SavingsHub_select_access_saver_banner", false),
	SAVINGS_HUB_M_BOX11("SavingsHub_fixed_term_deposit_banner", false),
	SAVINGS_HUB_M_BOX12("SavingsHub_fixed_rate_cash_ISA_banner", false),
	SAVINGS_HUB_M_BOX14("SavingsHub_future_fund_banner", false),
	SAVINGS_HUB_M_BOX15("SavingsHub_bottom_banner_1", false),
	SAVINGS_HUB_M_BOX16("SavingsHub_bottom_banner_2", false),
	CREDITCARD_HUB_M_BOX1("CreditCardHub_top_banner_1", true),
	CREDITCARD_HUB_M_BOX2("CreditCardHub_3year_FixedRate_banner", false),
	CREDITCARD_HUB_M_BOX3("CreditCardHub_Balance_Transfer_banner", false),
	CREDITCARD_HUB_M_BOX4("CreditCardHub_Coop_Members_banner", false),
	CREDITCARD_HUB_M_BOX5("CreditCardHub_bottom_banner_1", false),
	CREDITCARD_HUB_M_BOX6("CreditCardHub_bottom_banner_2", false),
	CREDITCARD_HUB_M_BOX7("CreditCardHub_bottom_banner_3", false);

	/**
	 * Returns the list of this enum's constants.
	 */
	public static EnumEntries<MBoxes> getEntries() {
		return $ENTRIES;
	}

	private final String key;
	private final boolean top;

	/**
	 * Each constant's key and top are set once here and never change afterwards.
	 */
	private MBoxes(String key, boolean top) {
		this.key = key;
		this.top = top;
	}

	public final String getKey() {
		return key;
	}

	/**
	 * Returns the flag exactly as declared; it is a separate field and is not computed from key.
	 */
	public final boolean getTop() {
		return top;
	}

	static {
		MBoxes[] entries = MBoxes.values();
		$ENTRIES = EnumEntriesKt.enumEntries(entries);
	}

	/**
	 * A blank final assigned only in the static block above. Java allows that assignment by simple
	 * name before the declaration, and getEntries returns this same list on every call.
	 */
	private static final EnumEntries<MBoxes> $ENTRIES;
}
