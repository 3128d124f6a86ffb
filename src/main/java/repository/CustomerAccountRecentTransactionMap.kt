package repository

import com.meldenia.cooprest.models.response.CustomerAccountRecentTransaction

/** Recent transactions grouped by account type. */
typealias CustomerAccountRecentTransactionMap = MutableMap<String, ArrayList<CustomerAccountRecentTransaction>>
