/*
 * Carries client channel and session values for requests, taking defaults from shared state when
 * callers leave them out.
 */
package com.meldenia.cooprest.models.request

import app.api.ChannelNames
import app.common.SessionState

data class ClientContext @JvmOverloads constructor(
    var brand: String = "",
    val channel: String = ChannelNames.channelType(),
    val channelIdentifier: String = ChannelNames.mobileChannel(),
    var jSessionId: String = SessionState.getInstance().getSessionId(),
    var serviceIdentifier: ServiceIdentifier? = null,
    var session: String = SessionState.getInstance().getSessionId(),
    var authenticationToken: String = SessionState.getInstance().getAuthenticationToken(),
    var tPPID: String? = ChannelNames.currentChannelName())
