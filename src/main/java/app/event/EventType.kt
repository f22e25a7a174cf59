package app.event

/**
 * The chat's analytics events. Kind 2 is the only kind AnalyticsTracker.logEvent sends (the event
 * path and the measurement SDK); eventName is the path name, firebaseName the event's name there.
 */
enum class EventType(val eventName: String) {
    CAROUSEL_ITEM_DISPLAYED("carouselItemDisplayed"),
    CHAT_SHARE_LINK_CANC("chatShareLinkCancel"),
    CHAT_SHARE_LINK_SUCC("chatShareLinkSuccess"),
    CHAT_START("chatStart"),
    GET_CHAT_MESSAGES_CALL("getChatMessagesCall"),
    IMAGE_FULLSCREEN_OPEN("imageFullscreenOpen"),
    IMAGE_FULLSCREEN_VIEW("imageFullscreenView"),
    INFO_ITEM_DISPLAYED("infoItemDisplayed"),
    IN_APP_NOTIFICATION_OPEN("inAppNotificationOpen"),
    MESSAGE_RECEIVE("messageReceive"),
    PURCHASE_OPEN("purchaseOpen"),
    PURCHASES_OPEN("purchasesOpen"),
    PUSH_NOTIFICATION_OPEN("pushNotificationOpen"),
    SCREEN_SECTION_OPEN("screenSectionOpen"),
    SHOP_PRODUCT_BUY_FAIL("shopProductBuyFail"),
    SURVEY_SUBMIT("surveySubmit"),
    SURVEY_VALUE_CHANGE("surveyValueChange"),
    SURVEY_VALUE_SUBMIT("surveyValueSubmit"),
    URL_OPEN("urlOpen"),
    VIDEO_START("videoStart");

    val analyticsKind: Int get() = 2
    val firebaseKind: Int get() = 2
    val firebaseName: String get() = name.lowercase()
}
