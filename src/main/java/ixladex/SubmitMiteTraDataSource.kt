/*
 * Declares the submission contract for a journey name, returning its result wrapped in a
 * CoopResource.
 */
package ixladex

import app.api.ServerErrorAwareDataSource
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.SubmitMiteTraResponseModel

interface SubmitMiteTraDataSource : ServerErrorAwareDataSource {
    suspend fun submitMiteTra(journey: String): CoopResource<SubmitMiteTraResponseModel>
}
