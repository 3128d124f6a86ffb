/*
 * Pairs each product type with a two-digit string code returned by getValue. Each code from 01 to
 * 18 is used exactly once, but not in declaration order (STUDENT is 13 while BONUS_FUTURE is 03),
 * so ordinal() cannot stand in for the code.
 */
package account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    CURRENT("01"),
    CASHMINDER("02"),
    STUDENT("13"),
    SMILEMORE("14"),
    BONUS_FUTURE("03"),
    SAVINGS_DEPOSIT("04"),
    TESSA_STOCKMARKET_BOND("05"),
    PATH_FINDER("16"),
    FIXED_DEPOSIT("06"),
    TESSA_ISA("07"),
    ISA("12"),
    LOANS("08"),
    VISA_STANDARD_TERMS("09"),
    VISA_NON_STANDARD_TERMS("11"),
    MORTGAGES("10"),
    GENERIC_PRODUCTS("15"),
    NON_FUNCTIONAL_ACCOUNTS("17"),
    SAVINGS_SAS("18");

    private static final EnumEntries<ProductType> LOOKUP = EnumEntriesKt.enumEntries(values());
    private final String code;

    ProductType(String code) {
        this.code = code;
    }

    public final String getValue() {
        return code;
    }
}
