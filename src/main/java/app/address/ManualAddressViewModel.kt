/*
 * Holds the state of a manual address form: translated labels and error texts, the typed field
 * values, and LiveData flags that tell the view which field errors to show. The view pushes each
 * input through the setters, then calls validate or validatePostcode to fill the error list and
 * flags, and finally calls submitAddress, which builds an Address from the stored fields and hands
 * it to the registered listener. Validation and submission read whatever the setters last stored.
 */
package app.address

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.Translator
import app.format.Validator
import address.AddressListener
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.response.Address

class ManualAddressViewModel(context: Context) : ViewModel(), Translator, Validator {

    /**
     * All label and message strings are looked up once, during construction, using the context
     * passed to the constructor; the context itself is not kept as a field.
     */
    private var toolbarTitle: String = translate("i18n.common.productApplication.address_finder.add_address_manually", context)
    private var houseNameLabel: String = translate("i18n.common.productApplication.address_finder.address_manually.house_name", context)
    private var streetNameLabel: String = translate("i18n.common.productApplication.address_finder.address_manually.street_name", context)
    private var addressLine2Label: String = translate("i18n.common.productApplication.address_finder.address_manually.address_line2", context)
    private var townLabel: String = translate("i18n.common.productApplication.address_finder.address_manually.town", context)
    private var postcodeLabel: String = translate("i18n.common.productApplication.address_finder.postcode", context)
    private var countryLabel: String = translate("i18n.common.productApplication.address_finder.address_manually.country", context)
    private var dropdownPlaceholder: String = translate("i18n.common.product.online_saver_application.dropdown_placeholder.text", context)
    private var saveAddressLabel: String = translate("i18n.common.productApplication.address_finder.address_manually.save_address", context)
    private var branoVikCta: String = translate("i18n.common.product.online_saver.manual_address.postcode_search_cta.text", context)
    private val houseNameErrorState = MutableLiveData<Boolean>()
    /**
     * Each ...Visible field refers to the same MutableLiveData object as its ...State field, so an
     * observer obtained from a getter sees every value that validate or validatePostcode writes.
     */
    private var houseNameErrorVisible: MutableLiveData<Boolean> = houseNameErrorState
    private var houseNameErrorText: String = translate("i18n.common.productApplication.address_finder.address_manually.house_name.error", context)
    private val streetNameErrorState = MutableLiveData<Boolean>()
    private var streetNameErrorVisible: MutableLiveData<Boolean> = streetNameErrorState
    private var streetNameErrorText: String = translate("i18n.common.productApplication.address_finder.address_manually.street_name.error", context)
    private val townErrorState = MutableLiveData<Boolean>()
    private var townErrorVisible: MutableLiveData<Boolean> = townErrorState
    private var townErrorText: String = translate("i18n.common.productApplication.address_finder.address_manually.town.error", context)
    private val postcodeErrorState = MutableLiveData<Boolean>()
    private var postcodeErrorVisible: MutableLiveData<Boolean> = postcodeErrorState
    private var postcodeErrorText: String = translate("i18n.common.productApplication.address_finder.postcode_error", context)
    private var countryErrorText: String = translate("i18n.common.product.online_saver.manual_address.country_dropdown_not_selected.error.text", context)
    private val errorHeader: String = translate("i18n.common.move_money.error_box.header.text", context)
    /**
     * Null until setListener is called; while it is null, submitAddress builds the Address and
     * then drops it.
     */
    private var listener: AddressListener? = null

    /**
     * Returned unchanged by getValidation. The first pattern matches upper-case postcode shapes
     * such as "M1 1AE": "M" from the first set, "1" from the third optional set, a space, the
     * digit "1", then "AE" from the closing two-letter set. The second pattern admits only
     * letters, digits and spaces.
     */
    private var validation = Validation(
        5,
        8,
        null,
        "^[ABCDEFGHIJKLMNOPRSTUWYZ][ABCDEFGHKLMNOPQRSTUVWXY]?[ABCDEFGHJKSTUW0-9]?[A-Z0-9]? ?[0-9][ABDEFGHJLNPQRSTUWXYZ]{2}$",
        "^[a-zA-Z0-9 ]*$",
        postcodeErrorText,
        true
    )

