package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Defaults to null, so readers must handle a missing value.
 */
data class MccSpndRestrictTblModel(@c_2("mccSpndRestrictInd")
                              var mccSpndRestrictInd: String? = null)
