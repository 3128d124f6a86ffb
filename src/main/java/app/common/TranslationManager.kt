/*
 * Looks up translated strings from two JSON files, a common-content file and a preferences file,
 * each read on first use into a key-to-value map. Each public lookup first loads its map if it is
 * still empty, then resolves the key against it. A read or parse failure is logged, restarts the
 * app when an application context is available, and otherwise leaves an empty map. After loading,
 * DuplicateChecker scans each map and logs repeated keys and values at verbose level. Instances
 * come from the companion object, which is given the private constructor.
 */
package app.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import app.format.FileLoader
import app.json.JsonConverter
import java.io.File

/**
 * The constructor is private, so callers obtain an instance through the companion rather than
 * constructing one directly.
 */
internal open class TranslationManager private constructor(private val resources: Resources) : FileLoader {

    /**
     * Empty means not yet loaded; both maps are replaced wholesale, never mutated in place.
     */
    private var preferences = mapOf<String, String>()
    private var commonContent = mapOf<String, String>()

    /**
     * The emptiness check is the only load guard, so a file that yields no entries is read again
     * on every lookup.
     */
    private fun loadCommonContent() {
        if (commonContent.isEmpty()) {
            commonContent = readTranslationsFile(AppConfig.commonContentFile(), "commonContent", "key", "value")
            DuplicateChecker.checkDuplicates(commonContent)
        }
    }

    private fun loadPreferences() {
        if (preferences.isEmpty()) {
            // Preferences entries are read from the "Value" field, with a capital V, while common
            // content uses "value".
            preferences = readTranslationsFile(AppConfig.preferencesFile(), "preferences", "key", "Value")
            DuplicateChecker.checkDuplicates(preferences)
        }
    }

    /**
     * A null or empty key returns an empty string without a lookup; a missing key returns the key
     * prefixed with a stop sign, for example "title" becomes "🛑title", so gaps are visible on
     * screen.
     */
    private fun getTranslation(key: String?, translations: Map<String, String>): String {
        return if (key.isNullOrEmpty()) {
            key.orEmpty()
        } else {
            translations[key] ?: "🛑$key"
        }
    }

    /**
     * Expects the parsed JSON root to hold, under sectionKey, a list of objects that each have a
     * key field and a value field.
     */
    private fun parseTranslations(
        jsonContent: DataResult<out Map<*, *>>,
        sectionKey: String,
        keyField: String,
        valueField: String
    ): Map<String, String> {
        val translations = mutableMapOf<String, String>()
        val data = jsonContent.data
        // A missing section, or one that is not an ArrayList, gives an empty map.
        val section = data?.get(sectionKey) as? ArrayList<*>
        section?.forEach { item ->
            val map = item as? Map<*, *>
            // Items that are not maps give a null key and are skipped; a key or value that is
            // present but not a String throws ClassCastException, which the caller's catch turns
            // into the failure path.
            val key = map?.get(keyField) as String?
            val value = map?.get(valueField) as String?
            if (!key.isNullOrBlank()) {
                translations[key] = value.orEmpty()
            }
        }
        return translations
    }

    /**
     * Every failure, including a null file, an error status from parsing or a bad entry, goes
     * through the single catch block, so the method returns a map rather than throwing.
     */
    private fun readTranslationsFile(
        file: File?,
        sectionKey: String,
        keyField: String,
        valueField: String
    ): Map<String, String> {
        try {
            // A null file is turned into an exception so it takes the same log-and-restart route
            // as a parse error.
            if (file == null) throw Exception()
            // Parses the file through the FileLoader stream helper with a Gson-backed converter
            // into a generic LinkedTreeMap.
            val jsonContent = parseStream(
                JsonConverter(),
                null,
                file,
                com.google.gson.internal.LinkedTreeMap::class.java
            )
            // An ERROR status is rethrown carrying the result's error message so the catch below
            // logs it.
            return if (jsonContent.status == ResultStatus.ERROR) {
                val message = jsonContent.error?.message
                throw Exception(message)
            } else {
                parseTranslations(jsonContent, sectionKey, keyField, valueField)
            }
        } catch (ex: Exception) {
            Logger2.logError(
                this::class.java.name,
                ex.localizedMessage ?: "Unable to read translations file",
                ex
            )
            // Without translations the app restarts once a context is available
            val appConfig = AppConfig.getInstance()
            // Before a context exists the restart is skipped and the caller simply receives an
            // empty map.
            if (appConfig.isContextInitialized) {
                restartApp(appConfig.context)
            }
            return emptyMap()
        }
    }

