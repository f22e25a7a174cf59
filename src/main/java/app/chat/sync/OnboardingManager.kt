/*
 * Keeps only the onboarding API facade and the AppUserManager as public properties; the remaining
 * constructor arguments are accepted but not stored.
 */
package app.chat.sync

import app.chat.LocalOnboardingStateDao
import com.garnoro.close.api.facade.OnboardingApiFacade

class OnboardingManager(
    onboardingApiFacade: OnboardingApiFacade,
    appUserService: AppUserManager,
    showService: ShowService,
    chatService: ChatDeepLinkService,
    eventTypeService: EventTypeTranslationRepository,
    invitationService: InvitationSynchronizer,
    publisherService: PublisherSynchronizer,
    purchasedItemCollectionService: PurchasedItemCollectionService,
    localOnboardingStateDao: LocalOnboardingStateDao,
) {
    val onboardingApiFacade = onboardingApiFacade
    val appUserService = appUserService
}
