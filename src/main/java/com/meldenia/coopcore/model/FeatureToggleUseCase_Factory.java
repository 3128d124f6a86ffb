/*
 * Dagger factory that builds a FeatureToggleUseCase from a ResourceProvider. create stores or
 * wraps the incoming provider, and get resolves that provider and passes the result to
 * newInstance.
 */
package com.meldenia.coopcore.model;

import app.common.ResourceProvider;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeatureToggleUseCase_Factory implements Provider<FeatureToggleUseCase> {
  private final Provider<ResourceProvider> resourceWrapperProvider;

  public FeatureToggleUseCase_Factory(Provider<ResourceProvider> resourceWrapperProvider) {
    this.resourceWrapperProvider = resourceWrapperProvider;
  }

  @Override
  public FeatureToggleUseCase get() {
    return newInstance(resourceWrapperProvider.get());
  }

  /**
   * Overload for the other provider type; it wraps the argument with Providers.asDaggerProvider before building the
   * factory.
   */
  public static FeatureToggleUseCase_Factory create(javax.inject.Provider<ResourceProvider> resourceWrapperProvider) {
    return new FeatureToggleUseCase_Factory(Providers.asDaggerProvider(resourceWrapperProvider));
  }

  public static FeatureToggleUseCase_Factory create(Provider<ResourceProvider> resourceWrapperProvider) {
    return new FeatureToggleUseCase_Factory(resourceWrapperProvider);
  }

  /**
   * Builds the use case straight from a ResourceProvider that is already resolved, without going
   * through any provider.
   */
  public static FeatureToggleUseCase newInstance(ResourceProvider resourceWrapper) {
    return new FeatureToggleUseCase(resourceWrapper);
  }
}
