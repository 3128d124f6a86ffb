package logout

import app.common.AppConfig
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.LogoutReqModel

/** Builds the body of a logout request for the current brand. */
class LogoutRequestFactory {
    fun create(): LogoutReqModel = LogoutReqModel(ClientContext(AppConfig.instance.theme))
}
