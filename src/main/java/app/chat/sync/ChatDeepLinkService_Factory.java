/*
 * Creates a ChatDeepLinkService for Dagger from seven providers: the application, three chat DAOs,
 * the chat API facade, a purchased-item image syncer and an image cache manager. Each get() asks
 * every provider again and builds a new service. AppUserManager_Factory and
 * ChatMessageProcessorFactory take this class as their source for that service.
 */
package app.chat.sync;

import android.app.Application;

import com.garnoro.close.api.facade.ChatApiFacade;

import dagger.internal.Factory;
import app.chat.dao.ChatDao;
import app.chat.dao.ChatMessageDao;
import app.chat.dao.LocalChatStateDao;
import javax.inject.Provider;

public final class ChatDeepLinkService_Factory implements Factory {

	public final Provider applicationProvider;

	public final Provider chatDaoProvider;

	public final Provider chatApiFacadeProvider;

	public final Provider localChatStateDaoProvider;

	public final Provider chatMessageDaoProvider;

	/**
	 * Typed as ApiFacadeFactory, yet get() casts its result to PurchasedItemImageSyncer, so it
	 * must be set up to produce one.
	 */
	public final ApiFacadeFactory purchasedItemImageSyncerProvider;

	public final Provider imageRepositoryProvider;

	/**
	 * The imageRepository argument has to come from ImageRepositoryFactory's kind-1 constructor; a
	 * kind-0 one returns a ChatServiceHolder, and the cast in get() would throw.
	 */
	public ChatDeepLinkService_Factory(Provider application, Provider chatDao, Provider chatApiFacade, Provider localChatStateDao, Provider chatMessageDao, ApiFacadeFactory purchasedItemImageSyncer, ImageRepositoryFactory imageRepository) {
		this.applicationProvider = application;
		this.chatDaoProvider = chatDao;
		this.chatApiFacadeProvider = chatApiFacade;
		this.localChatStateDaoProvider = localChatStateDao;
		this.chatMessageDaoProvider = chatMessageDao;
		this.purchasedItemImageSyncerProvider = purchasedItemImageSyncer;
		this.imageRepositoryProvider = imageRepository;
	}

	@Override
	public final Object get() {
		Application application = (Application) applicationProvider.get();
		ChatDao chatDao = (ChatDao) chatDaoProvider.get();
		ChatApiFacade chatApiFacade = (ChatApiFacade) chatApiFacadeProvider.get();
		LocalChatStateDao localChatStateDao = (LocalChatStateDao) localChatStateDaoProvider.get();
		ChatMessageDao chatMessageDao = (ChatMessageDao) chatMessageDaoProvider.get();
		PurchasedItemImageSyncer purchasedItemImageSyncer = (PurchasedItemImageSyncer) purchasedItemImageSyncerProvider.get();
		ImageCacheManager imageCacheManager = (ImageCacheManager) imageRepositoryProvider.get();
		return new ChatDeepLinkService(application, chatDao, chatApiFacade, localChatStateDao, chatMessageDao, purchasedItemImageSyncer, imageCacheManager);
	}
}
