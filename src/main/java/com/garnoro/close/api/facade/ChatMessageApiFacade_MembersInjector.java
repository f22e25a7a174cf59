/*
 * Injects a CloserApiClient into a ChatMessageApiFacade after construction. create builds the
 * injector around a provider, and injectMembers calls the provider's get each time and casts the
 * result before handing it to the static setter.
 */
package com.garnoro.close.api.facade;

import com.garnoro.close.api.CloserApiClient;

import injection.Injector;

import provider.ValueProvider;

public final class ChatMessageApiFacade_MembersInjector implements Injector {
  private final ValueProvider closerApiClientProvider;

  public ChatMessageApiFacade_MembersInjector(ValueProvider closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static Injector create(
      ValueProvider closerApiClientProvider) {
    return new ChatMessageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ChatMessageApiFacade) instance);
  }

  public void injectMembers(ChatMessageApiFacade instance) {
    injectCloserApiClient(instance, (CloserApiClient) closerApiClientProvider.get());
  }

  /**
   * Assigns the field with no null check, and can be called directly without an injector.
   */
  public static void injectCloserApiClient(ChatMessageApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
