package controller

import services.ChatMessageService
import services.ShopProductService
import services.SurveyService

/** The chat detail's content services: its messages, the shop's products and the surveys. */
class ChatController(
    val chatMessageService: ChatMessageService,
    val shopProductService: ShopProductService,
    val surveyService: SurveyService,
)
