/*
 * The constructor registers a listener that runs inject once a Context is available. inject then
 * casts generatedComponent() to BrimeTixV2ActivityInjector and injects this activity as a
 * BrimeTixV2Activity.
 */
package com.meldenia.coopcomponents.address_finder_v2;

import android.content.Context;

import com.meldenia.coopcomponents.base.SessionTimeoutActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BrimeTixV2BaseActivity extends SessionTimeoutActivity {
	private boolean injected = false;

	BrimeTixV2BaseActivity() {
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
		// Guarded by injected, so only the first call reaches the component and later calls return
		// at once.
		if (!injected) {
			injected = true;
			((BrimeTixV2ActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBrimeTixV2Activity((BrimeTixV2Activity)UnsafeCasts.unsafeCast(this));
		}
	}
}
