/*
 * Holds one product entry read from JSON through Gson, with required title, details, destination,
 * category and product code, plus optional bullets, badge and section text.
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key is fixed by its SerializedName, so renaming a property leaves its JSON
 * key unchanged.
 */
data class Products (
  @SerializedName("title") var title: String,
  @SerializedName("details") var details: String,
  @SerializedName("bullets") var bullets: List<Bullets>? = null,
  @SerializedName("badge") var badge: String?= null,
  @SerializedName("badgeText") var badgeText: String?= null,
  @SerializedName("destination") var destination: String,
  @SerializedName("category") var category: String,
  @SerializedName("productCode") var productCode: String,
  @SerializedName("sectionHeader") var sectionHeader: String?= null,
  @SerializedName("sectionContent") var sectionContent: String?= null
)
