package di;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The chat SDK graph's factory of one of its services (the publisher synchronizer, the chat
 * storage holder): it hands on what the service's provider gives.
 */
public final class ServiceProviderFactory implements Factory<Object> {
    public final Provider serviceProvider;

    public ServiceProviderFactory(Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        return serviceProvider.get();
    }
}
