/*
 * Turns a static data response into the choices of one question: the type selects which list of
 * the response is read, and each entry becomes a Choice holding the question id, the entry's key
 * and its text. A null list adds nothing, a null key becomes "-", and only countries are filtered
 * and sorted.
 */
package app.staticdata

import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.StaticDataFilter
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.cooprest.models.response.StaticDataType

fun StaticDataResModel.buildChoices(questionId: String, staticDataType: StaticDataType, filter: StaticDataFilter?): List<Choice> {
    val choices = mutableListOf<Choice>()
    when (staticDataType) {
        StaticDataType.CUSTOMER_TITLE_LIST -> {
            customerTitleList?.forEach { entity ->
                choices.add(Choice(questionId, entity.customerTitleListKey ?: "-", entity.customerTitleListValue))
            }
        }

        StaticDataType.EMPLOYMENT_STATUS_LIST -> {
            employmentStatusList?.forEach { entity ->
                choices.add(Choice(questionId, entity.employmentStatusListKey ?: "-", entity.employmentStatusListValue))
            }
        }

        StaticDataType.COUNTRIES_LIST -> {
            countryList?.forEach { entity ->
                // Skip countries whose code is listed in the filter.
                filter?.let {
                    // The entry is skipped only when filter.countryCode contains its
                    // nationalityCode; a null filter or a null countryCode keeps it.
                    if (filter.countryCode?.contains(entity.nationalityCode) == true) {
                        // Like continue, this ends only this entry's lambda, not buildChoices.
                        return@forEach
                    }
                }
                choices.add(Choice(questionId, entity.nationalityCode ?: "-", entity.description))
            }
            // Alpha sort output by description.
            if (choices.size > 1) {
                // Sorts in place by description with compareValues, which puts nulls first:
                // France, null, Austria becomes null, Austria, France.
                choices.sortWith { c1, c2 -> compareValues(c1.description, c2.description) }
                // This returns the same list as the final return; with zero or one country, the
                // sort is skipped.
                return choices
            }
        }

        StaticDataType.RESIDENTIAL_STATUS_LIST -> {
            residentialStatusList?.forEach { entity ->
                choices.add(Choice(questionId, entity.residentialStatusListKey ?: "-", entity.residentialStatusListValue))
            }
        }

        StaticDataType.MARITAL_STATUS_LIST -> {
            maritalStatusList?.forEach { entity ->
                choices.add(Choice(questionId, entity.maritalStatusListKey ?: "-", entity.maritalStatusListValue))
            }
        }

        StaticDataType.DEPENDANTS_LIST -> {
            dependantList?.forEach { entity ->
                choices.add(Choice(questionId, entity.dependantListKey ?: "-", entity.dependantListValue))
            }
        }
    }
    return choices
}
