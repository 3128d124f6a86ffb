package app.network2

import androidx.lifecycle.LiveData
import app.common.CoopResult

/** A source that loads one model, from the network or a bundled file. The result arrives through result. */
interface CustomerAccountsSource<T> {
    val result: LiveData<CoopResult<T>>

    suspend fun fetchData()

    suspend fun fetch() = fetchData()

    suspend fun load() = fetchData()
}

typealias LocalDataSource<T> = CustomerAccountsSource<T>
