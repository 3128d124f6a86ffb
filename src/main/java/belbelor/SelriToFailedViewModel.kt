/*
 * Subclass of ConsentRedirectionViewModel that carries a ready-built SelriToFailedStrings
 * instance.
 */
package belbelor

import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class SelriToFailedViewModel(
    val assets: SelriToFailedStrings,
) : ConsentRedirectionViewModel(), Translator
