package app.network2

/** The data sources name the REST service [BankingRequestService] so. */
typealias NetworkService = BankingRequestService
