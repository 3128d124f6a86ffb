package consent

import com.meldenia.coopcomponents.open_banking.IxviZoViewModelFactory

/** The funds-check set-up screen's name for the factory of the consent-accept view model. */
typealias ConsentAcceptViewModelFactory = IxviZoViewModelFactory
