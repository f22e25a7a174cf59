/*
 * Builds a SurveyViewModel for dependency injection from seventeen providers. The constructor
 * stores each provider. Every call to get asks all sixteen constructor providers for an instance,
 * in the same order as the view model's constructor parameters, and passes the results to that
 * constructor. The analytics tracker is then set on the finished object. Whether repeated get
 * calls share dependency instances depends on each provider's binding and is not decided here.
 */
package app.chat.sync;

import android.app.Application;

import app.analytics2.AnalyticsTracker;
import app.chat.dao.ChatMessageDao;
import app.di.SurveyRepositoryFactory;
import app.modules.SurveyAnswerStoreFactory;
import app.settings.AppSettings;

import com.garnoro.close.api.facade.ChatMessageApiFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Callers receive the view model only as an Object from get.
 */
public final class SurveyViewModelFactory implements Factory {
   public final Provider applicationProvider;
   public final Provider appSettingsProvider;
   public final Provider chatMessageApiFacadeProvider;
   public final Provider chatMessageSyncProvider;
   public final Provider imageCacheManagerProvider;
   public final Provider chatMessageProcessorProvider;
   public final Provider chatQueueManagerProvider;
   public final Provider templateRendererProvider;
   public final Provider surveyRepositoryProvider;
   public final Provider chatNotificationManagerProvider;
   public final Provider chatDraftStoreProvider;
   public final Provider chatReadStateSyncProvider;
   public final Provider chatTypingTrackerProvider;
   public final Provider chatMediaLoaderProvider;
   public final Provider surveyAnswerStoreProvider;
   public final Provider chatMessageDaoProvider;
   /**
    * This Factory is typed separately from the other providers, but it is used the same way: get
    * is called on it.
    */
   public final Factory analyticsTrackerProvider;

   /**
    * Several parameters are declared as narrower factory or provider types, but they are stored as
    * plain Provider. Only get is ever called on them, so a replacement with the same get behaviour
    * works.
    */
   public SurveyViewModelFactory(Provider applicationProvider, Provider appSettingsProvider, Provider chatMessageApiFacadeProvider,
         ChatMessageSyncFactory chatMessageSyncProvider, ImageCacheManagerFactory imageCacheManagerProvider,
         SwitchingProvider chatMessageProcessorProvider, SwitchingProvider chatQueueManagerProvider,
         SwitchingProvider templateRendererProvider, SurveyRepositoryFactory surveyRepositoryProvider,
         SwitchingProvider chatNotificationManagerProvider, Provider chatDraftStoreProvider,
         ChatReadStateSyncFactory chatReadStateSyncProvider, Provider chatTypingTrackerProvider,
         SwitchingProvider chatMediaLoaderProvider, SurveyAnswerStoreFactory surveyAnswerStoreProvider,
         Provider chatMessageDaoProvider, Factory analyticsTrackerProvider) {
      this.applicationProvider = applicationProvider;
      this.appSettingsProvider = appSettingsProvider;
      this.chatMessageApiFacadeProvider = chatMessageApiFacadeProvider;
      this.chatMessageSyncProvider = chatMessageSyncProvider;
      this.imageCacheManagerProvider = imageCacheManagerProvider;
      this.chatMessageProcessorProvider = chatMessageProcessorProvider;
      this.chatQueueManagerProvider = chatQueueManagerProvider;
      this.templateRendererProvider = templateRendererProvider;
      this.surveyRepositoryProvider = surveyRepositoryProvider;
      this.chatNotificationManagerProvider = chatNotificationManagerProvider;
      this.chatDraftStoreProvider = chatDraftStoreProvider;
      this.chatReadStateSyncProvider = chatReadStateSyncProvider;
      this.chatTypingTrackerProvider = chatTypingTrackerProvider;
      this.chatMediaLoaderProvider = chatMediaLoaderProvider;
      this.surveyAnswerStoreProvider = surveyAnswerStoreProvider;
      this.chatMessageDaoProvider = chatMessageDaoProvider;
      this.analyticsTrackerProvider = analyticsTrackerProvider;
   }

   @Override
   public final Object get() {
      // Each result is cast to its expected type; a binding that returns another type throws
      // ClassCastException, and nothing is built.
      Application application = (Application) applicationProvider.get();
      AppSettings appSettings = (AppSettings) appSettingsProvider.get();
      ChatMessageApiFacade facade = (ChatMessageApiFacade) chatMessageApiFacadeProvider.get();
      ChatMessageSync chatMessageSync = (ChatMessageSync) chatMessageSyncProvider.get();
      ImageCacheManager imageCacheManager = (ImageCacheManager) imageCacheManagerProvider.get();
      ChatMessageProcessor chatMessageProcessor = (ChatMessageProcessor) chatMessageProcessorProvider.get();
      ChatQueueManager chatQueueManager = (ChatQueueManager) chatQueueManagerProvider.get();
      TemplateRenderer templateRenderer = (TemplateRenderer) templateRendererProvider.get();
      SurveyRepository surveyRepository = (SurveyRepository) surveyRepositoryProvider.get();
      ChatNotificationManager chatNotificationManager = (ChatNotificationManager) chatNotificationManagerProvider.get();
      ChatDraftStore chatDraftStore = (ChatDraftStore) chatDraftStoreProvider.get();
      ChatReadStateSync chatReadStateSync = (ChatReadStateSync) chatReadStateSyncProvider.get();
      ChatTypingTracker chatTypingTracker = (ChatTypingTracker) chatTypingTrackerProvider.get();
      ChatMediaLoader chatMediaLoader = (ChatMediaLoader) chatMediaLoaderProvider.get();
      SurveyAnswerStore surveyAnswerStore = (SurveyAnswerStore) surveyAnswerStoreProvider.get();
      ChatMessageDao chatMessageDao = (ChatMessageDao) chatMessageDaoProvider.get();
      // The argument order must match the SurveyViewModel constructor exactly. Several values
      // share no common type, so a swap between types is caught at compile time, but a swap
      // between two parameters of the same type would not be.
      SurveyViewModel viewModel = new SurveyViewModel(application, appSettings, facade, chatMessageSync, imageCacheManager,
            chatMessageProcessor, chatQueueManager, templateRenderer, surveyRepository, chatNotificationManager, chatDraftStore,
            chatReadStateSync, chatTypingTracker, chatMediaLoader, surveyAnswerStore, chatMessageDao);
      // member injected after construction
      viewModel.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
      // The analyticsTracker field is set only after the constructor returns, so constructor code
      // that reads it sees null.
      return viewModel;
   }
}
