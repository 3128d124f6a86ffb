package data.login

/** The splash screen's names for the login-request repository and its network source. */
typealias LoginRepositoryImpl = GetLoginRequestRepository

typealias LoginNetworkDataSourceImpl = GetLoginRequestNetworkDataSource
