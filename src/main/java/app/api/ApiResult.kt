package app.api

import retrofit2.Response

/** The data sources' name for Retrofit's [Response]. */
typealias ApiResult<T> = Response<T>
