/*
 * Sets the closerApiClient field on an existing UserApiFacade from a stored provider. Each
 * injectMembers call fetches a client from that provider and passes it to the static setter, so
 * repeated calls replace the previous client.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import injection.Injector;

import provider.ValueProvider;

public final class UserApiFacade_MembersInjector implements Injector {
  private final ValueProvider closerApiClientProvider;

  public UserApiFacade_MembersInjector(ValueProvider closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static Injector create(
      ValueProvider closerApiClientProvider) {
    return new UserApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((UserApiFacade) instance);
  }

  public void injectMembers(UserApiFacade instance) {
    injectCloserApiClient(instance, (CloserApiClient) closerApiClientProvider.get());
  }

  /**
   * Assigns directly, so a null client is stored without complaint.
   */
  public static void injectCloserApiClient(UserApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
