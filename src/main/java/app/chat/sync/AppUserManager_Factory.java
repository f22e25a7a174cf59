/*
 * Builds an AppUserManager for Dagger by pulling one dependency from each of ten providers and
 * passing them to its constructor. The providers are stored once at construction, and every get()
 * call asks each of them again, so this factory keeps no instance of its own and returns a new
 * AppUserManager each time. The constructor accepts several concrete factory types, among them
 * ChatDeepLinkService_Factory and ImageRepositoryFactory, but stores them only as plain providers,
 * so the casts in get() decide what each one must yield.
 */
package app.chat.sync;

import android.content.Context;

import com.garnoro.close.api.facade.UserApiFacade;

import dagger.internal.Factory;
import app.chat.dao.AppUserDao;
import di.ContextProviderFactory;
import di.ServiceProviderFactory;
import javax.inject.Provider;
import modules.RepositoryProviderFactory;

public final class AppUserManager_Factory implements Factory {
    public final Provider contextProvider;
    public final Provider appUserDaoProvider;
    public final Provider showServiceProvider;
    public final Provider chatDeepLinkServiceProvider;
    public final Provider eventTypeTranslationRepositoryProvider;
    public final Provider invitationSynchronizerProvider;
    public final Provider imageCacheManagerProvider;
    public final Provider publisherSynchronizerProvider;
    /**
     * Despite its name this holds an ApiFacadeFactory whose result get() casts to UserRepository;
     * the same kind of factory also fills showServiceProvider, whose result is cast to
     * ShowService.
     */
    public final ApiFacadeFactory userRepositoryProvider;
    public final Factory userApiFacadeProvider;

    /**
     * The parameter types are narrower than the fields, so a caller must pass these exact factory
     * classes; the imageCacheManagerProvider argument must be an ImageRepositoryFactory built with
     * its kind-1 constructor, because only that one yields an ImageCacheManager.
     */
    public AppUserManager_Factory(ContextProviderFactory contextProvider, Provider appUserDaoProvider, ApiFacadeFactory showServiceProvider, ChatDeepLinkService_Factory chatDeepLinkServiceProvider, Provider eventTypeTranslationRepositoryProvider, RepositoryProviderFactory invitationSynchronizerProvider, ImageRepositoryFactory imageCacheManagerProvider, ServiceProviderFactory publisherSynchronizerProvider, ApiFacadeFactory userRepositoryProvider, Factory userApiFacadeProvider) {
        this.contextProvider = contextProvider;
        this.appUserDaoProvider = appUserDaoProvider;
        this.showServiceProvider = showServiceProvider;
        this.chatDeepLinkServiceProvider = chatDeepLinkServiceProvider;
        this.eventTypeTranslationRepositoryProvider = eventTypeTranslationRepositoryProvider;
        this.invitationSynchronizerProvider = invitationSynchronizerProvider;
        this.imageCacheManagerProvider = imageCacheManagerProvider;
        this.publisherSynchronizerProvider = publisherSynchronizerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userApiFacadeProvider = userApiFacadeProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        AppUserDao appUserDao = (AppUserDao) appUserDaoProvider.get();
        ShowService showService = (ShowService) showServiceProvider.get();
        ChatDeepLinkService chatDeepLinkService = (ChatDeepLinkService) chatDeepLinkServiceProvider.get();
        EventTypeTranslationRepository eventTypeTranslationRepository = (EventTypeTranslationRepository) eventTypeTranslationRepositoryProvider.get();
        InvitationSynchronizer invitationSynchronizer = (InvitationSynchronizer) invitationSynchronizerProvider.get();
        ImageCacheManager imageCacheManager = (ImageCacheManager) imageCacheManagerProvider.get();
        PublisherSynchronizer publisherSynchronizer = (PublisherSynchronizer) publisherSynchronizerProvider.get();
        UserRepository userRepository = (UserRepository) userRepositoryProvider.get();
        UserApiFacade userApiFacade = (UserApiFacade) userApiFacadeProvider.get();
        return new AppUserManager(context, appUserDao, showService, chatDeepLinkService, eventTypeTranslationRepository, invitationSynchronizer, imageCacheManager, publisherSynchronizer, userRepository, userApiFacade);
    }
}
