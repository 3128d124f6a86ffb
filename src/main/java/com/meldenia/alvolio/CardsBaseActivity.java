/*
 * Wires dependency injection into the activity's start-up. The constructor registers a
 * context-available listener that calls inject, and inject casts generatedComponent() to
 * CardsActivityInjector and passes this activity to it as a CardsActivity.
 */
package com.meldenia.alvolio;

import android.content.Context;

import com.meldenia.coopcomponents.base.SessionTimeoutActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CardsBaseActivity extends SessionTimeoutActivity {
    private boolean injected = false;

    CardsBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag means only the first call reaches the component, so a repeat call
        // cannot inject twice.
        if (!injected) {
            injected = true;
            ((CardsActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCardsActivity((CardsActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
