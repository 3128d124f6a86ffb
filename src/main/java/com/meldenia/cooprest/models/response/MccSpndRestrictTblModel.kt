/*
 * Gson-mapped holder for one string, mccSpndRestrictInd, defaulting to null.
 */
package com.meldenia.cooprest.models.response

import com.google.gson.annotations.SerializedName

data class MccSpndRestrictTblModel(@SerializedName("mccSpndRestrictInd")
                              var mccSpndRestrictInd: String? = null)
