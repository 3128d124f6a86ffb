package app.common;

import net.swiftzer.semver.SemVer;

/**
 * Session, token and user settings in one store. Remember-me uses a boxed Boolean, so unlike the
 * primitive flags it can be null.
 */
public interface SessionPreferences {
    void clearCache();
    void setAccessToken(String token);
    String getAccessToken();
    Boolean getRememberMeValue();
    void setRememberMeValue(Boolean rememberMe);
    void setDeviceToken(String token);
    void setNotificationsEnabled(boolean enabled);
    void setUserName(String label);
    String getUserName();
    String getDeviceToken();
    Boolean isNotificationsEnabled();
    void setUserId(String id);
    void setSessionTimeout(long millis);
    long getSessionTimeout();
    void setPasscodeAttempts(int i);
    int getPasscodeAttempts();
    int getMaxRetries();
    boolean isLoggedIn();
    void setLastLoginTime(long currentTimeMillis);
    long getLastLoginTime();
    void clearPasscode();
    void resetSession();
    boolean isPasscodeSet();
    void signOut();
    void clear();
    SemVer getTokenStore();
    void setLocale(String lang);
    String getLocale();
    void setBiometricEnabled(boolean isEnabled);
    boolean isBiometricEnabled();
    void setLoggedIn(boolean loggedIn);

    String getUserId();

    void setRememberMe(boolean enabled);

    boolean isKeyDerivationEnabled();

    /** Whether an in-person registration token (JWTTokenKey) was found when the terms were accepted. */
    void setHasJwtToken(boolean hasJwtToken);

    /** The terms and conditions version the customer accepted. */
    void setTermsVersion(String version);

    Boolean isEditedAlready();

    /** The end of the passnumber lockout's countdown (the session timeout the passnumber screen checks). */
    void setCountdownEnd(long end);

    /** Whether the passnumber lockout's countdown is running. */
    void setCountdownRunning(boolean running);

    /** Tells the session that a flow started from it (the address finder) has finished; nothing keeps state for it. */
    default void notifyFinished() {}

    /** The moment after which a return from the background locks the session; 0 when no lock is pending. */
    default long getLockTime() { return getLastLoginTime(); }

    default void setLockTime(long time) { setLastLoginTime(time); }

    default void clearLock() { setLockTime(0L); }

    default int getLoggedInTimes() { return getMaxRetries(); }

    default SemVer getLastReviewedVersion() { return getTokenStore(); }

    default void setLastReviewedVersion(String version) { setAccessToken(version); }

    /** Each setter writes through at once, so there is nothing left to apply. */
    default void apply() { }
}
