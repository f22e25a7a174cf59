/*
 * A single Dagger factory class serves two products, chosen by the final kind field that the
 * constructor fixes. The four slots primaryProvider, secondaryProvider, tertiaryProvider and
 * factory hold different dependencies for each kind, and get() casts them according to kind. The
 * constructor that is used therefore decides what every slot must yield.
 */
package app.chat.sync;

import android.app.Application;

import com.garnoro.close.api.facade.ImageApiFacade;

import dagger.internal.Factory;
import app.chat.dao.ImageMetaDao;
import app.chat.dao.PublicImageDao;
import app.chat.dao.QueueItemDao;
import javax.inject.Provider;
import modules.RepositoryProviderFactory;

/**
 * Builds a {@link ChatServiceHolder} (kind 0) or an {@link ImageCacheManager} (kind 1).
 */
public final class ImageRepositoryFactory implements Factory {

	/**
	 * Only 0 and 1 are ever set, and any value other than 0 falls to the default branch.
	 */
	public final int kind;

	public final Provider primaryProvider;

	public final Provider secondaryProvider;

	public final Provider tertiaryProvider;

	public final Factory factory;

	public ImageRepositoryFactory(Provider applicationProvider, Provider imageMetaDaoProvider, Provider publicImageDaoProvider, Factory imageApiFacadeProvider) {
		kind = 1;
		this.primaryProvider = applicationProvider;
		this.secondaryProvider = imageMetaDaoProvider;
		this.tertiaryProvider = publicImageDaoProvider;
		this.factory = imageApiFacadeProvider;
	}

	@Override
	public final Object get() {
		// Example: the kind-0 constructor stores the queue item DAO in factory and the chat sync
		// in primaryProvider, and case 0 reads them back from those slots; filling the slots
		// differently would make these casts throw a ClassCastException.
		switch (kind) {
			case 0:
				{
					QueueItemDao queueItemDao = (QueueItemDao) factory.get();
					ChatMessageSync chatMessageSync = (ChatMessageSync) primaryProvider.get();
					SurveyRepository surveyRepository = (SurveyRepository) secondaryProvider.get();
					ImageCacheManager imageCacheManager = (ImageCacheManager) tertiaryProvider.get();
					return new ChatServiceHolder(queueItemDao, chatMessageSync, surveyRepository, imageCacheManager);
				}
			default:
				{
					Application application = (Application) primaryProvider.get();
					ImageMetaDao imageMetaDao = (ImageMetaDao) secondaryProvider.get();
					PublicImageDao publicImageDao = (PublicImageDao) tertiaryProvider.get();
					ImageApiFacade imageApiFacade = (ImageApiFacade) factory.get();
					return new ImageCacheManager(application, imageMetaDao, publicImageDao, imageApiFacade);
				}
		}
	}

	/**
	 * The compiler picks this constructor over the other from the static argument types; the last
	 * argument should be a kind-1 ImageRepositoryFactory so that it can supply the
	 * ImageCacheManager.
	 */
	public ImageRepositoryFactory(Factory queueItemDaoProvider, Provider chatMessageSyncProvider, RepositoryProviderFactory surveyRepositoryProvider, ImageRepositoryFactory imageCacheManagerProvider) {
		kind = 0;
		this.factory = queueItemDaoProvider;
		this.primaryProvider = chatMessageSyncProvider;
		this.secondaryProvider = surveyRepositoryProvider;
		this.tertiaryProvider = imageCacheManagerProvider;
	}
}
