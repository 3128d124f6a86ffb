package app.payments

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.model.PaymentsRestrictionModel

/**
 * Process-wide holder: every value lives in this one object, so all callers share one set of
 * values. The flags start false and stay false until something sets them.
 *
 * Callers reach the same values by several names (the property, the Java-style getter or setter,
 * or the bare field name); each alias below reads and writes the one value it names.
 */
object PaymentsRestrictionState {
    /** The object itself, as the Kotlin callers name it. */
    val INSTANCE: PaymentsRestrictionState get() = this

    var isRestricted = false
    var isVisible = false
    var isOnlinePayments = false
    var isGambling = false
    var isGamblingSupport = false
    var isAtm = false
    var isInPerson = false
    var isContactless = false
    var isBlocked = false
    var isAbroad = false

    /**
     * Null until setRestrictionModel is called.
     */
    var restrictionModel: PaymentsRestrictionModel? = null
    var pageName: AnalyticsPageName? = null
    var isNotified = false
    private var counter = 0

    /**
     * Fixed; nothing sets them.
     */
    val codeA = "A"
    val codeD = "D"

    var restricted: Boolean
        @JvmName("restrictedField") get() = isRestricted
        @JvmName("restrictedField") set(value) { isRestricted = value }
    var isPaymentsRestricted: Boolean
        get() = isRestricted
        set(value) { isRestricted = value }
    var visible: Boolean
        @JvmName("visibleField") get() = isVisible
        @JvmName("visibleField") set(value) { isVisible = value }
    var onlinePayments: Boolean
        @JvmName("onlinePaymentsField") get() = isOnlinePayments
        @JvmName("onlinePaymentsField") set(value) { isOnlinePayments = value }
    var gamblingSupport: Boolean
        @JvmName("gamblingSupportField") get() = isGamblingSupport
        @JvmName("gamblingSupportField") set(value) { isGamblingSupport = value }
    var atm: Boolean
        @JvmName("atmField") get() = isAtm
        @JvmName("atmField") set(value) { isAtm = value }
    var contactless: Boolean
        @JvmName("contactlessField") get() = isContactless
        @JvmName("contactlessField") set(value) { isContactless = value }
    var abroad: Boolean
        @JvmName("abroadField") get() = isAbroad
        @JvmName("abroadField") set(value) { isAbroad = value }

    @JvmName("callGetRestrictionModel") fun getRestrictionModel() = restrictionModel
    fun getRestrictions() = restrictionModel
    @JvmName("callSetRestrictionModel") fun setRestrictionModel(model: PaymentsRestrictionModel?) { restrictionModel = model }
    @JvmName("callIsInPerson") fun isInPerson() = isInPerson
    @JvmName("callIsOnlinePayments") fun isOnlinePayments() = isOnlinePayments
    @JvmName("callSetVisible") fun setVisible(value: Boolean) { isVisible = value }
    @JvmName("callSetOnlinePayments") fun setOnlinePayments(value: Boolean) { isOnlinePayments = value }
    @JvmName("callSetGambling") fun setGambling(value: Boolean) { isGambling = value }
    @JvmName("callSetGamblingSupport") fun setGamblingSupport(value: Boolean) { isGamblingSupport = value }
    @JvmName("callSetAtm") fun setAtm(value: Boolean) { isAtm = value }
    @JvmName("callSetInPerson") fun setInPerson(value: Boolean) { isInPerson = value }
    @JvmName("callSetContactless") fun setContactless(value: Boolean) { isContactless = value }
    @JvmName("callSetAbroad") fun setAbroad(value: Boolean) { isAbroad = value }
    fun setCounter(value: Int) { counter = value }

    /** The sign-in step is the counter; a lockout is the abroad flag, as the fingerprint dialog sets it. */
    fun setAuthStep(value: Int) = setCounter(value)
    fun setBiometricLockedOut(value: Boolean) = setAbroad(value)

    /** Pausing sets the blocked flag and resuming writes it again. */
    fun setScreenPaused(value: Boolean) { isBlocked = value }
    fun setScreenResumed(value: Boolean) { isBlocked = value }
}
