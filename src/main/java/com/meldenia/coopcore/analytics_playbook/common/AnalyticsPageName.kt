package com.meldenia.coopcore.analytics_playbook.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import converter.StringConverter

/**
 * Represents a path through an app used to track screen usage metrics.
 */
class AnalyticsPageName(
        var path: Array<AnalyticsPage>,
        private val replacements: Map<String, String> = defaultReplacements
)
    : Parcelable
{
    /** The pages of the path given one by one, as most screens name them. */
    constructor(vararg pages: AnalyticsPage) : this(arrayOf(*pages))

    companion object {
        /**
         * Returns null for a null name, whereas getPageNameAsString gives Gson's JSON "null" text.
         */
        fun getPageNameAsOptionalString(pageName: AnalyticsPageName?): String? {
            return pageName?.let {
                Gson().toJson(pageName)
            }
        }

        @StringConverter
        fun getPageNameAsString(pageName: AnalyticsPageName?): String {
            return Gson().toJson(pageName)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsPageName> {
            // Must read in exactly the order writeToParcel writes: path count, constant names,
            // then replacement count and key/value pairs. valueOf throws if a parcelled name no
            // longer matches a constant.
            override fun createFromParcel(parcel: Parcel): AnalyticsPageName {

                val pathSize = parcel.readInt()

                val path = ArrayList<AnalyticsPage>()

                for (i in 0 until pathSize) {

                    path.add(AnalyticsPage.valueOf(parcel.readString()!!))
                }

                val replacementsSize = parcel.readInt()

                val replacements = mutableMapOf<String, String>()

                for (i in 0 until replacementsSize) {

                    replacements[parcel.readString()!!] = parcel.readString()!!
                }

                return AnalyticsPageName(path.toTypedArray(), replacements)
            }

            override fun newArray(size: Int): Array<AnalyticsPageName?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * A fresh map is built on every read, so the app name is taken when each instance is
         * constructed.
         */
        val defaultReplacements: MutableMap<String, String>
            get() = hashMapOf("[brand]" to AnalyticsValues.applicationName)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val pathCount = path.size
        dest.writeInt(pathCount)

        for (i in 0 until pathCount){

            // Writes the constant name, not its page string, because several constants share a
            // page string and createFromParcel looks them up with valueOf.
            dest.writeString(path[i].name)
        }

        val replacementsCount = replacements.size
        dest.writeInt(replacementsCount)

        replacements.forEach {

            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    fun getReplacements(): Map<String, String> {
        return replacements
    }

    // Joins the pages with ">". For example, [BRAND, LOGIN] with the default map gives "<app
    // name>>login", and an empty path gives "".
    private fun buildPageName(): String {
        var builtPageName = ""

        for (page in path) {
            builtPageName = if (builtPageName.isEmpty()) {
                page.getPageString(replacements)
            }
            else {
                "$builtPageName>${page.getPageString(replacements)}"
            }
        }

        return builtPageName
    }

    // Rebuilt on every read, so it reflects any later change to path.
    val pageName: String
        get() = buildPageName()
}