    /**
     * Relaunches the package's launch activity as a fresh task, then ends the process; the !!
     * throws if the package has no launch intent.
     */
    private fun restartApp(context: Context) {
        val packageManager: PackageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName: ComponentName? = intent!!.component
        val restartIntent = Intent.makeRestartActivityTask(componentName)
        context.startActivity(restartIntent)
        // The exit has to come after startActivity so the restart request is issued before the
        // process stops.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Loads common content on first call, then translates the key using the rules in
     * getTranslation.
     */
    fun translateCommon(key: String?): String {
        loadCommonContent()
        return getTranslation(key, commonContent)
    }

    /**
     * Triggers the preferences load, so the first call may read the file; an empty or failed load
     * makes every key absent.
     */
    fun hasKey(i18Key: String): Boolean {
        loadPreferences()
        return preferences.containsKey(i18Key)
    }

    fun translatePreference(key: String?): String {
        loadPreferences()
        return getTranslation(key, preferences)
    }

    /**
     * Scans a loaded map and logs repeated keys and repeated values at verbose level; the maps it
     * builds are returned to checkDuplicates.
     */
    object DuplicateChecker {

        /**
         * For each key, gathers every entry whose key equals it and records the key once when more
         * than one entry matches.
         */
        private fun findDuplicateKeys(translationDict: Map<String, String>): Map<String, String> {

            val duplicateKeysDictionary = mutableMapOf<String, String>()

            try {
                for ((key) in translationDict.entries) {
                    val duplicates = mutableMapOf<String, String>()

                    for ((currentKey, value) in translationDict.entries) {
                        if (currentKey == key) {
                            duplicates[currentKey] = value
                        }
                    }

                    if (duplicates.size > 1) {
                        if (!duplicateKeysDictionary.containsKey(key)) {
                            Logger2.logVerbose(
                                "i18 Key Duplicates: ",
                                " Amount:${duplicates.size} " + "Key: $key"
                            )
                            duplicateKeysDictionary[key] = key
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger2.logError(
                    DuplicateChecker::class.java.name,
                    ex.localizedMessage ?: "",
                    ex
                )
            }

            return duplicateKeysDictionary
        }

        /**
         * For each entry, gathers every entry sharing its value and records the first key seen for
         * that value. For {a:"Yes", b:"Yes", c:"No"}, entry a finds two matches, logs Amount:2 and
         * records a→Yes; b is skipped because "Yes" is already recorded; c has one match. The
         * nested loops make the cost quadratic in map size.
         */
        private fun findDuplicateValues(translationDict: Map<String, String>): Map<String, String> {

            val duplicateValuesDictionary = mutableMapOf<String, String>()

            try {
                for ((key, value) in translationDict.entries) {
                    val duplicates = mutableMapOf<String, String>()

                    for ((currentKey, currentValue) in translationDict.entries) {
                        if (currentValue == value) {
                            duplicates[currentKey] = currentValue
                        }
                    }

                    if (duplicates.size > 1) {
                        if (!duplicateValuesDictionary.containsValue(value)) {
                            Logger2.logVerbose(
                                "i18 Value Duplicates: ",
                                " Amount:${duplicates.size} " + "Value: ${duplicates[key]}"
                            )
                            duplicateValuesDictionary[key] = value
                        }
                    }
                }
            } catch (ex: Exception) {
                Logger2.logError(
                    DuplicateChecker::class.java.name,
                    ex.localizedMessage ?: "",
                    ex
                )
            }

            return duplicateValuesDictionary
        }

        /**
         * Runs the key scan and then the value scan on the same map; the results appear only in
         * the logs.
         */
        fun checkDuplicates(translationDict: Map<String, String>) {
            findDuplicateKeys(translationDict)
            findDuplicateValues(translationDict)
        }
    }

    /**
     * The companion is built from the private constructor reference and takes Resources as its
     * argument.
     */
    companion object : SingletonHolder<TranslationManager, Resources>(::TranslationManager)
}