    private var houseName: String = ""
    private var streetName: String = ""
    private var town: String = ""
    private var addressLine4 = ""
    private var postcode = ""
    private var selection = ""
    /**
     * A single list is reused by every validate call and cleared at its start, so a list returned
     * earlier changes when validate runs again.
     */
    private var errors = mutableListOf<String>()

    /**
     * Performs no validation itself; fields that were never set go into the Address as empty
     * strings.
     */
    fun submitAddress() {
        val address = Address().apply {
            line1 = getHouseName()
            line2 = getStreetName()
            line3 = getTown()
            line4 = getAddressLine4()
            postCode = getPostcode()
        }

        listener?.onAddressSelected(address)
    }

    fun setTown(town: String) {
        this.town = town
    }

    fun setHouseName(houseName: String) {
        this.houseName = houseName
    }

    fun setListener(addressListener: AddressListener?) {
        listener = addressListener
    }

    fun setPostcode(postcode: String) {
        // getPostcode, validatePostcode and submitAddress read this value.
        this.postcode = postcode
    }

    fun setSelection(selection: String) {
        this.selection = selection
    }

    fun setStreetName(streetName: String) {
        this.streetName = streetName
    }

    fun setAddressLine4(addressLine4: String) {
        this.addressLine4 = addressLine4
    }

    /** The postcode error is shown when no postcode was entered or [postcode] is not the text "null". */
    fun validate(postcode: String?): MutableList<String> {
        // Clearing first stops messages from an earlier run from piling up. Messages are then
        // appended in field order: house name, street name, town, postcode, country.
        errors.clear()

        if (houseName.isEmpty()) {
            errors.add(houseNameErrorText)
            houseNameErrorState.value = true
        }
        if (streetName.isEmpty()) {
            errors.add(streetNameErrorText)
            streetNameErrorState.value = true
        }
        if (addressLine4.isEmpty()) {
            errors.add(townErrorText)
            townErrorState.value = true
        }
        if (this.postcode.isEmpty() || postcode != "null") {
            errors.add(postcodeErrorText)
            postcodeErrorState.value = true
        }
        else {
            postcodeErrorState.value = false
        }
        // The country message is added when the selection is empty or equals the translated
        // placeholder text, as when the dropdown still shows its placeholder; unlike the other
        // checks, this one has no LiveData flag.
        if (selection.contentEquals(dropdownPlaceholder) || selection.isEmpty()) {
            errors.add(countryErrorText)
        }

        // An empty list means every check passed.
        return errors
    }

    /**
     * Sets the postcode flag to the opposite of the result, so a postcode that fails
     * isValidUkPostcode shows the error and one that passes hides it. Setting a LiveData value
     * this way has to happen on the main thread.
     */
    fun validatePostcode(): Boolean
        = if (getPostcode().isValidUkPostcode()) {
            postcodeErrorState.value = false
            true
          } else {
            postcodeErrorState.value = true
            false
          }

    fun getTown(): String = town

    fun getAddressLine2Label(): String = addressLine2Label

    fun getCountryLabel(): String = countryLabel

    fun getErrorHeader(): String = errorHeader

    fun getHouseName(): String = houseName

    fun getToolbarTitle(): String = toolbarTitle

    /**
     * Returned as MutableLiveData, so a caller can also write to the flag that validate controls.
     */
    fun getHouseNameErrorVisible(): MutableLiveData<Boolean> = houseNameErrorVisible

    fun getHouseNameError(): String = houseNameErrorText

    fun getHouseNameLabel(): String = houseNameLabel

    fun getDropdownPlaceholder(): String = dropdownPlaceholder
        
    fun getPostcode(): String = postcode

    fun getPostcodeErrorVisible(): MutableLiveData<Boolean> = postcodeErrorVisible

    fun getPostcodeError(): String = postcodeErrorText

    fun getValidation(): Validation = validation

    fun getBranoVikCta(): String = branoVikCta

    fun getPostcodeLabel(): String = postcodeLabel

    fun getSaveAddressLabel(): String = saveAddressLabel

    fun getStreetName(): String = streetName

    fun getStreetNameErrorVisible(): MutableLiveData<Boolean> = streetNameErrorVisible

    fun getStreetNameError(): String = streetNameErrorText

    fun getStreetNameLabel(): String = streetNameLabel

    fun getTownError(): String = townErrorText

    fun getAddressLine4(): String = addressLine4

    fun getTownLabel(): String = townLabel

    fun getTownErrorVisible(): MutableLiveData<Boolean> = townErrorVisible
}
