/*
 * Sets the closerApiClient field on an ImageApiFacade that already exists. The provider passed to
 * create is kept for the injector's lifetime, and every injectMembers call takes a client from it
 * and stores it through the static setter.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import injection.Injector;

import provider.ValueProvider;

public final class ImageApiFacade_MembersInjector implements Injector {
  private final ValueProvider closerApiClientProvider;

  public ImageApiFacade_MembersInjector(ValueProvider closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static Injector create(
      ValueProvider closerApiClientProvider) {
    return new ImageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ImageApiFacade) instance);
  }

  /**
   * A second injection overwrites the field with whatever the provider returns at that time.
   */
  public void injectMembers(ImageApiFacade instance) {
    injectCloserApiClient(instance, (CloserApiClient) closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ImageApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
