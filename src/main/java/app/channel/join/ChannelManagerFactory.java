/*
 * Factory implementing dagger.internal.c_2 that builds a CloseChannelService from six providers.
 * Each get call asks every provider for its value, casts the values to Application,
 * AppUserManager, ChatDeepLinkService, ShowService, PublisherSynchronizer and OnboardingManager in
 * that order, and passes them to a new service, so each call yields a separate instance.
 */
package app.channel.join;

import app.chat.sync.AppUserManager;
import app.chat.sync.ChatDeepLinkService;
import app.chat.sync.ChatDeepLinkServiceFactory;
import app.chat.sync.OnboardingFactory;
import app.chat.sync.OnboardingManager;
import app.chat.sync.PublisherSynchronizer;
import app.chat.sync.ShowService;
import app.chat.sync.ShowServiceFactory;
import app.publisher.PublisherSynchronizerFactory;

import android.app.Application;

public final class ChannelManagerFactory implements dagger.internal.c_2 {

    public final Yc.a_2 applicationProvider;
    public final Yc.a_2 sdkProvider;
    public final Yc.a_2 configProvider;
    public final Yc.a_2 storeProvider;
    public final Yc.a_2 dispatcherProvider;
    public final OnboardingFactory repositoryProvider;

    public ChannelManagerFactory(Yc.a_2 applicationProvider,
                                 Yc.a_2 sdkProvider,
                                 ChatDeepLinkServiceFactory configProvider,
                                 ShowServiceFactory storeProvider,
                                 PublisherSynchronizerFactory dispatcherProvider,
                                 OnboardingFactory repositoryProvider) {

        this.applicationProvider = applicationProvider;
        this.sdkProvider = sdkProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the CloseChannelService constructor; a provider whose value
        // has the wrong type fails here with ClassCastException.
        return new CloseChannelService(
                (Application) applicationProvider.get(),
                (AppUserManager) sdkProvider.get(),
                (ChatDeepLinkService) configProvider.get(),
                (ShowService) storeProvider.get(),
                (PublisherSynchronizer) dispatcherProvider.get(),
                (OnboardingManager) repositoryProvider.get());
    }

}
