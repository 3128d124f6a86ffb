/*
 * Activity base that adds analytics page reporting and notification routing to
 * OpenBankingActivity. getPageAnalyticsData returns null here, so the current page name is null
 * and nothing is sent until a subclass overrides it. onCreate registers the activity as its own
 * return-from-background listener and, when the NOTIFICATIONS flag is on, passes the launch
 * intent's extras to a new NotificationRouter; ending an Obie session clears AppLinksSession.
 */
package com.meldenia.coopcomponents.notifications;

import android.content.Intent;
import android.os.Bundle;

import com.meldenia.coopcomponents.open_banking.ObieSessionListener;
import com.meldenia.coopcomponents.open_banking.OpenBankingActivity;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName;
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsViewInterface;

import feature.AlwaysOnFeatureToggles;
import feature.flags.FeatureFlag;
import app.auth.AppLinksSession;

public class BaseNotificationsActivity extends OpenBankingActivity implements AnalyticsViewInterface, ObieSessionListener {

    @Override
    public AnalyticsEventInterface getPageAnalyticsData() {
        return null;
    }
    @Override
    public AnalyticsPageName getCurrentPageName() {
        AnalyticsEventInterface currentPage = this.getPageAnalyticsData();
        return currentPage != null ? currentPage.getCurrentPath() : null;
    }
    @Override
    public void sendPageAnalyticsData() {
        AnalyticsEventInterface currentPage = this.getPageAnalyticsData();
        if (currentPage != null) {
            currentPage.send();
        }

    }
    @Override
    public void onObieSessionResumed() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setReturnFromBackgroundListener(this);
        if (AlwaysOnFeatureToggles.instance.isEnabled(FeatureFlag.NOTIFICATIONS)) {
            NotificationRouter router = new NotificationRouter();
            Intent intent = this.getIntent();
            // A null intent passes null extras instead of failing.
            router.checkIntentForNotificationData(this, intent != null ? intent.getExtras() : null);
        }

    }
    @Override
    public void onObieSessionEndedGoToMobileBanking() {
        AppLinksSession.INSTANCE.clearSession();
    }

}
