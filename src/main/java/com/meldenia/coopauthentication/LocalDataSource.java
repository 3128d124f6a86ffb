package com.meldenia.coopauthentication;

import com.meldenia.mainapp.R;

// Navigation action ids the authentication directions name.
public final class LocalDataSource {
    public static final int actionAccountLockedSimSwapFragmentToVerifyUsernameFragment = R.id.actionAccountLockedSimSwapFragmentToVerifyUsernameFragment;
    public static final int actionConfirmPaymentToAuthenticationFragment = R.id.actionConfirmPaymentToAuthenticationFragment;
}
