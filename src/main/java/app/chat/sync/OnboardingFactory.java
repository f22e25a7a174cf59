/*
 * Creates a new OnboardingManager on every get() call from nine injected providers. Each provider
 * is asked once per call. Its value is cast to the type the manager's constructor expects, and the
 * results are passed in a fixed order, from the onboarding API facade to the local onboarding
 * state DAO.
 */
package app.chat.sync;

import com.garnoro.close.api.facade.OnboardingApiFacade;

import javax.inject.Provider;

public final class OnboardingFactory implements dagger.internal.c_2 {
    public final Provider dataFactory;
    public final Provider deepLinkProvider;
    public final Provider facadeProvider;
    public final Provider shopFactory;
    public final Provider dbProvider;
    public final Provider keyProvider;
    public final Provider localeProvider;
    public final Provider storeProvider;
    public final onboarding.SingletonProvider tokenFactory;

    /**
     * Parameters arrive in a different order than the fields are declared, but each is stored
     * under its own name.
     */
    public OnboardingFactory(Provider facadeProvider, Provider shopFactory, ApiFacadeFactory storeProvider, ChatRepositoryFactory deepLinkProvider, Provider dbProvider, onboarding.SingletonProvider keyProvider, inject.CachedProvider localeProvider, ApiFacadeFactory dataFactory, onboarding.SingletonProvider tokenFactory) {
        this.facadeProvider = facadeProvider;
        this.shopFactory = shopFactory;
        this.storeProvider = storeProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.dbProvider = dbProvider;
        this.keyProvider = keyProvider;
        this.localeProvider = localeProvider;
        this.dataFactory = dataFactory;
        this.tokenFactory = tokenFactory;
    }

    @Override
    public final Object get() {
        // Mapping to keep in mind: shopFactory supplies the AppUserManager and storeProvider the
        // ShowService. A provider wired to the wrong type fails here with ClassCastException.
        return new OnboardingManager((OnboardingApiFacade) this.facadeProvider.get(), (AppUserManager) this.shopFactory.get(), (ShowService) this.storeProvider.get(), (ChatDeepLinkService) this.deepLinkProvider.get(), (EventTypeTranslationRepository) this.dbProvider.get(), (InvitationSynchronizer) this.keyProvider.get(), (PublisherSynchronizer) this.localeProvider.get(), (PurchasedItemCollectionService) this.dataFactory.get(), (app.chat.LocalOnboardingStateDao) this.tokenFactory.get());
    }
}
