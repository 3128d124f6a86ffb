package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.coopcore.model.RequestAndStatusModel

/** The failed request an open-banking reject reports: its method and path, e.g. "POST /rmb/consents". */
fun getErrorDebugFromRequest(requestStatus: RequestAndStatusModel?): String? =
    requestStatus?.let { "${it.method} ${it.endPoint}" }

/** The failed request's HTTP status, 0 when there was no answer. */
fun getStatusCodeFromRequest(requestStatus: RequestAndStatusModel?): Int = requestStatus?.status ?: 0
