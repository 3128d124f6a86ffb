/*
 * Component contract that HiltBaseFragment calls to inject dependencies into an AboutFragment
 * instance.
 */
package app.about;

import com.meldenia.coopdashboard.more.about.AboutFragment;

public interface AboutFragmentComponent {
   void injectAboutFragment(AboutFragment aboutFragment);
}
