package com.meldenia.alvolio;

import android.content.Context;

import com.meldenia.coopcomponents.base.SessionTimeoutActivity;

import xp.c_2;
import xp.e_2;

public abstract class CardsBaseActivity extends SessionTimeoutActivity {
    private boolean injected = false;

    CardsBaseActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits until a context is available instead of running in the constructor.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Set before injecting, so every later call does nothing.
        if (!injected) {
            injected = true;
            ((CardsActivityInjector)((c_2)e_2.a(this)).generatedComponent()).injectCardsActivity((CardsActivity)e_2.a(this));
        }
    }
}
