/*
 * Hilt view model that supplies the four localized strings for the address-updated screen, looked
 * up by key through ResourceProvider.
 */
package brimetix

import androidx.lifecycle.ViewModel
import app.common.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressDetailsUpdatedViewModel @Inject constructor(
    private val resourceWrapper: ResourceProvider
) : ViewModel() {

    /**
     * Each lazy string is fetched on first read and then cached for the view model's lifetime, so
     * later reads do not call the provider again.
     */
    private val detailsUpdatedTitle: String by lazy {
        resourceWrapper.getString("i18n.common.details_updated")
    }

    private val addressUpdatedText: String by lazy {
        resourceWrapper.getString("i18n.address_finder.address_updated")
    }

    private val successMessage: String by lazy {
        resourceWrapper.getString("i18n.address_finder.successfully_changed_address")
    }

    private val returnButtonTitle: String by lazy {
        resourceWrapper.getString("i18n.common.return_to_my_accounts.button_title")
    }

    /**
     * The public properties only forward to the cached values. The screen reads title for the top
     * bar and the others for its content.
     */
    public val title: String
        get() = detailsUpdatedTitle

    public val getAddressUpdatedText: String
        get() = addressUpdatedText

    public val getSuccessMessage: String
        get() = successMessage

    public val getReturnButtonTitle: String
        get() = returnButtonTitle
}
