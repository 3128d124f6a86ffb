/*
 * Holds the lookup lists that a server response supplies as key/value entries, which Gson fills
 * through the @SerializedName names, and lets the whole response be passed in an Android Parcel.
 * writeToParcel writes the errors strings and then each list in a fixed order through writeList.
 * The Parcel constructor reads them back in exactly that order through readList, giving each list
 * the CREATOR of its element type. Each nested entry class writes its own two strings, and its
 * Parcel constructor reads them back in the same order. No class name is ever stored, so every
 * read depends on the caller passing the matching CREATOR.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable and defaults to null, so a JSON reply that lacks a field leaves that
 * field null rather than empty.
 */
data class StaticDataResModel(
    @SerializedName("errors")
    var errors: List<String>? = null,
    @SerializedName("cardTypeList")
    var cardTypeList: List<CardTypeList>? = null,
    @SerializedName("countryList")
    var countryList: List<CountryList>? = null,
    @SerializedName("customerTitleList")
    var customerTitleList: List<CustomerTitleList>? = null,
    @SerializedName("dependantList")
    var dependantList: ArrayList<DependantList>? = null,
    @SerializedName("employmentStatusList")
    var employmentStatusList: ArrayList<EmploymentStatusList>? = null,
    @SerializedName("maritalStatusList")
    var maritalStatusList: ArrayList<MaritalStatusList>? = null,
    @SerializedName("residentialStatusList")
    var residentialStatusList: List<ResidentialStatusList>? = null,
    @SerializedName("cardHeldList")
    var cardHeldList: List<CardHeldList>? = null,
    @SerializedName("limitedCountryList")
    var limitedCountryList: List<LimitedCountryList>? = null,
    @SerializedName("taxYearList")
    var taxYearList: List<TaxYearList>? = null,
) : JwtBaseResponseModel(),Parcelable{
    /**
     * Reads the fields in the same order that writeToParcel writes them. Swapping two lines in
     * only one of the two places would make one list's bytes be decoded by another type's CREATOR.
     * The ArrayList fields take readList's ArrayList result directly, and the List fields take it
     * as a List.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            readList(parcel, CardTypeList.CREATOR),
            readList(parcel, CountryList.CREATOR),
            readList(parcel, CustomerTitleList.CREATOR),
            readList(parcel, DependantList.CREATOR),
            readList(parcel, EmploymentStatusList.CREATOR),
            readList(parcel, MaritalStatusList.CREATOR),
            readList(parcel, ResidentialStatusList.CREATOR),
            readList(parcel, CardHeldList.CREATOR),
            readList(parcel, LimitedCountryList.CREATOR),
            readList(parcel, TaxYearList.CREATOR)
    )

    /**
     * The errors list goes first through writeStringList, which records a null list by itself and
     * so needs no presence flag. The other ten lists use writeList. Example: errors null,
     * cardTypeList holding two entries and everything else null gives writeStringList's null
     * marker, then 1, 2, four strings, then nine 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(errors)
        writeList(parcel, cardTypeList, flags)
        writeList(parcel, countryList, flags)
        writeList(parcel, customerTitleList, flags)
        writeList(parcel, dependantList, flags)
        writeList(parcel, employmentStatusList, flags)
        writeList(parcel, maritalStatusList, flags)
        writeList(parcel, residentialStatusList, flags)
        writeList(parcel, cardHeldList, flags)
        writeList(parcel, limitedCountryList, flags)
        writeList(parcel, taxYearList, flags)
    }

    /**
     * 0 marks that the written data contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Key and value are non-null, so the Parcel constructor asserts each string it reads with !!.
     * A parcel holding a null in either position throws a NullPointerException.
     */
    data class CardTypeList(
            @SerializedName("key")
            var key: String,
            @SerializedName("value")
            var value: String
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * As the companion named CREATOR, this object is what the outer Parcel constructor passes
         * to readList to rebuild each card type entry.
         */
        companion object CREATOR : Parcelable.Creator<CardTypeList> {
            override fun createFromParcel(parcel: Parcel): CardTypeList {
                return CardTypeList(parcel)
            }

            override fun newArray(size: Int): Array<CardTypeList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike CardTypeList, both strings are nullable and default to null. A missing JSON key, or a
     * null read back from the Parcel, is kept as null and does not throw.
     */
    data class CustomerTitleList(
            @SerializedName("key")
            val customerTitleListKey: String? = null,
            @SerializedName("value")
            val customerTitleListValue: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerTitleListKey)
            parcel.writeString(customerTitleListValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CustomerTitleList> {
            override fun createFromParcel(parcel: Parcel): CustomerTitleList {
                return CustomerTitleList(parcel)
            }

            override fun newArray(size: Int): Array<CustomerTitleList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Value is declared before key here, and writeToParcel writes in that same order, so the
     * positional constructor reads each string back into the right field. Reordering only one side
     * would silently swap key and value.
     */
    data class DependantList(
            @SerializedName("value")
            val dependantListValue: String? = null,
            @SerializedName("key")
            val dependantListKey: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dependantListValue)
            parcel.writeString(dependantListKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DependantList> {
            override fun createFromParcel(parcel: Parcel): DependantList {
                return DependantList(parcel)
            }

            override fun newArray(size: Int): Array<DependantList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same value-then-key order as DependantList, and keeps it consistent between
     * writeToParcel and the Parcel constructor.
     */
    data class EmploymentStatusList(
            @SerializedName("value")
            val employmentStatusListValue: String? = null,
            @SerializedName("key")
            val employmentStatusListKey: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(employmentStatusListValue)
            parcel.writeString(employmentStatusListKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<EmploymentStatusList> {
            override fun createFromParcel(parcel: Parcel): EmploymentStatusList {
                return EmploymentStatusList(parcel)
            }

            override fun newArray(size: Int): Array<EmploymentStatusList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Key is written and read before value, matching the declared parameter order that the
     * positional Parcel constructor relies on.
     */
    data class MaritalStatusList(
            @SerializedName("key")
            val maritalStatusListKey: String? = null,
            @SerializedName("value")
            val maritalStatusListValue: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(maritalStatusListKey)
            parcel.writeString(maritalStatusListValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MaritalStatusList> {
            override fun createFromParcel(parcel: Parcel): MaritalStatusList {
                return MaritalStatusList(parcel)
            }

            override fun newArray(size: Int): Array<MaritalStatusList?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ResidentialStatusList(
            @SerializedName("key")
            val residentialStatusListKey: String? = null,
            @SerializedName("value")
            val residentialStatusListValue: String? = null
    ):Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(residentialStatusListKey)
            parcel.writeString(residentialStatusListValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResidentialStatusList> {
            override fun createFromParcel(parcel: Parcel): ResidentialStatusList {
                return ResidentialStatusList(parcel)
            }

            override fun newArray(size: Int): Array<ResidentialStatusList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Non-null key and value as in CardTypeList, so reading a null string here throws at the !!.
     */
    data class CardHeldList(
            @SerializedName("key")
            var key: String,
            @SerializedName("value")
            var value: String
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardHeldList> {
            override fun createFromParcel(parcel: Parcel): CardHeldList {
                return CardHeldList(parcel)
            }

            override fun newArray(size: Int): Array<CardHeldList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Non-null key and value as in CardTypeList; both strings are asserted with !! when read from
     * the Parcel.
     */
    data class TaxYearList(
            @SerializedName("key")
            var key: String,
            @SerializedName("value")
            var value: String
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TaxYearList> {
            override fun createFromParcel(parcel: Parcel): TaxYearList {
                return TaxYearList(parcel)
            }

            override fun newArray(size: Int): Array<TaxYearList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, which relies on the private
     * helpers below to decode each list.
     */
    companion object CREATOR : Parcelable.Creator<StaticDataResModel> {
        override fun createFromParcel(parcel: Parcel): StaticDataResModel {
            return StaticDataResModel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills with entries.
         */
        override fun newArray(size: Int): Array<StaticDataResModel?> {
            return arrayOfNulls(size)
        }

        // Each list is stored as a presence flag (0 = null, 1 = present), then its size and its items.
        private fun writeList(parcel: Parcel, list: List<Parcelable>?, flags: Int) {
            // A null list writes only the 0 flag, so readList returns null without reading a size.
            if (list == null) {
                parcel.writeInt(0)
            } else {
                // An empty list writes 1 and then size 0 with no items. readList restores this as
                // an empty ArrayList rather than null, so null and empty survive the round trip as
                // distinct values.
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                // Each item writes its fields directly with no type marker, so readList must
                // receive the creator of that exact element type.
                for (item in list) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Generic over the element type so that one helper serves every entry class. The creator
         * passed in supplies both the result type and the decoding of each item.
         */
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // The size is read only after the flag shows that the list is present, matching the
            // order in which writeList writes them.
            val size = parcel.readInt()
            // Capacity is set to the recorded size, because exactly that many items follow.
            val list = ArrayList<T>(size)
            var index = 0
            // Loops exactly size times. For size 3 it calls createFromParcel three times, each
            // call consuming one entry's two strings, and leaves the parcel positioned at the next
            // list's flag.
            while (index != size) {
                list.add(creator.createFromParcel(parcel))
                index++
            }
            // The returned list holds the items in the order they were written, which is the
            // original list order.
            return list
        }
    }
}
