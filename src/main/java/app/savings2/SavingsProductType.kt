/*
 * Maps each kind of savings product to a fixed url string, and NoProduct stands for no product.
 */
package app.savings2

/**
 * Subtypes are plain classes with no equals, so two instances of the same kind compare unequal.
 * Match them with is checks instead.
 */
sealed class SavingsProductType(val url: String) {
    class SmartSaverProduct: SavingsProductType("i18n.common.products.savings.smart_saver.url")
    class SelectAccessSaverProduct: SavingsProductType("i18n.common.products.savings.select_access_saver.url")
    class FutureFundProduct: SavingsProductType("i18n.common.products.savings.future_fund.url")
    class CashIsaProduct: SavingsProductType("i18n.common.products.savings.isas.cash_isa.url")
    class FixedRateCashIsaProduct: SavingsProductType("i18n.common.products.savings.fixed_rate_cash_isa.url")
    class FixedTermDepositProduct: SavingsProductType("i18n.common.products.savings.the_cooperative_bank.fixed_term_deposit.url")
    class NoProduct: SavingsProductType("")
}
