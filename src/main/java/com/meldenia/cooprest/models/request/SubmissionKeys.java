/*
 * Fixed set of enum constants whose names mix lower-case words with upper-case prefixed forms,
 * kept exactly as written. Each constant's name() returns that text verbatim, so renaming a
 * constant changes its string. ordinal() follows declaration order, so inserting or reordering
 * constants shifts the ordinal of every later one. The blank lines between groups only separate
 * them visually and affect neither order nor values.
 */
package com.meldenia.cooprest.models.request;

public enum SubmissionKeys {
    customerId,
    detica,

    ipAddress,

    ADforename,
    ADsurname,
    ADtitle,
    dependants,
    EPAcountryCode,
    EPAline1,
    EPAline2,
    EPAline3,
    EPAline4,
    EPApostCode,
    employmentStatus,
    gender,
    maritalStatus,
    memorableName,
    nationality,
    otherResidentialStatus,
    previousHomeSelection,
    residentialStatus,

    CAmonthsTime,
    CAyearsTime,

    productType,
    applicationStartDate,
    productName,

    userAgent,
    browserUrl,
    osType,
    referrerSite,

    PAmonthsTime,
    PAyearsTime,


    requiredCreditLimit,
    chequeGuaranteeCard,
    creditCardFlag,
    expectedDropInIncome,
    expectedIncreaseInExpenditure,
    expectedRetirementAge,
    grossAnnualIncome,
    grossAnnualOtherIncome,
    mainAccountHolderName,
    mainAccountNumYears,
    mainAccountNumber,
    mainAccountRollNumber,
    mainSortCode,
    monthlyCouncilTax,
    monthlyMortgageRent,
    monthlyNetIncome,
    monthlyOtherOutgoings,
    monthlyTVTelecomsPayments,
    monthlyUtilityBillPayments,

    ADHtitle,
    ADHforename,
    ADHmiddleName,
    ADHsurname,
    ADHgender,
    ADHbirthDate,

    ADHcountryOfNationalityCode,
    ADHcountryOfNationality,
    EDAline1,
    EDAline2,
    EDAline3,
    EDAline4,
    EDApostCode,
    EDAcountryCode,
    EDAcountryDescription,
    EDjobTitle,
    EDemployerName,

    TWEmonthsTime,
    TWEyearsTime
}
