/*
 * Injection entry point used to fill a FutureOneOffPaymentBottomSheetFragment.
 */
package app.bottomsheet;

public interface ComponentInjector {
  void injectFragment(FutureOneOffPaymentBottomSheetFragment fragment);
}
