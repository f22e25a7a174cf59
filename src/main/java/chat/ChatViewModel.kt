/*
 * Holds the chat screen's shared state and the services it uses, and wires them at construction
 * from the channel graph. ChatCallback writes the show and extension event mediators, and
 * paymentResult receives the mapped payment result codes. The init block builds the shop product,
 * survey and payment objects from that graph's providers. From these it assembles the chat
 * controller and the message action handler.
 */
package chat

import actions.MessageActionHandler
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garvizo.close.channel.sdk.CloseChannelController
import controller.ChatController
import app.chat.dao.ChatStorageDao
import app.chat.dao.ShopProductDao
import app.chat.dao.SurveyDao
import di.ChannelGraph
import helpers.ChatContextHelper
import payment.PaymentController
import services.AppUserService
import services.ChatMessageService
import services.ChatService
import services.PaymentService
import services.ShopProductService
import services.ShowService
import services.SurveyService
import tracking.MessageTracking
import java.util.regex.Pattern

class ChatViewModel(application: Application) : ViewModel() {

    /**
     * A mediator, so that ChatCallback can add and remove the show source for each new extension
     * event.
     */
    val show = MediatorLiveData<Any?>()

    val tracking = MessageTracking(14)

    val chatExtensionEvent = MediatorLiveData<Any?>()

    val paymentResult = MediatorLiveData<Any?>()

    val channelLeftEvent = MediatorLiveData<Any?>()

    val sendSurveyAnswers = MediatorLiveData<Any?>()

    /**
     * Each of these is assigned in init, so reading one after construction never throws for lack
     * of a value.
     */
    lateinit var chatController: ChatController
    lateinit var chatService: ChatService
    lateinit var appUserService: AppUserService
    lateinit var showService: ShowService
    lateinit var paymentController: PaymentController
    val actionHandler: MessageActionHandler

    init {
        // Construction throws unless the controller's graph is a non-null ChannelGraph, so the
        // graph must be set up before this view model is made.
        val graph = CloseChannelController.graph as ChannelGraph
        val chatMessageService = graph.chatMessageServiceProvider.get() as ChatMessageService
        val shopProductDao = graph.shopProductDaoProvider.get() as ShopProductDao
        val shopProductApiFacade = graph.shopProductApiFacadeProvider.get() as ShopProductApiFacade
        val cartService = graph.cartService()
        // The shop product and survey services are built here over the graph's providers, not
        // taken from the graph as whole services.
        val shopProductService = ShopProductService(shopProductDao, shopProductApiFacade, cartService)
        val surveyDao = graph.surveyDaoProvider.get() as SurveyDao
        val surveyApiFacade = graph.surveyApiFacadeProvider.get() as SurveyApiFacade
        val surveyService = SurveyService(surveyDao, surveyApiFacade)
        chatController = ChatController(chatMessageService, shopProductService, surveyService)
        chatService = graph.chatService()
        appUserService = graph.appUserServiceProvider.get() as AppUserService
        showService = graph.showService()
        val paymentApiFacade = graph.paymentApiFacadeProvider.get() as PaymentApiFacade
        paymentController = PaymentController(23, PaymentService(paymentApiFacade))
        graph.applicationProvider.get() as Application
        graph.chatService()
        graph.chatStorageDaoProvider.get() as ChatStorageDao
        Pattern.compile("\\{app\\.([^}]+)\\}")
        val contextHelper = ChatContextHelper(application)
        actionHandler = MessageActionHandler(contextHelper, appUserService.appUser) { }
    }

    // What the chat detail's binders and the shop's buy action read: the chat state they
    // follow, the result of an order, the buy use case over the payment facade, the quantities
    // picked
    val chatLiveData = androidx.lifecycle.Y_2<ShopProductChatResponse?>()
    val resultLiveData = androidx.lifecycle.Y_2<app.chat.state.OperationResult>()
    /**
     * A new use case is built on every read, over the payment facade of paymentController's
     * service.
     */
    val buyProductUseCase: usecase.BuyProductUseCase
        get() = usecase.BuyProductUseCase(usecase.BuyProductUseCase.PaymentApi(paymentController.service.paymentApiFacade))
    /**
     * Asked of the graph on every read instead of being kept in a field.
     */
    val productQuantityStorage: services.CartService
        get() = (CloseChannelController.graph as ChannelGraph).cartService()
}
