package app.asset

import app.api.BaseDataSourceInterface

/**
 * A datasource for assets fetch
 */
interface AssetDataSource: BaseDataSourceInterface {
    /** The whole file, as text. */
    fun readText(): String
}
