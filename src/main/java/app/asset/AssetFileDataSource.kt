/*
 * Reads one named asset file in full through the Android AssetManager.
 */
package app.asset

import android.content.res.AssetManager

/**
 * Implementation for Asset File fetch
 */
class AssetFileDataSource(private val assetManager : AssetManager, private val fileName : String): AssetDataSource {
    /**
     * use closes the reader and its asset stream, even when reading throws.
     */
    override fun readText(): String = assetManager.open(fileName).bufferedReader().use { it.readText() }
}
