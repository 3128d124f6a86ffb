package com.meldenia.cooprest.models.request

import fp.c_2

/**
 * Carries only the client context, which has no default and must be supplied.
 */
data class KeepAliveSessionRequestModel(

	@c_2("clientContext")
	var clientContext: ClientContext

	)
