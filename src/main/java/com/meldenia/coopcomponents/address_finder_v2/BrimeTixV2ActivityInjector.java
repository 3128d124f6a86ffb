package com.meldenia.coopcomponents.address_finder_v2;

/**
 * BrimeTixV2BaseActivity.inject casts the generated component to this type.
 */
public interface BrimeTixV2ActivityInjector {

	void injectBrimeTixV2Activity(BrimeTixV2Activity toInject);
}
