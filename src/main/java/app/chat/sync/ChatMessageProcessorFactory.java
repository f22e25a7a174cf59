/*
 * Assembles an AppServices bundle for Dagger from an app user manager, a chat deep-link service, a
 * chat storage holder, a show service and a Smart Access API facade, plus an EventService that it
 * creates itself. Every get() call asks each provider again and returns a new bundle.
 */
package app.chat.sync;

import com.garnoro.close.sa.api.facade.SmartAccessApiFacade;

import dagger.internal.Factory;
import di.ServiceProviderFactory;
import javax.inject.Provider;

public final class ChatMessageProcessorFactory implements Factory {
    public final Provider appUserManagerProvider;
    public final Provider chatRepositoryProvider;
    public final Provider chatStorageHolderProvider;
    public final Provider showServiceProvider;
    public final Factory smartAccessApiFacadeProvider;

    /**
     * The chat repository argument is a ChatDeepLinkService_Factory, so the repository slot handed
     * to AppServices holds a ChatDeepLinkService.
     */
    public ChatMessageProcessorFactory(Provider appUserManagerProvider, ChatDeepLinkService_Factory chatRepositoryProvider, ServiceProviderFactory chatStorageHolderProvider, ApiFacadeFactory showServiceProvider, Factory smartAccessApiFacadeProvider) {
        this.appUserManagerProvider = appUserManagerProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.chatStorageHolderProvider = chatStorageHolderProvider;
        this.showServiceProvider = showServiceProvider;
        this.smartAccessApiFacadeProvider = smartAccessApiFacadeProvider;
    }

    @Override
    public final Object get() {
        AppUserManager appUserManager = (AppUserManager) appUserManagerProvider.get();
        ChatDeepLinkService chatDeepLinkService = (ChatDeepLinkService) chatRepositoryProvider.get();
        ChatStorageHolder chatStorageHolder = (ChatStorageHolder) chatStorageHolderProvider.get();
        ShowService showService = (ShowService) showServiceProvider.get();
        // This is constructed directly rather than taken from a provider, so each AppServices gets
        // its own distinct EventService instance.
        EventService eventService = new EventService();
        SmartAccessApiFacade smartAccessApiFacade = (SmartAccessApiFacade) smartAccessApiFacadeProvider.get();
        return new AppServices(appUserManager, chatDeepLinkService, chatStorageHolder, showService, eventService, smartAccessApiFacade);
    }
}
