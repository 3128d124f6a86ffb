/*
 * Holds the answers of one application in progress as process-wide mutable state. A Kotlin object
 * has a single instance, so every reader and writer in the app sees the same fields. Values start
 * as empty strings, zeros, false, null or fresh model instances, and stay until overwritten or
 * until clearAll resets them, so a new application should start with clearAll. Nothing here
 * validates or derives values; other code sets and reads each field directly.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import java.math.BigDecimal

object MiteTraApplicationSubmissionDetails {
    var countryOfNationality: String = ""
    var countryOfNationalityKey: String = ""
    /**
     * These static-data selections stay null until chosen, and clearAll returns them to null, so
     * every reader must handle null.
     */
    var empStatus: StaticDataResModel.EmploymentStatusList? = null
    var numberOfDependants: StaticDataResModel.DependantList? = null
    var maritalStatus: StaticDataResModel.MaritalStatusList? = null
    var dob : String = ""
    var name : String = ""
    var doYouPayTaxOtherThanUK: String = ""
    var areYouUKTaxResident: String = ""
    var areYouUSCitizen: String = ""
    var gender: String = ""
    var previousName: String = ""
    var initials: String = ""
    var currentAddress: String = ""
    /**
     * Starts as an empty Address, but clearAll sets it to null, so after any reset readers must
     * null-check it.
     */
    var currentAddressDetails : Address? = Address()
    var timeAtCurrentAddress: String = ""
    var timeAtPreviousAddress: String = ""
    var previousAddress: String = ""
    var residentialStatus: StaticDataResModel.ResidentialStatusList? = null
    var otherResidentialStatus: String = ""

    /**
     * Time at the current address defaults to 0, so an unset value reads the same as an entered
     * zero.
     */
    var yearsAtCurrentAddress: Int = 0
    var monthsAtCurrentAddress: Int = 0
    /**
     * Time at the previous address is nullable, so null marks "not entered" apart from an entered
     * 0.
     */
    var yearsAtPreviousAddress: Int? = null
    var monthsAtPreviousAddress: Int? = null
    var isAddressGreaterThan3Years: Boolean = false
    var customerDetails: FullCustomerDetailsResModel? = null
    /**
     * Starts null but clearAll sets it to false, so null is seen only before the first reset.
     */
    var previousAddressEdited : Boolean? = null

    /**
     * Non-null. clearAll swaps in a new Address rather than blanking this one, so code still
     * holding the old instance keeps its old values.
     */
    var editedPreviousAddress: Address = Address()

    var productDetails : ProductDetails = ProductDetails()

    var mainAccountNumber: String = ""
    var mainAccountHolderName: String = ""
    var mainAccountSortCode: String = ""
    var mainAccountRollNumber: String = ""
    var mainAccountNumYears: Int = 0
    var chequeGuaranteeCard: Boolean = false
    var creditCard: String = ""

    var grossAnnualIncome: Int = 0
    var monthlyNetIncome: Int = 0
    var monthlyMortgageRent: Int = 0
    var monthlyCouncilTax: Int = 0
    var monthlyUtilityBillPayments: Int = 0
    var monthlyTVTelecomsPayments: Int = 0
    var monthlyOtherOutgoings: Int = 0
    var expectedIncreaseInExpenditure: Boolean = false
    var creditCardFlag: Boolean = false
    var grossAnnualOtherIncome: Int = 0
    var expectedDropInIncome: Boolean = false
    var expectedRetirementAge: Int = 0

    var jobTitle: String = ""
    var employerName: String = ""
    var employerAddress: Address = Address()
    var monthsTimeEmployer: Int = 0
    var yearsTimeEmployer: Int = 0

    /**
     * BigDecimal.ZERO is the unset value, so compare it with compareTo rather than equals, since
     * equals also checks scale.
     */
    var requiredCreditLimit : BigDecimal = BigDecimal.ZERO
    var additionalCardHolderTitle: String = ""
    var additionalCardHolderFirstName: String = ""
    var additionalCardHolderSurname: String = ""
    var additionalCardHolderGender: String = ""
    var additionalCardHolderDateOfBirth: String = ""
    var additionalCardHolderNationalityCode: String = ""
    var AdditionalCardHolderNationality: String = ""

    var isFromCreditCard : Boolean = false

    var userPreviousTitle: String = ""
    var userPreviousFirstName: String = ""
    var userPreviousLastName: String = ""

    /**
     * Assigns every field back to an empty value; a field added to the object must be reset here
     * too, or its value carries into the next application. No reset depends on another, so the
     * order of the assignments does not matter.
     */
    fun clearAll(){
        countryOfNationality = ""
        countryOfNationalityKey = ""
        empStatus = null
        numberOfDependants = null
        maritalStatus = null
        dob = ""
        name = ""
        doYouPayTaxOtherThanUK = ""
        areYouUKTaxResident = ""
        areYouUSCitizen = ""
        gender = ""
        previousName = ""
        initials = ""
        currentAddress = ""
        currentAddressDetails = null
        timeAtCurrentAddress = ""
        timeAtPreviousAddress = ""
        previousAddress = ""
        residentialStatus = null
        otherResidentialStatus = ""
        yearsAtCurrentAddress = 0
        monthsAtCurrentAddress = 0
        yearsAtPreviousAddress = null
        monthsAtPreviousAddress = null
        isAddressGreaterThan3Years = false
        customerDetails = null
        previousAddressEdited = false
        editedPreviousAddress = Address()
        // A new ProductDetails replaces the old one, so earlier references to the old instance are
        // not cleared.
        productDetails = ProductDetails()
        mainAccountNumber = ""
        mainAccountHolderName = ""
        mainAccountSortCode = ""
        mainAccountRollNumber = ""
        mainAccountNumYears = 0
        chequeGuaranteeCard = false
        creditCard = ""
        grossAnnualIncome = 0
        monthlyNetIncome = 0
        monthlyMortgageRent = 0
        monthlyCouncilTax = 0
        monthlyUtilityBillPayments = 0
        monthlyTVTelecomsPayments = 0
        monthlyOtherOutgoings = 0
        expectedIncreaseInExpenditure = false
        creditCardFlag = false
        grossAnnualOtherIncome = 0
        expectedDropInIncome = false
        expectedRetirementAge = 0
        jobTitle = ""
        employerName = ""
        employerAddress = Address()
        monthsTimeEmployer = 0
        yearsTimeEmployer = 0
        requiredCreditLimit = BigDecimal.ZERO
        additionalCardHolderTitle = ""
        additionalCardHolderFirstName = ""
        additionalCardHolderSurname = ""
        additionalCardHolderGender = ""
        additionalCardHolderDateOfBirth = ""
        additionalCardHolderNationalityCode = ""
        AdditionalCardHolderNationality = ""
        isFromCreditCard = false

        // These three are reset like the rest, so a previous name does not survive into a new
        // application.
        userPreviousTitle = ""
        userPreviousFirstName = ""
        userPreviousLastName = ""

    }

}
