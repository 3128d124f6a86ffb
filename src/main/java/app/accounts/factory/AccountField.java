/*
 * Defines the fixed set of account form fields, each tied to one constant guid string that both
 * accessors return unchanged.
 */
package app.accounts.factory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountField {
    NAME("7D86E73C-F545-44FA-B794-DB286026C906"),
    GENDER("D2BE6FCB-EE98-4EDD-86B4-2F476FB1B663"),
    EMP_STATUS("7B03FF0F-F539-4BA3-9067-5C8B181D0033"),
    RESIDENTIAL_STATUS("17760F59-DDBE-46D3-8B87-3E9E2A032382"),
    MARITAL_STATUS("291CA4CE-06A7-4552-BEC5-5FDE46F3B8E0"),
    NATIONALITY("6D7B8F1B-E020-46E1-8307-F8CF52B2E3A5"),
    INCOME("F2A61F9C-4E22-47CC-91D6-DE93EBF47347"),
    HOUSEHOLD_INCOME("7F30DA6A-3843-4284-83F6-D7D78AA5555D"),
    HOUSEHOLD_BILLS("F3A964EC-B7FB-412F-9510-C0869DF40A92"),
    OUTGOINGS("11E4326C-DCA3-4B5D-90A5-DF7D4C8084C5"),
    CREDIT_DEBIT_CARDS("03AA8C58-2DCE-4AAF-8363-BCC1BB3D9339"),
    BANK_DETAILS("86B3A0C6-910F-4860-98D6-BE8EA21272FA"),
    CREDIT_LIMIT("EC7AD221-200C-4E3F-86A7-2756BC923CF8");

    /**
     * Kotlin entries list built once from values(), in declaration order from NAME to
     * CREDIT_LIMIT.
     */
    private static final EnumEntries<AccountField> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getGuid() {
        return this.guid;
    }

    /** The guid as the input form compares group ids with it. */
    public final String getStyleId() {
        return this.guid;
    }

    /**
     * Set once by the constructor and never reassigned in the enum, so each constant keeps the
     * string given in its declaration.
     */
    private String guid;

    private AccountField(String guid) {
        this.guid = guid;
    }

}
