package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * Only clientContext must be given. Other fields default to empty strings, except
 * secondaryIdentification and refChangedInd, which default to null rather than empty or false.
 */
class TelvoTroReqModel constructor(@c_2("clientContext")
                                   var clientContext: ClientContext,
                                   @c_2("SchemeName")
                                   var schemeName: String = "",
                                   @c_2("AccountType")
                                   var accountType: String = "",
                                   @c_2("Identification")
                                   var identification: String = "",
                                   @c_2("Name")
                                   var name: String = "",
                                   @c_2("SecondaryIdentification")
                                   var secondaryIdentification: String? = null,
                                   @c_2("CustomerReference")
                                   var customerReference: String = "",
                                   @c_2("refChangedInd")
                                   var refChangedInd: Boolean? = null)
