/*
 * Describes one screen of the 3 year fixed rate credit card application to analytics, built from
 * the screen, the path walked before it and optional dropout settings. Journey-wide fields come
 * from the ProductsCreditCardAnalyticsJourney parent, and populatePageAnalyticsData then adds the
 * fields of the one page named by currentPage. currentPagePreviousPath, currentPath and
 * previousPageName turn previousPath into breadcrumbs through the inherited
 * getModifiedPreviousPath and getReplacementValues, so all three depend on the same constructor
 * values. Nothing in the instance changes after construction; each derived value is recomputed
 * whenever it is read.
 */
package com.meldenia.coopcore.analytics_playbook.products

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductsCreditCardAnalyticsPages(
    private val currentPageName: AnalyticsPage,
    private val previousPages: AnalyticsPageName,
    private val isDropoutRequired: Boolean = false,
    private val dropOutCount: Int = 1,
    private val updatePreviousPage: Boolean = true
) : ProductsCreditCardAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * Both overrides hand out the constructor values unchanged under the names the analytics
     * interfaces expect.
     */
    override val currentPage: AnalyticsPage
        get() = currentPageName

    override val previousPath: AnalyticsPageName
        get() = previousPages

    // Some pages report "application" as the last step of their previous path
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() {
            // Each branch picks the count handed to getModifiedPreviousPath and whether to
            // overwrite the final step. For instance, if getModifiedPreviousPath(0) gives [A, B,
            // C] on NOT_ELIGIBLE, the result is [A, B, APPLICATION].
            return when (currentPage) {
                // These four pages use a count of 0 and keep the path exactly as returned.
                AnalyticsPage.CREDIT_CARDS, AnalyticsPage.THREE_YEAR_FIXED_RATE_CREDIT_CARD, AnalyticsPage.CHECK_ELIGIBILITY,
                AnalyticsPage.SELECT_ACCOUNT -> {
                    getModifiedPreviousPath(0)
                }
                // NOT_ELIGIBLE, CONFIRM_YOUR_DETAILS and UPDATE_PHONE_NUMBER run the same code:
                // the last element is replaced in place, which needs the returned array to hold at
                // least one page, since an empty one makes size - 1 equal -1 and the write throws.
                AnalyticsPage.NOT_ELIGIBLE -> {
                    getModifiedPreviousPath(0).apply {
                        this[this.size - 1] = AnalyticsPage.APPLICATION
                    }
                }
                AnalyticsPage.CONFIRM_YOUR_DETAILS -> {
                    getModifiedPreviousPath(0).apply {
                        this[this.size - 1] = AnalyticsPage.APPLICATION
                    }
                }
                // UPDATE_YOUR_EMAIL, its sibling in populatePageAnalyticsData, is not listed here,
                // so it takes the else branch with a count of 1 and no APPLICATION step.
                AnalyticsPage.UPDATE_PHONE_NUMBER -> {
                    getModifiedPreviousPath(0).apply {
                        this[this.size - 1] = AnalyticsPage.APPLICATION
                    }
                }
                else -> {
                    // Any AnalyticsPage value not named above uses a count of 1, the same value
                    // dropOutCount defaults to.
                    getModifiedPreviousPath(1)
                }

            }
        }

    /**
     * The when's else branch is empty, so a page not listed here (APPLICATION, for one) leaves the
     * model as it is. Every funnel page repeats sitesection3, sitesection4 and productname, so a
     * new page has to set all three itself.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (currentPage) {
            // CREDIT_CARDS sets no section or product fields, only previouspagename, whose value
            // depends on the dropout flags through previousPageName.
            AnalyticsPage.CREDIT_CARDS -> {
                model.previouspagename = previousPageName
            }
            // Only this page sets servicejourneypreamble, and it sets neither
            // elementctainteraction nor any productjourneystep flag.
            AnalyticsPage.THREE_YEAR_FIXED_RATE_CREDIT_CARD -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.servicejourneypreamble = "yes"
            }
            // Each funnel page from here sets its own productjourneystep flag alongside
            // sitesection5, e.g. step1 here, step2 on APPLY_NOW, step3 on CONFIRM_YOUR_DETAILS and
            // lettered variants such as step3a on UPDATE_YOUR_EMAIL.
            AnalyticsPage.CHECK_ELIGIBILITY -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "check you're eligible"
                model.elementctainteraction = "yes"
                model.productjourneystep1 = "yes"
            }
            // APPLY_NOW reports the same sitesection5 as IMPORTANT_DOCUMENTS; only the
            // productjourneystep2 flag, which IMPORTANT_DOCUMENTS does not set, tells the two
            // apart in the model.
            AnalyticsPage.APPLY_NOW -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "important documents"
                model.elementctainteraction = "yes"
                model.productjourneystep2 = "yes"
            }
            AnalyticsPage.IMPORTANT_DOCUMENTS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "important documents"
                model.elementctainteraction = "yes"
            }
            // NOT_ELIGIBLE reports a popup through viewedelementtype and a fixed
            // viewedelementdetails text, and sets no productjourneystep flag.
            AnalyticsPage.NOT_ELIGIBLE -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "not eligible"
                model.viewedelementtype = "popup"
                model.viewedelementdetails = "You need to be 18 to apply for this account"
                model.elementctainteraction = "yes"
            }
            AnalyticsPage.CONFIRM_YOUR_DETAILS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "confirm your details"
                model.elementctainteraction = "yes"
                model.productjourneystep3 = "yes"
            }
            // UPDATE_YOUR_EMAIL and UPDATE_PHONE_NUMBER carry steps 3a and 3b, lettered variants
            // of the step 3 that CONFIRM_YOUR_DETAILS sets.
            AnalyticsPage.UPDATE_YOUR_EMAIL -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "update email"
                model.elementctainteraction = "yes"
                model.productjourneystep3a = "yes"
            }
            AnalyticsPage.UPDATE_PHONE_NUMBER -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "update phone number"
                model.elementctainteraction = "yes"
                model.productjourneystep3b = "yes"
            }
            AnalyticsPage.PREVIOUS_NAME -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "name"
                model.elementctainteraction = "yes"
                model.productjourneystep4 = "yes"
            }
            AnalyticsPage.GENDER -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "gender"
                model.elementctainteraction = "yes"
                model.productjourneystep5 = "yes"
            }
            AnalyticsPage.EMPLOYMENT_STATUS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "employment status"
                model.elementctainteraction = "yes"
                model.productjourneystep6 = "yes"
            }
            AnalyticsPage.RESIDENTIAL_STATUS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "residential status"
                model.elementctainteraction = "yes"
                model.productjourneystep7 = "yes"
            }
            AnalyticsPage.FIND_ADDRESS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "address"
                model.elementctainteraction = "yes"
                model.productjourneystep8 = "yes"
            }
            // The two online saver address pages overwrite sitesection2, journeytype and
            // productcategory, which populateCommonAnalyticsData sets for credit cards; these
            // values only stay if the common data is written before this method runs.
            AnalyticsPage.FIND_ADDRESS_ONLINE_SAVER -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "online saver"
                model.productname =
                    "online saver"
                model.sitesection5 = "address"
                model.elementctainteraction = "yes"
                // productjourneystep9 is also the flag MARITAL_STATUS sets, so the product fields
                // here are what separate the two in the model.
                model.productjourneystep9 = "yes"
                model.sitesection2 = "savings"
                model.journeytype = "online saver application"
                model.productcategory = "savings"
            }
            AnalyticsPage.ADD_ADDRESS_MANUAL -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "add address manually"
                model.elementctainteraction = "yes"
                model.productjourneystep8a = "yes"
            }
            // Same overrides as FIND_ADDRESS_ONLINE_SAVER, with step 9a mirroring the 8a of the
            // credit card manual address page.
            AnalyticsPage.ADD_ADDRESS_MANUAL_ONLINE_SAVER -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "online saver"
                model.productname =
                    "online saver"
                model.sitesection5 = "add address manually"
                model.elementctainteraction = "yes"
                model.productjourneystep9a = "yes"
                model.sitesection2 = "savings"
                model.journeytype = "online saver application"
                model.productcategory = "savings"
            }
            AnalyticsPage.MARITAL_STATUS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "marital status"
                model.elementctainteraction = "yes"
                model.productjourneystep9 = "yes"
            }
            AnalyticsPage.NATIONALITY -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "nationality"
                model.elementctainteraction = "yes"
                model.productjourneystep10 = "yes"
            }
            AnalyticsPage.INCOME -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "personal income"
                model.elementctainteraction = "yes"
                model.productjourneystep11 = "yes"
            }
            AnalyticsPage.HOUSEHOLD_INCOME -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "household income"
                model.elementctainteraction = "yes"
                model.productjourneystep12 = "yes"
            }
            AnalyticsPage.REGULAR_MONTHLY_PAYMENTS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "regular monthly payments"
                model.elementctainteraction = "yes"
                model.productjourneystep13 = "yes"
            }
            AnalyticsPage.RISE_IN_OUTGOINGS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "rise in outgoings"
                model.elementctainteraction = "yes"
                model.productjourneystep14 = "yes"
            }
            AnalyticsPage.EXISTING_CARDS -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "existing cards"
                model.elementctainteraction = "yes"
                model.productjourneystep15 = "yes"
            }
            AnalyticsPage.MAIN_BANK_ACCOUNT_EXTERNAL -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "main bank account external"
                model.elementctainteraction = "yes"
                model.productjourneystep16 = "yes"
            }
            // Both main bank account pages set productjourneystep16, so sitesection5 is the only
            // field in this method that separates internal from external.
            AnalyticsPage.MAIN_BANK_ACCOUNT_INTERNAL -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "main bank account internal"
                model.elementctainteraction = "yes"
                model.productjourneystep16 = "yes"
            }
            // SELECT_ACCOUNT takes step 16a and, in currentPagePreviousPath, uses a count of 0.
            AnalyticsPage.SELECT_ACCOUNT -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "select internal account"
                model.elementctainteraction = "yes"
                model.productjourneystep16a = "yes"
            }
            // CHECK_AND_CONFIRM sets productjourneylaststep instead of a numbered step.
            AnalyticsPage.CHECK_AND_CONFIRM -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "check and confirm"
                model.elementctainteraction = "yes"
                model.productjourneylaststep = "yes"
            }
            // uaid is read from AnalyticsValues when this method runs, so it holds whatever value
            // is current at that moment; only this page sets it.
            AnalyticsPage.APPLICATION_COMPLETE -> {
                model.sitesection3 = "funnel"
                model.sitesection4 = "3 year fixed rate credit card"
                model.productname =
                    "3 year fixed rate credit card"
                model.sitesection5 = "application complete"
                model.elementctainteraction = "yes"
                model.productcomplete = "yes"
                model.uaid = AnalyticsValues.UAID
            }
            else -> {}
        }
    }

    override val currentPath: AnalyticsPageName
        get() {
            // With dropout on, the path is getModifiedPreviousPath(dropOutCount) followed by the
            // current page, and currentPagePreviousPath is not consulted at all. E.g. dropOutCount
            // 1 and a returned [A, B] give [A, B, currentPage].
            return if (isDropoutRequired) AnalyticsPageName(
                arrayOf(*getModifiedPreviousPath(dropOutCount), currentPage),
                getReplacementValues()
            ) else {
                when (currentPage) {
                    // NOT_ELIGIBLE hands its already adjusted path, whose last step is
                    // APPLICATION, to the two-argument getModifiedPreviousPath overload together
                    // with APPLICATION, then appends itself.
                    AnalyticsPage.NOT_ELIGIBLE -> {
                        AnalyticsPageName(
                            arrayOf(
                                *getModifiedPreviousPath(
                                    AnalyticsPage.APPLICATION,
                                    currentPagePreviousPath
                                ), currentPage
                            ), getReplacementValues()
                        )
                    }
                    else -> AnalyticsPageName(
                        arrayOf(*currentPagePreviousPath, currentPage),
                        getReplacementValues()
                    )
                }
            }
        }
    /**
     * Delegates explicitly to the AnalyticsEventInterface implementation of getAnalyticsModel.
     */
    override fun getAnalyticsModel(): AnalyticsDataModel =
        super<AnalyticsEventInterface>.getAnalyticsModel()

    override val previousPageName: String
        get() {
            // Only when both isDropoutRequired and updatePreviousPage are true is the name built
            // from getModifiedPreviousPath(1), which uses a fixed 1 rather than dropOutCount;
            // otherwise it comes from previousPath.path. E.g. dropout on with updatePreviousPage
            // false still reports the name from previousPath. Both branches apply the same
            // getReplacementValues.
            return if (isDropoutRequired && updatePreviousPage) AnalyticsPageName(
                getModifiedPreviousPath(1),
                getReplacementValues()
            ).pageName else AnalyticsPageName(
                previousPath.path,
                getReplacementValues()
            ).pageName
        }
}
