package modules;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The chat SDK graph's factory of one of its repositories (the invitation synchronizer, the survey
 * repository): it hands on what the repository's provider gives.
 */
public final class RepositoryProviderFactory implements Factory<Object> {
    public final Provider repositoryProvider;

    public RepositoryProviderFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return repositoryProvider.get();
    }
}
