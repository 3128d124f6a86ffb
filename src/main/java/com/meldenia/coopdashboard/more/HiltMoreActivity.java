/*
 * Activity base that injects itself once its context becomes available. The constructor registers
 * a context-available listener that calls inject. inject, guarded by the injected flag, casts this
 * activity to a component holder and passes it, as MoreActivity, to the component's
 * injectMoreActivity.
 */
package com.meldenia.coopdashboard.more;

import android.content.Context;

import com.meldenia.coopcomponents.base.BottomNavActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link com.meldenia.coopcomponents.base.BottomNavActivity} which supports injection of dependencies using Hilt.
 */
public abstract class HiltMoreActivity extends BottomNavActivity {
  private boolean injected = false;

  HiltMoreActivity() {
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
    if (!injected) {
      injected = true;
      ((MoreActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMoreActivity(((MoreActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
