package di;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The chat SDK graph's factory of the app's context: it hands on what its application provider
 * gives (the Application is the context the managers keep).
 */
public final class ContextProviderFactory implements Factory<Object> {
    public final Provider applicationProvider;

    public ContextProviderFactory(Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return applicationProvider.get();
    }
}
