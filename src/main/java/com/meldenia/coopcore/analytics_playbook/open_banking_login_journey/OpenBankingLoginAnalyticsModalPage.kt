/*
 * Records analytics for popups shown during the open banking login journey. The page stores an
 * optional LoginInteraction plus the viewed text and an interaction detail.
 * populatePageAnalyticsData maps each interaction to a fixed set of popup fields in an
 * AnalyticsDataModel. writeToParcel and CREATOR.createFromParcel carry the same four values across
 * Android parcels and must keep one field order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_login_journey

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class OpenBankingLoginAnalyticsModalPage(override val page: AnalyticsEventInterface,
                                         val loginInteraction: LoginInteraction?,
                                         val viewedElementDetails: String? = null,
                                         val interactionElementDetails: String? = null) :
        AnalyticsModalPage(page) {


    /**
     * returnPage lands in interactionElementDetails, which the Return To branches append to, while
     * viewedElementDetails stays null.
     */
    constructor(analyticsEventInterface: AnalyticsEventInterface, interaction: LoginInteraction?, returnPage: String? = null) :
            this(analyticsEventInterface, interaction, interactionElementDetails = returnPage)

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs the base population first, then fills popup fields chosen by loginInteraction. A null
     * interaction, or any constant not listed, reaches the else branch and leaves only what the
     * base wrote.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        when (loginInteraction) {
            LoginInteraction.ERROR_ALERT, LoginInteraction.INCORRECT_LOGIN_DETAILS-> {
                model.interactionelementtype = "popup button"
                // interactionElementDetails is appended straight after 'Return To' with no added
                // space, so a value of 'X' yields 'Return ToX'.
                model.interactionelementdetails = "Return To${interactionElementDetails}"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.pageerror = "yes"
            }

            LoginInteraction.DO_RETURN_TO_MOBILE_BANKING,
            LoginInteraction.DO_CONTINUE_WITH_OPEN_BANKING
            , LoginInteraction.ERROR_ALERT_BACK-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = loginInteraction.type
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.pageerror = "yes"
            }

            // These three share a fixed 'Go To Mobile Banking' label and, unlike the branches
            // above, also set elementctainteraction.
            LoginInteraction.APP_CURRENT_UNAVAILABLE_OB,
            LoginInteraction.UPDATE_APP_OB,
            LoginInteraction.REGISTER_DEVICE_OB-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Go To Mobile Banking"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
                model.pageerror = "yes"
            }

            // Sets the same fields as the branch above, but the label is built as Return To plus
            // interactionElementDetails.
            LoginInteraction.APP_CURRENT_UNAVAILABLE_RETURN, LoginInteraction.REGISTER_DEVICE_RETURN, LoginInteraction.UPDATE_APP_RETURN-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Return To${interactionElementDetails}"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
                model.pageerror = "yes"
            }

            // Unlike the other Return To branches, this one leaves pageerror unset.
            LoginInteraction.LOGGED_OUT-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Return To${interactionElementDetails}"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
            }

            // Both timeout branches set timeoutwarning and differ only in the interaction label.
            LoginInteraction.TIMEOUT_STAY_LOGGED_IN-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Stay Logged in"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
                model.timeoutwarning = "yes"
            }

            LoginInteraction.TIMEOUT_RETURN_TO-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Return To${interactionElementDetails}"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
                model.timeoutwarning = "yes"
            }

            // Ending the session is reported as a logout rather than as a page error.
            LoginInteraction.SESSION_ENDED-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Continue To Mobile Banking"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.elementctainteraction = "yes"
                model.logout = "yes"
            }

            // No interaction fields are set here: only the viewed popup and the error flag.
            LoginInteraction.NO_INTERNET, LoginInteraction.PASSNUMBER_TRY_AGAIN-> {
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.pageerror = "yes"
            }

            // Sets the same fields as the ERROR_ALERT branch.
            LoginInteraction.THERE_IS_BEEN_ERROR_RETURN_TPP-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Return To${interactionElementDetails}"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.pageerror = "yes"
            }

            // Same fields again, with a fixed 'Back' label.
            LoginInteraction.THERE_IS_BEEN_ERROR_BACK-> {
                model.interactionelementtype = "popup button"
                model.interactionelementdetails = "Back"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                model.pageerrormessage = viewedElementDetails
                model.elementviewpopup = "yes"
                model.pageerror = "yes"
            }

            else -> {}
        }
    }

    /**
     * Written order is page, interaction flag and name, viewed details, then interaction details;
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(page, flags)
        // A null interaction is written as 0 alone, and a set one as 1 followed by its enum name.
        loginInteraction?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(viewedElementDetails)
        parcel.writeString(interactionElementDetails)
    }

    companion object CREATOR : Parcelable.Creator<OpenBankingLoginAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): OpenBankingLoginAnalyticsModalPage {
            // readParcelable rebuilds page with this class's loader. The !! and valueOf calls
            // throw if page is missing or the stored name matches no LoginInteraction constant.
            return OpenBankingLoginAnalyticsModalPage(
                    parcel.readParcelable(OpenBankingLoginAnalyticsModalPage::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        LoginInteraction.valueOf(parcel.readString()!!)
                    },
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Lets the Parcelable framework create typed arrays of this page, filled with nulls.
         */
        override fun newArray(size: Int): Array<OpenBankingLoginAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
