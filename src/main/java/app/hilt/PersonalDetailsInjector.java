/*
 * Component contract that performs member injection into a personal details fragment.
 */
package app.hilt;

import com.meldenia.coopdashboard.more.mysettings_and_details.personaldetails.PersonalDetailsFragment;

public interface PersonalDetailsInjector {
    void inject(PersonalDetailsFragment personalDetailsFragment);
}
