package com.meldenia.coopcomponents.address_finder_v2;

import android.content.Context;

import com.meldenia.coopcomponents.base.SessionTimeoutActivity;

import xp.c_2;
import xp.e_2;

public abstract class BrimeTixV2BaseActivity extends SessionTimeoutActivity {
	private boolean injected = false;

	BrimeTixV2BaseActivity() {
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
			((BrimeTixV2ActivityInjector)((c_2)e_2.a(this)).generatedComponent()).injectBrimeTixV2Activity((BrimeTixV2Activity)e_2.a(this));
		}
	}
}
