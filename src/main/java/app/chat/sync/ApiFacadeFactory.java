/*
 * Builds one of six repository or service objects on each get() call, chosen by a case index fixed
 * at construction. Three providers are stored. get() takes one value from each, casts it to the
 * type that branch expects, and passes the three to a new instance; the default branch also
 * creates its own TemplateFormatter. The providers' roles change by branch: the first supplies a
 * DAO in cases 0 to 4 and the Application otherwise, the second an API facade or the
 * ChatStorageHolder, and the third the ImageCacheManager or the ChatDeepLinkService.
 */
package app.chat.sync;

import android.app.Application;

import app.chat.dao.PurchasedItemCollectionDao;
import app.chat.dao.ShopProductDao;
import app.chat.dao.ShowDao;
import app.chat.dao.TimetableFullDao;
import app.chat.dao.UserDao;

import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade;
import com.garnoro.close.api.facade.ShopProductApiFacade;
import com.garnoro.close.api.facade.ShowApiFacade;
import com.garnoro.close.api.facade.TimetableApiFacade;
import com.garnoro.close.api.facade.UserApiFacade;

import javax.inject.Provider;

public final class ApiFacadeFactory implements dagger.internal.c_2 {
    /**
     * Selects the branch in get(): 0 shop products, 1 timetable, 2 shows, 3 users, 4
     * purchased-item images. Any other value, such as 5 or -1, builds the template service.
     */
    public final int caseIndex;
    public final Provider contextProvider;
    public final Provider facadeProvider;
    public final Provider itemProvider;

    /**
     * The image repository factory is stored as the third provider. In cases 0 to 4 it must yield
     * an ImageCacheManager, or the cast in get() throws ClassCastException.
     */
    public ApiFacadeFactory(Provider contextProvider, dagger.internal.c_2 itemProvider, ImageRepositoryFactory imageRepositoryFactory, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.itemProvider = itemProvider;
        this.facadeProvider = imageRepositoryFactory;
    }

    /**
     * Nothing is cached: every call makes a new object and calls get() once on each of the three
     * providers.
     */
    @Override
    public final Object get() {
        // Each case index builds a different repository or service
        switch (this.caseIndex) {
            case 0:
                ShopProductDao shopProductDao = (ShopProductDao) this.contextProvider.get();
                ShopProductApiFacade shopProductApiFacade = (ShopProductApiFacade) this.itemProvider.get();
                ImageCacheManager imageCacheManager = (ImageCacheManager) this.facadeProvider.get();
                return new ShopProductRepository(shopProductDao, shopProductApiFacade, imageCacheManager);
            case 1:
                TimetableFullDao timetableFullDao = (TimetableFullDao) this.contextProvider.get();
                TimetableApiFacade timetableApiFacade = (TimetableApiFacade) this.itemProvider.get();
                ImageCacheManager imageCacheManager2 = (ImageCacheManager) this.facadeProvider.get();
                return new TimetableRepository(timetableFullDao, timetableApiFacade, imageCacheManager2);
            case 2:
                // Cases 2 and 3 read the third provider before the second and pass the image cache
                // as the middle constructor argument.
                ShowDao showDao = (ShowDao) this.contextProvider.get();
                ImageCacheManager imageCacheManager3 = (ImageCacheManager) this.facadeProvider.get();
                ShowApiFacade showApiFacade = (ShowApiFacade) this.itemProvider.get();
                return new ShowService(showDao, imageCacheManager3, showApiFacade);
            case 3:
                UserDao userDao = (UserDao) this.contextProvider.get();
                ImageCacheManager imageCacheManager4 = (ImageCacheManager) this.facadeProvider.get();
                UserApiFacade userApiFacade = (UserApiFacade) this.itemProvider.get();
                return new UserRepository(userDao, imageCacheManager4, userApiFacade);
            case 4:
                PurchasedItemCollectionDao purchasedItemCollectionDao = (PurchasedItemCollectionDao) this.contextProvider.get();
                PurchasedItemCollectionApiFacade purchasedItemCollectionApiFacade = (PurchasedItemCollectionApiFacade) this.itemProvider.get();
                ImageCacheManager imageCacheManager5 = (ImageCacheManager) this.facadeProvider.get();
                return new PurchasedItemImageSyncer(purchasedItemCollectionDao, purchasedItemCollectionApiFacade, imageCacheManager5);
            default:
                Application application = (Application) this.contextProvider.get();
                ChatDeepLinkService chatDeepLinkService = (ChatDeepLinkService) this.facadeProvider.get();
                ChatStorageHolder chatStorageHolder = (ChatStorageHolder) this.itemProvider.get();
                TemplateFormatter templateFormatter = new TemplateFormatter();
                return new TemplateService(application, chatDeepLinkService, chatStorageHolder, templateFormatter);
        }
    }

    /**
     * Same wiring as the other constructor, but the third provider may be any provider rather than
     * an image repository factory.
     */
    public ApiFacadeFactory(Provider contextProvider, dagger.internal.c_2 facadeProvider, dagger.internal.c_2 itemProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contextProvider = contextProvider;
        this.itemProvider = itemProvider;
        this.facadeProvider = facadeProvider;
    }
}
