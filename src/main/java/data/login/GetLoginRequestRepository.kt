package data.login

import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel
import zq.d1_2
import zq.g
import zq.j0_2

class GetLoginRequestRepository(
    private val dataSource: LoginNetworkDataSource,
    private val defaultDispatcher: j0_2 = d1_2.b()
) : DateFormatter2 {
    suspend fun getLoginRequest(loginChallenge: String): CoopResource<GetLoginResModel> {
        return g(defaultDispatcher) {
            dataSource.getLoginRequest(loginChallenge)
        }
    }
}
