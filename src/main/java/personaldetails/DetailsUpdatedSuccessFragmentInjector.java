/*
 * Hilt component contract that injects dependencies into a DetailsUpdatedSuccessFragment instance.
 */
package personaldetails;

import com.meldenia.coopdashboard.personal_details.details_updated_success.DetailsUpdatedSuccessFragment;

public interface DetailsUpdatedSuccessFragmentInjector {
  void inject(DetailsUpdatedSuccessFragment detailsUpdatedSuccessFragment);
}
