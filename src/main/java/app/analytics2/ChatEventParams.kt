package app.analytics2

import app.model.Chat
import app.model.ChatMessage
import app.model.Show
import app.model.ShopProduct
import app.shared.ParamsHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ChatEventParams {
    fun buildMessageParams(
        show: Show,
        chat: Chat,
        message: ChatMessage
    ): ParamsHolder {
        val params = ParamsHolder(1)
        addShowParams(params, show)
        addChatParams(params, chat)
        params.addStringParam("type", "message_type", message.type.toString())
        params.addStringParam("origin", "message_origin", message.origin.toString())

        val date: Date = message.date
        addDateParams(params, "message", date, show.timeZone)

        // Message age in whole seconds at build time. A message sent 90500 ms ago gives 90.
        params.addLongParam(
            (Date().time - date.time) / 1000, "secondsElapsed", "seconds_elapsed"
        )

        return params
    }

    fun buildProductParams(
        show: Show,
        chat: Chat,
        message: ChatMessage,
        product: ShopProduct
    ): ParamsHolder {
        val params = buildMessageParams(show, chat, message)
        // Optional product fields are skipped when null rather than logged empty.
        product.name?.let { name: String ->
            params.addStringParam("product", "product_name", name)
        }
        product.currency?.let { currency: String ->
            params.addStringParam("currency", "product_currency", currency)
        }
        product.price?.let { price: Int ->
            params.addIntParam(price, "price", "product_price")
        }
        return params
    }

    fun addQuantity(
        params: ParamsHolder,
        quantity: Int,
        product: ShopProduct
    ) {
        params.addIntParam(quantity, "quantity", "product_quantity")

        // The total is added only when the product has a price. Price 250 and quantity 3 give 750.
        val totalPrice: Int? = product.price?.let { it * quantity }
        totalPrice?.let { params.addIntParam(it, "totalPrice", "total_price") }
    }

    fun addChatParams(
        params: ParamsHolder,
        chat: Chat
    ) {
        // Group size is the number of user ids in the chat.
        params.addIntParam(chat.userIds.size, "group", "chat_group_size")
    }

    fun addShowParams(
        params: ParamsHolder,
        show: Show
    ) {
        params.addStringParam("show", "show_name", show.name.orEmpty())
        params.addStringParam("venue", "venue_name", show.venueName)

        addDateParams(params, "show", show.date, show.timeZone)
    }

    fun addDateParams(
        params: ParamsHolder,
        namePrefix: String,
        date: Date,
        timeZone: TimeZone
    ) {
        // The shared formats are cloned because SimpleDateFormat is not thread-safe, and setting
        // the time zone on the shared instance would change it for every caller.
        val dateFormat: DateFormat =
            UserParamsCollector.DATE_FORMAT.clone() as java.text.SimpleDateFormat
        dateFormat.timeZone = timeZone
        params.addStringParam("${namePrefix}Date", "${namePrefix}_date", dateFormat.format(date))

        val timeFormat: DateFormat =
            UserParamsCollector.TIME_FORMAT.clone() as java.text.SimpleDateFormat
        timeFormat.timeZone = timeZone
        params.addStringParam("${namePrefix}Time", "${namePrefix}_time", timeFormat.format(date))

        params.addStringParam("${namePrefix}TimeZone", "${namePrefix}_time_zone", timeZone.id)

        // Epoch milliseconds, independent of the time zone used above.
        params.addLongParam(date.time, "${namePrefix}Timestamp", "${namePrefix}_timestamp")
    }

    @JvmField
    val DEFAULT_IDS: IntArray = intArrayOf(
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
        13, 14, 15
    )
}
