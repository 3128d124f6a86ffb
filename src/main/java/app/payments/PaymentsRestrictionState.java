/*
 * Holds payment-restriction flags, a restriction model, an analytics page name and two fixed codes
 * in static fields, reached through the single INSTANCE. Every getter and setter reads or writes
 * those statics, so all callers share one copy of the state for the life of the loaded class.
 * Flags start false, the model and page name start null, and the counter starts at zero until a
 * setter runs.
 */
package app.payments;

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.model.PaymentsRestrictionModel;

public final class PaymentsRestrictionState {
    /**
     * Sole instance, created in the static block; the private constructor stops other instances
     * being made.
     */
    public static final PaymentsRestrictionState INSTANCE;
    private static boolean restricted;
    private static boolean visible;
    private static boolean onlinePayments;
    private static boolean gambling;
    private static boolean gamblingSupport;
    private static boolean atm;
    private static boolean inPerson;
    private static boolean contactless;
    private static boolean blocked;
    private static boolean abroad;
    private static PaymentsRestrictionModel restrictionModel;
    private static AnalyticsPageName pageName;
    private static int counter;
    private static boolean notified;
    private static String codeA;
    private static String codeD;

    private PaymentsRestrictionState() {
    }

    static {
        // Runs once at class initialization, so INSTANCE and both codes are ready before any
        // accessor is called; codeA and codeD have no setters and keep these values.
        INSTANCE = new PaymentsRestrictionState();
        codeA = "A";
        codeD = "D";
    }

    public final boolean isRestricted() {
        return restricted;
    }

    public final void setRestricted(boolean restricted) {
        // Assigning through this still targets the static field, since the parameter only shadows
        // its name; the new value is seen by every caller of INSTANCE.
        this.restricted = restricted;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isOnlinePayments() {
        return onlinePayments;
    }

    public final void setOnlinePayments(boolean onlinePayments) {
        this.onlinePayments = onlinePayments;
    }

    public final boolean isGambling() {
        return gambling;
    }

    public final void setGambling(boolean gambling) {
        this.gambling = gambling;
    }

    public final boolean isGamblingSupport() {
        return gamblingSupport;
    }

    public final void setGamblingSupport(boolean gamblingSupport) {
        this.gamblingSupport = gamblingSupport;
    }

    public final boolean isAtm() {
        return atm;
    }

    public final void setAtm(boolean atm) {
        this.atm = atm;
    }

    public final boolean isInPerson() {
        return inPerson;
    }

    public final void setInPerson(boolean inPerson) {
        this.inPerson = inPerson;
    }

    public final boolean isContactless() {
        return contactless;
    }

    public final void setContactless(boolean contactless) {
        this.contactless = contactless;
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final boolean isAbroad() {
        return abroad;
    }

    public final void setAbroad(boolean abroad) {
        this.abroad = abroad;
    }

    public final PaymentsRestrictionModel getRestrictionModel() {
        return restrictionModel;
    }

    public final void setRestrictionModel(PaymentsRestrictionModel paymentsRestrictionModel) {
        // Stores the reference itself; a null model is accepted and handed back as is by
        // getRestrictionModel.
        restrictionModel = paymentsRestrictionModel;
    }

    public final void setCounter(int counter) {
        this.counter = counter;
    }

    public final String getCodeA() {
        return codeA;
    }

    public final String getCodeD() {
        return codeD;
    }

    public final AnalyticsPageName getPageName() {
        return pageName;
    }

    public final void setPageName(AnalyticsPageName analyticsPageName) {
        pageName = analyticsPageName;
    }

    public final boolean isNotified() {
        return notified;
    }

    public final void setNotified(boolean notified) {
        // Like every setter here, overwrites the previous value with no check and keeps no
        // history.
        this.notified = notified;
    }
}
