// Stand-in for the Adobe Experience Platform mobile SDK's PrivacyStatus, not the SDK: only the status the app sets.
package com.adobe.marketing.mobile;

public enum PrivacyStatus {
    OPT_IN
}
