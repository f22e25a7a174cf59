/*
 * Stand-in for the chat backend (the Closer API that the chat SDK calls): a small working server
 * on 127.0.0.1 that keeps users, shows, chats, messages and channel properties from what is sent
 * and answers from them, in the API's envelope ({"context":{"code":1000,...},"data":...}).
 * Shows (an organiser's event space, opened by its access/close code) and the organiser's
 * messages are put in by the run or test (addShow, addShowMessage; an image message's picture is
 * served as a public file); users register, join a show's chat, read messages (each until the app
 * reports it received) and send messages. It takes
 * a free port; the app's chat-backend setting (BaseUrls.close) points the SDK at url().
 * A show's surveys (addSurvey: a SURVEY message and its survey) are served, and the answers sent
 * to them are kept (surveyAnswers).
 * Card messages (a shop product, a web page or widget, a purchased-item or ticket collection, a
 * countdown clock) carry their fields and content as put in (addCardMessage); the chat's shop
 * orders are kept: an open order per chat takes the products added to it and paying it offline
 * marks it paid (orders()).
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

class CloserStandIn(port: Int = 0, private val accessToken: String = "local-close-token") : AutoCloseable {

    class User(val publicId: String, val apiToken: String, val uniqueId: String?, var nickname: String?) {
        var firebaseToken: String? = null
        var canReceivePushNotifications: Boolean? = null
    }

    class Show(val id: Long, val accessCode: String, val name: String, val backgroundColor: String?, val textColor: String?)

    class Chat(val id: Long, val showId: Long, val publicId: String, val userToken: String) {
        val storage = mutableMapOf<String, String>()
        /** The uuids of the messages the app has reported received in this chat: they are not sent again. */
        val received = mutableSetOf<String>()
    }

    class Message(val uuid: String, val chatId: Long, val body: String, val sticky: Boolean, val origin: String, val time: Date,
                  val image: String? = null) {
        val type: String get() = if (image != null) "IMAGE" else "TEXT"
    }

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val users = mutableListOf<User>()
    private val shows = mutableListOf<Show>()
    private val chats = mutableListOf<Chat>()
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    /** The organiser's messages of each show, shown in every chat of that show. */
    private val showMessages = mutableMapOf<Long, MutableList<Message>>()
    private val chatMessages = mutableListOf<Message>()
    private val shopProducts = mutableMapOf<String, JSONObject>()
    private var nextId = 1L

    /** "endpoint body" of every request, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun url(): String = "http://127.0.0.1:${server.address.port}/"

    @Synchronized
    fun addShow(accessCode: String, name: String, backgroundColor: String? = null, textColor: String? = null): Show =
        Show(nextId++, accessCode, name, backgroundColor, textColor).also { shows += it }

    /** An organiser's message in a show: sticky ones are info (pinned) messages. */
    @Synchronized
    fun addShowMessage(show: Show, body: String, sticky: Boolean = false, time: Date = Date(), image: ByteArray? = null) {
        val uuid = "show-${nextId++}"
        // An image message's picture is served (without a token, as a public file) at images/<uuid>.
        image?.let { files["images/$uuid"] = it }
        showMessages.getOrPut(show.id) { mutableListOf() } += Message(uuid, 0, body, sticky, "SHOW", time, image?.let { "images/$uuid" })
    }

    @Synchronized
    fun users(): List<User> = users.toList()

    /** Offers a product in the chat message [chatMessageUuid] (answered by getShopProduct). */
    fun addShopProduct(chatMessageUuid: String, uuid: String, name: String, currency: String, price: Int) {
        shopProducts[chatMessageUuid] = JSONObject()
            .put("uuid", uuid).put("typeCode", 1).put("templateCode", 1).put("numberOfImages", 0)
            .put("name", name).put("minimumQuantity", 1).put("maximumQuantity", 10).put("startQuantity", 1)
            .put("currency", currency).put("price", price)
            .put("properties", JSONArray())
    }

    @Synchronized
    fun chats(): List<Chat> = chats.toList()

    @Synchronized
    fun sentMessages(): List<Message> = chatMessages.toList()

    /** A shop order of a chat: the products added to it ("templateId", "quantity", ...); paid once paid offline. */
    class Order(val chatId: Long) {
        val items = CopyOnWriteArrayList<JSONObject>()
        @Volatile var paid = false
    }

    private val cardFields = mutableMapOf<String, JSONObject>()
    private val purchasedItemCollections = mutableMapOf<String, JSONObject>()
    private val timetables = mutableMapOf<String, JSONObject>()
    private val orders = CopyOnWriteArrayList<Order>()

    /**
     * An organiser's card message of [type] (SHOP_PRODUCT, WEB_PAGE, WEB_WIDGET,
     * PURCHASED_ITEM_COLLECTION, COUNTDOWN_CLOCK) with the message [fields] it carries (title, url,
     * buttonText, width, ...); its content is put in by addShopProduct, addPurchasedItemCollection
     * or addTimetable under the uuid this returns.
     */
    @Synchronized
    fun addCardMessage(show: Show, type: String, body: String, fields: JSONObject = JSONObject(), sticky: Boolean = false, time: Date = Date()): String {
        val uuid = "show-${nextId++}"
        showMessages.getOrPut(show.id) { mutableListOf() } += Message(uuid, 0, body, sticky, "SHOW", time)
        cardFields[uuid] = JSONObject(fields.toString()).put("type", type)
        return uuid
    }

    /** The purchased items (a ticket collection when they are tickets) of the message [chatMessageUuid] (answered by getPurchasedItemCollection). */
    @Synchronized
    fun addPurchasedItemCollection(chatMessageUuid: String, collection: JSONObject) {
        purchasedItemCollections[chatMessageUuid] = collection
    }

    /** The timetable of the countdown clock [chatMessageUuid] (answered by getTimetable). */
    @Synchronized
    fun addTimetable(chatMessageUuid: String, timetable: JSONObject) {
        timetables[chatMessageUuid] = timetable
    }

    /** No longer offers the product of [chatMessageUuid]: an order of it is refused. */
    @Synchronized
    fun withdrawShopProduct(chatMessageUuid: String) {
        shopProducts.remove(chatMessageUuid)
    }

    fun orders(): List<Order> = orders.toList()

    private fun cardAnswer(endpoint: String, user: User, data: JSONObject): JSONObject? = when (endpoint) {
        "getPurchasedItemCollection" -> purchasedItemCollections[data.optString("chatMessageUuid")]
            ?.let { ok(JSONObject().put("purchasedItemCollectionDto", it)) } ?: fail(4004, "Purchased item collection not found")
        "getTimetable" -> timetables[data.optString("chatMessageUuid")]
            ?.let { ok(JSONObject().put("timetableDto", it)) } ?: fail(4004, "Timetable not found")
        "clearOpenOrder" -> {
            val chatId = data.optLong("chatId")
            orders.removeAll { it.chatId == chatId && !it.paid }
            ok(JSONObject())
        }
        "addShopProductToOpenOrder" -> {
            val chatId = data.optLong("chatId")
            val templateId = data.optLong("templateId")
            if (shopProducts.values.none { it.optLong("templateCode") == templateId }) fail(4004, "Shop product not offered")
            else {
                val order = orders.firstOrNull { it.chatId == chatId && !it.paid } ?: Order(chatId).also { orders += it }
                order.items += JSONObject(data.toString())
                ok(JSONObject())
            }
        }
        "payOrderOffline" -> {
            val order = orders.firstOrNull { it.chatId == data.optLong("chatId") && !it.paid && it.items.isNotEmpty() }
            if (order == null) fail(4004, "No open order") else {
                order.paid = true
                ok(JSONObject())
            }
        }
        else -> null
    }

    private fun handle(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests += "$endpoint $body"
        files[endpoint]?.let { bytes ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        if (exchange.requestHeaders.getFirst("Api-Access-Token") != accessToken) {
            exchange.sendResponseHeaders(401, -1)
            return
        }
        val request = JSONObject(body.ifEmpty { "{}" })
        val data = request.optJSONObject("data") ?: JSONObject()
        val token = if (request.isNull("appUserId")) null else request.optString("appUserId")
        val answer = synchronized(this) { answer(endpoint, token, data) }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(endpoint: String, token: String?, data: JSONObject): JSONObject {
        if (endpoint == "addUnverifiedUser") {
            val uniqueId = data.optString("uniqueId").ifEmpty { null }
            val nickname = if (data.isNull("nickname")) null else data.optString("nickname")
            val user = users.firstOrNull { uniqueId != null && it.uniqueId == uniqueId }
                ?: User("user-${nextId}", "token-${nextId++}", uniqueId, nickname).also { users += it }
            if (nickname != null) user.nickname = nickname
            return ok(userJson(user))
        }
        val user = users.firstOrNull { it.apiToken == token } ?: return fail(4001, "Unknown app user")
        cardAnswer(endpoint, user, data)?.let { return it }
        return when (endpoint) {
            "getAccessCodeInfo" -> {
                val show = shows.firstOrNull { it.accessCode == data.optString("accessCode") }
                    ?: return fail(4004, "Show not found")
                val result = JSONObject().put("show", showJson(show))
                chats.firstOrNull { it.showId == show.id && it.userToken == user.apiToken }?.let { result.put("chat", chatJson(it)) }
                ok(result)
            }
            "addChatAndJoin" -> {
                val show = shows.firstOrNull { it.id == data.optLong("showId") } ?: return fail(4004, "Show not found")
                val chat = chats.firstOrNull { it.showId == show.id && it.userToken == user.apiToken }
                    ?: Chat(nextId++, show.id, "chat-${show.id}-${user.publicId}", user.apiToken).also { chats += it }
                ok(JSONObject().put("chat", chatJson(chat)))
            }
            "getHomeSpace" -> {
                val own = chats.filter { it.userToken == user.apiToken }
                ok(JSONObject()
                    .put("chatDtos", JSONArray(own.map { chatJson(it) }))
                    .put("showDtos", JSONArray(shows.filter { s -> own.any { it.showId == s.id } }.map { showJson(it) }))
                    .put("unreadDiscoveryItems", 0))
            }
            "leaveChat" -> {
                val chat = ownChat(user, data) ?: return fail(4004, "Chat not found")
                chats.remove(chat)
                ok(JSONObject())
            }
            "setDeviceParameters" -> {
                user.firebaseToken = if (data.isNull("firebaseToken")) null else data.optString("firebaseToken")
                user.canReceivePushNotifications = data.optBoolean("canReceivePushNotifications")
                ok(userJson(user))
            }
            "setShowFlowStorageValues" -> {
                val chat = ownChat(user, data) ?: return fail(4004, "Chat not found")
                val values = data.optJSONObject("values") ?: JSONObject()
                values.keys().forEach { chat.storage[it] = values.getString(it) }
                ok(JSONObject())
            }
            "getChatMessages" -> {
                val chat = ownChat(user, data) ?: return fail(4004, "Chat not found")
                val messages = showMessages[chat.showId].orEmpty().map { Message(it.uuid, chat.id, it.body, it.sticky, it.origin, it.time, it.image) } +
                    chatMessages.filter { it.chatId == chat.id }
                ok(JSONObject().put("chatMessages", JSONArray(messages.filter { it.uuid !in chat.received }.sortedBy { it.time }.map { messageJson(it) })))
            }
            // The messages the app has taken (stored, or passed over): the user's chats send them no more.
            "markChatMessagesAsReceived" -> {
                val uuids = listOf("insertedChatMessageUuids", "updatedChatMessageUuids", "deletedChatMessageUuids")
                    .mapNotNull { data.optJSONArray(it) }.flatMap { list -> (0 until list.length()).map { list.getJSONObject(it).optString("uuid") } }
                chats.filter { it.userToken == user.apiToken }.forEach { it.received += uuids }
                ok(JSONObject())
            }
            "addChatMessage" -> {
                val chat = ownChat(user, data) ?: return fail(4004, "Chat not found")
                val text = data.optString("body")
                if (text.isBlank()) return fail(4000, "Empty message")
                val message = Message(data.optString("uuid"), chat.id, text, false, "APP_USER", Date())
                chatMessages += message
                ok(JSONObject().put("chatMessage", messageJson(message)))
            }
            "getShopProduct" -> {
                val product = shopProducts[data.optString("chatMessageUuid")] ?: return fail(4004, "Shop product not found")
                ok(JSONObject().put("shopProductDto", product))
            }
            "getSurvey" -> {
                val survey = surveys[data.optString("chatMessageUuid")] ?: return fail(4004, "Survey not found")
                ok(JSONObject().put("surveyDto", survey))
            }
            "addSurveyAnswers" -> {
                val chat = ownChat(user, data) ?: return fail(4004, "Chat not found")
                val answers = data.optJSONArray("surveyAnswers") ?: JSONArray()
                val sent = (0 until answers.length()).map { answers.getJSONObject(it) }.map {
                    SurveyAnswer(chat.id, it.getLong("surveyQuestionId"),
                        if (it.isNull("valueInt")) null else it.getInt("valueInt"),
                        if (it.isNull("valueString")) null else it.getString("valueString"))
                }
                // A chat's new answers to a question replace its earlier ones.
                surveyAnswers.removeAll { old -> old.chatId == chat.id && sent.any { it.surveyQuestionId == old.surveyQuestionId } }
                surveyAnswers += sent
                ok(JSONObject())
            }
            else -> fail(4040, "Unknown endpoint $endpoint")
        }
    }

    private fun ownChat(user: User, data: JSONObject): Chat? =
        chats.firstOrNull { it.id == data.optLong("chatId") && it.userToken == user.apiToken }

    private fun ok(data: JSONObject) = JSONObject()
        .put("context", JSONObject().put("code", 1000).put("message", "OK"))
        .put("data", data)

    private fun fail(code: Int, message: String) = JSONObject()
        .put("context", JSONObject().put("code", code).put("message", message))

    private fun userJson(user: User) = JSONObject()
        .put("publicId", user.publicId)
        .put("apiToken", user.apiToken)
        .putOpt("nickname", user.nickname)
        .putOpt("firebaseToken", user.firebaseToken)
        .putOpt("canReceivePushNotifications", user.canReceivePushNotifications)

    private fun showJson(show: Show) = JSONObject()
        .put("id", show.id)
        .put("name", show.name)
        .put("publicId", "show-${show.id}")
        .put("publisherId", 1)
        .put("eventType", "RUNNING")
        .put("chatNickname", "")
        .put("startDateTime", iso(Date()))
        .put("endDateTime", iso(Date()))
        .put("venue", "")
        .put("optInText", "")
        .put("optOutText", "")
        .put("smsInvitationMessage", "")
        .put("chatMessageBackgroundColor", show.backgroundColor ?: "")
        .put("chatMessageTextColor", show.textColor ?: "")

    private fun chatJson(chat: Chat) = JSONObject()
        .put("id", chat.id)
        .put("showId", chat.showId)
        .put("publicId", chat.publicId)

    private fun messageJson(message: Message) = JSONObject()
        .put("uuid", message.uuid)
        .put("chatId", message.chatId)
        .put("sticky", message.sticky)
        .put("messageTime", iso(message.time))
        .put("type", message.type)
        .put("body", message.body)
        .apply { message.image?.let { put("images", JSONArray().put(JSONObject().put("url", url() + it).put("format", "png"))) } }
        .put("origin", message.origin)
        .apply { if (message.uuid in surveys) put("type", "SURVEY") }
        .apply { cardFields[message.uuid]?.let { fields -> fields.keys().forEach { put(it, fields.get(it)) } } }

    private fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    override fun close() = server.stop(0)

    /** An answer sent to a survey question in a chat (addSurveyAnswers). */
    class SurveyAnswer(val chatId: Long, val surveyQuestionId: Long, val valueInt: Int?, val valueString: String?)

    /** The surveys (as the API's surveyDto) by their SURVEY message's uuid, and the answers sent to them. */
    private val surveys = mutableMapOf<String, JSONObject>()
    private val surveyAnswers = mutableListOf<SurveyAnswer>()

    /**
     * A survey in a show: a SURVEY message with the text [body] whose survey (answered by
     * getSurvey) is [survey], in the surveyDto's form; its id, showId, its questions' ids and their
     * options' uuids are given here. Returns the message's uuid.
     */
    @Synchronized
    fun addSurvey(show: Show, body: String, survey: JSONObject, time: Date = Date()): String {
        val uuid = "show-${nextId++}"
        survey.put("id", nextId++).put("showId", show.id)
        val questions = survey.optJSONArray("questions") ?: JSONArray()
        for (question in (0 until questions.length()).map { questions.getJSONObject(it) }) {
            question.put("id", nextId++)
            val options = question.optJSONArray("options") ?: JSONArray()
            for (i in 0 until options.length()) options.getJSONObject(i).put("uuid", "option-${nextId++}").put("sortOrder", i)
        }
        surveys[uuid] = survey
        showMessages.getOrPut(show.id) { mutableListOf() } += Message(uuid, 0, body, false, "SHOW", time)
        return uuid
    }

    @Synchronized
    fun surveyAnswers(): List<SurveyAnswer> = surveyAnswers.toList()
}
