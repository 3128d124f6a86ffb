package com.meldenia.coopcore.model;

import app.common.ResourceProvider;

import yp.d_2;
import yp.e_2;

import zp.a_2;

/**
 * Each get() reads the provider again and builds a new FeatureToggleUseCase, so nothing is cached
 * here.
 */
public final class FeatureToggleUseCase_Factory implements d_2<FeatureToggleUseCase> {
  private final d_2<ResourceProvider> resourceWrapperProvider;

  public FeatureToggleUseCase_Factory(d_2<ResourceProvider> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public FeatureToggleUseCase get() {
    return newInstance(resourceWrapperProvider.get());
  }

  /**
   * Overload for the other provider type; it wraps the argument with e_2.a before building the
   * factory.
   */
  public static FeatureToggleUseCase_Factory create(a_2<ResourceProvider> resourceWrapperProvider) {
    return new FeatureToggleUseCase_Factory(e_2.a(resourceWrapperProvider));
  }

  public static FeatureToggleUseCase_Factory create(d_2<ResourceProvider> resourceWrapperProvider) {
    return new FeatureToggleUseCase_Factory(resourceWrapperProvider);
  }

  public static FeatureToggleUseCase newInstance(ResourceProvider resourceWrapper) {
    return new FeatureToggleUseCase(resourceWrapper);
  }
}
