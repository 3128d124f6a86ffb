/*
 * Base activity that injects dependencies into AuthenticateActivity through Hilt's generated
 * component, once per instance. The constructor registers a listener so that inject runs as soon
 * as a Context becomes available.
 */
package com.meldenia.coopcomponents.auth;

import android.content.Context;

import com.meldenia.coopcomponents.base.CloseableActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseAuthenticateActivity extends CloseableActivity {
    private boolean injected = false;

    BaseAuthenticateActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseAuthenticateActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag turns repeat calls into no-ops; the casts assume this object is an
        // AuthenticateActivity whose generated component implements AuthActivityInjector.
        if (!injected) {
            injected = true;
            ((AuthActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((AuthenticateActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
