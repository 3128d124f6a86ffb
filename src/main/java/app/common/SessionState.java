package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The state of the current session: the tokens and identifiers that login hands out, the verification flags,
 * and the install id that identifies this device installation (kept in shared preferences).
 */
public final class SessionState {

    public static final Companion Companion = new Companion();
    public static final SessionState instance = new SessionState();

    private static final String PREFS = "session_state";
    private static final String KEY_INSTALL_ID = "installId";

    private SharedPreferences prefs;
    private String installId = "";
    private String userId = "";
    private String accessToken = "";
    private String sessionToken = "";
    private String refreshToken = "";
    private String sessionCookie = "";
    private String phoneNumber = "";
    private String username = "";
    private String accountType = "";
    private String sortCode = "";
    private String bankCode = "";
    private String lastLoginTime = "";
    private int retryCount;
    private boolean loggedIn;
    private boolean pinVerified;
    private boolean biometricVerified;

    private SessionState() {
    }

    public static SessionState getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public SessionState getInstance() {
            return instance;
        }
    }

    /** Loads the install id of this installation, creating and storing one on first start. */
    public void ensureInstallId(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        installId = prefs.getString(KEY_INSTALL_ID, "");
        if (installId.isEmpty()) {
            resetDeviceId();
        }
    }

    /** Gives this installation a new install id. */
    public void resetDeviceId() {
        installId = UUID.randomUUID().toString();
        if (prefs != null) {
            prefs.edit().putString(KEY_INSTALL_ID, installId).apply();
        }
    }

    public String getInstallId() {
        return installId;
    }

    public String getDeviceId() {
        return installId;
    }

    /** Marks the session as logged in and records when it started. */
    public void startSession() {
        loggedIn = true;
        lastLoginTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(new Date());
    }

    /** Ends the session on this side: logged-in and verification flags are cleared. */
    public void clearSessionFlags() {
        loggedIn = false;
        pinVerified = false;
        biometricVerified = false;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    /** The authentication token that login issued; sent as the authenticationToken header. */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthenticationToken() {
        return userId;
    }

    public String getSessionId() {
        return sessionCookie;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public void setSessionCookie(String sessionCookie) {
        this.sessionCookie = sessionCookie;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /** A null token (the analytics identities being reset) clears it; readers hash it as a string. */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken == null ? "" : sessionToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getSortCode() {
        return sortCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public boolean isPinVerified() {
        return pinVerified;
    }

    public void setPinVerified(boolean pinVerified) {
        this.pinVerified = pinVerified;
    }

    public boolean isBiometricVerified() {
        return biometricVerified;
    }

    public void setBiometricVerified(boolean biometricVerified) {
        this.biometricVerified = biometricVerified;
    }
}
