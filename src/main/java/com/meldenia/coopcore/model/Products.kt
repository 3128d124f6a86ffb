package com.meldenia.coopcore.model

import json.JsonKey

/**
 * Only the nullable fields default to null; title, details, destination, category and productCode
 * must be supplied.
 */
data class Products (
  @JsonKey("title") var title: String,
  @JsonKey("details") var details: String,
  @JsonKey("bullets") var bullets: List<Bullets>? = null,
  @JsonKey("badge") var badge: String?= null,
  @JsonKey("badgeText") var badgeText: String?= null,
  @JsonKey("destination") var destination: String,
  @JsonKey("category") var category: String,
  @JsonKey("productCode") var productCode: String,
  @JsonKey("sectionHeader") var sectionHeader: String?= null,
  @JsonKey("sectionContent") var sectionContent: String?= null
)
