/*
 * Carries a list of service errors and a set of marketing preferences, and moves them through an
 * Android Parcel. writeToParcel writes a 0/1 presence flag for the errors, then their count and
 * each error, then the preferences. The private Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class GetMarketingPreferencesResponseModel(var errors: MutableList<ServiceResponseErrorModel>? = null, var mktPreferences: MarketingPreferences = MarketingPreferences()) : JwtBaseResponseModel(), Parcelable{

    private constructor(p: Parcel): this(

            if(p.readInt() == 0){
                null
            }else{
                val size = p.readInt()
                val errorList = mutableListOf<ServiceResponseErrorModel>()
                for(i in 0 until size){
                    errorList.add(ServiceResponseErrorModel.CREATOR.createFromParcel(p))
                }
                errorList
            },
            MarketingPreferences.CREATOR.createFromParcel(p)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        errors.let {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach{
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Written last because the constructor reads the preferences after the error list.
        mktPreferences.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<GetMarketingPreferencesResponseModel> {
            override fun createFromParcel(p: Parcel) = GetMarketingPreferencesResponseModel(p)
            override fun newArray(size: Int): Array<GetMarketingPreferencesResponseModel?> = arrayOfNulls(size)
        }
    }
}
