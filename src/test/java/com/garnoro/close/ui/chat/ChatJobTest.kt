package com.garnoro.close.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.ChatMessageContent
import app.viewer.ImageViewerFragment
import com.garnoro.close.ui.chat.viewer.ImageViewerActivity
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.FragmentActivity
import com.garnoro.close.application.BackgroundService
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.CloserStandIn
import standin.useChatBackend
import java.time.Duration

/**
 * The chat jobs from the app's start: the launcher starts the app on event 183 (which has a chat,
 * close code RUN2026), the chat backend stand-in (on a free port, which the app's chat-backend
 * setting points at) holds the organiser's show.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    private lateinit var backend: CloserStandIn
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        backend = CloserStandIn()
        useChatBackend(backend)
        g_2.g = ""
        val event = ApiStandIn.event(183, "City Run").replace("\"features\"", "\"close_code\":\"RUN2026\",\"features\"")
        api = ApiStandIn(mapOf(183L to event))
    }

    @After
    fun tearDown() {
        backend.close()
        api.close()
    }

    /** The event's channel, once the app has registered the device user and joined it (job 59). */
    private fun joinedChannel(): CloserStandIn.Chat {
        AppStart.idleUntil { backend.chats().isNotEmpty() }
        return backend.chats().single()
    }

    /** The texts of the rows of the chat screen's list [listId] (the chat or the info space), once [done]. */
    private fun rowTexts(chat: FragmentActivity, listId: Int, done: (List<String>) -> Boolean): List<String> {
        val list = chat.findViewById<RecyclerView>(listId)!!
        val texts = { (0 until list.childCount).map { AppStart.texts(list.getChildAt(it)).joinToString(" ") } }
        AppStart.idleUntil { done(texts()) }
        return texts()
    }

    /** The chat screen [from] started, once it has (other activities it starts are passed over). */
    private fun startedChat(from: android.app.Activity, timeoutMillis: Long = 20_000): Intent? {
        var chat: Intent? = null
        AppStart.idleUntil(timeoutMillis) {
            generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == ChatActivity::class.java.name }
                ?.let { chat = it }
            chat != null
        }
        return chat
    }

    /** Job 59: the timeline's load registers the device user with the chat and joins the event's channel. */
    @Test
    fun timelineLoadJoinsTheEventChannel() {
        backend.addShow("RUN2026", "City Run 2026")
        AppStart.launch(api)

        val chat = joinedChannel()
        val user = backend.users().single()
        assertTrue(user.uniqueId!!, user.uniqueId!!.endsWith("_-1_183"))
        AppStart.idleUntil { chat.storage.isNotEmpty() }
        assertEquals("", chat.storage["profile_id"])
        assertTrue(chat.storage["role"]!!.isNotEmpty())
    }

    /** Job 58 (and 61): the timeline's chat card opens the event's channel with the organiser's messages. */
    @Test
    fun timelineChatCardOpensTheChannel() {
        val show = backend.addShow("RUN2026", "City Run 2026", backgroundColor = "102030")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        val main = AppStart.launch(api)
        joinedChannel()

        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(main)!!).setup().get()
        assertEquals(listOf("Welcome to the City Run!"), rowTexts(chat, R.id.chatRecyclerView) { it.isNotEmpty() })

        // Job 61: while the chat is on screen its background (socket) service runs (the chat
        // screen starts it once it sees itself shown).
        val services = ArrayList<String>()
        AppStart.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
                .forEach { services += it.component!!.className }
            BackgroundService::class.java.name in services
        }
        assertTrue(services.toString(), BackgroundService::class.java.name in services)
    }

    /** Job 60: a tap on an image message in the chat opens the image viewer at that image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded as on a device (its size and type)
    fun imageMessageTapOpensTheImageViewer() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        backend.addShowMessage(show, "Welcome to the City Run!")
        // The picture of the chat's image message: a red 40x30 PNG.
        val picture = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
        backend.addShowMessage(show, "The course map", image = java.io.ByteArrayOutputStream().also { picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        val main = AppStart.launch(api)
        joinedChannel()
        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(main)!!).setup().get()

        val shown = rowTexts(chat, R.id.chatRecyclerView) { "The course map" in it }
        chat.findViewById<RecyclerView>(R.id.chatRecyclerView)!!.getChildAt(shown.indexOf("The course map")).performClick()
        val viewer = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .first { it.component?.className == ImageViewerActivity::class.java.name }
        val image = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        val fragment = image.supportFragmentManager.fragments.single() as ImageViewerFragment
        AppStart.idleUntil { fragment.messageContents.isNotEmpty() }
        assertEquals(listOf("The course map"), fragment.messageContents.map { (it as ChatMessageContent).message.text })
        // The page draws the picture: the window drawn frame by frame as a display does (the image
        // view decodes on its first draws) shows it in the middle of the screen.
        val window = image.window.decorView
        val frame = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        fun middle() = frame.getPixel(frame.width / 2, frame.height / 2)
        AppStart.idleUntil { window.draw(android.graphics.Canvas(frame)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); middle() == android.graphics.Color.RED }
        assertEquals(Integer.toHexString(middle()), android.graphics.Color.RED, middle())
    }

    /** Job 58 by push: a tap on a chat push opens the app's main screen, which opens the channel's info space. */
    @Test
    fun chatPushTapOpensTheInfoSpace() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        backend.addShowMessage(show, "Welcome to the City Run!")
        backend.addShowMessage(show, "Start at 9:00, Main Square", sticky = true)
        val main = AppStart.launch(api)
        val channel = joinedChannel()

        val tap = Intent(main, main.javaClass)
            .putExtra("com.garnoro.close.CHANNEL_ID", channel.publicId)
            .putExtra("com.garnoro.close.INFO_SPACE", true)
        val opened = Robolectric.buildActivity(main.javaClass, tap).setup().get()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(opened)!!).setup().get()

        assertEquals(0, chat.findViewById<ViewPager>(R.id.mainPager)!!.currentItem)
        val info = rowTexts(chat, R.id.infoRecyclerView) { "Start at 9:00, Main Square" in it }
        assertTrue(info.toString(), "Start at 9:00, Main Square" in info)
    }

    /** Without a joined channel the chat card opens nothing. */
    @Test
    fun chatCardWithoutAChannelOpensNothing() {
        val main = AppStart.launch(api)
        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        assertTrue(startedChat(main, 3_000) == null)
    }

    /**
     * Job 58, a survey: the chat's survey row shows its questions with their answer forms; Send
     * waits for the required option (one of two, picked and unpicked again); the option picked and
     * the text typed reach the chat backend (through the chat's queue), and the row then shows
     * the survey as sent.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the PNGs of the survey row
    fun surveyIsAnsweredAndSent() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        backend.addSurvey(show, "A survey for you", org.json.JSONObject("""{"name":"Your race","body":"Tell us how it went",
            "sendButtonText":"Send","cancelButtonText":"Cancel","editButtonText":"Edit","recoverButtonText":"Undo",
            "thankYouMessage":"Thank you for your answers","showSubmitButton":true,"canEdit":true,"hasHeaderImage":false,"questions":[
            {"name":"Which distance did you run?","description":"Pick one","questionType":"BUTTONS","minimumValue":1,"maximumValue":1,"maximumLength":0,
             "options":[{"value":"5","name":"5 km"},{"value":"10","name":"10 km"}]},
            {"name":"How did you like it?","description":"","questionType":"SLIDER","minimumValue":1,"maximumValue":10,"maximumLength":0},
            {"name":"Anything else?","description":"","questionType":"TEXT","minimumValue":0,"maximumValue":0,"maximumLength":200}]}"""))
        val main = AppStart.launch(api)
        joinedChannel()
        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, startedChat(main)!!).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        /** The survey row's view (as last bound) that [test] picks. */
        fun <T : View> find(test: (View) -> Boolean): T {
            fun walk(v: View): View? = if (test(v)) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
            return (list.childCount - 1 downTo 0).firstNotNullOf { walk(list.getChildAt(it)) } as T
        }
        fun tap(text: String) = find<View> { it is android.widget.TextView && it.text.toString() == text && it.isShown }.performClick()
        /** Whether Send can be tapped, once the row is bound again after a tap. */
        fun sendable(expected: Boolean): Boolean {
            AppStart.idleUntil(3_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); find<android.widget.Button> { it.id == R.id.surveySubmit }.isEnabled == expected }
            return find<android.widget.Button> { it.id == R.id.surveySubmit }.isEnabled
        }

        val row = rowTexts(chat, R.id.chatRecyclerView) { "Anything else?" in it.joinToString() }.single()
        assertEquals("Your race Tell us how it went Which distance did you run? Pick one 5 km 10 km How did you like it? 6 Anything else? Send", row)
        assertTrue(!sendable(false))
        tap("10 km")
        assertTrue(sendable(true))
        tap("10 km")
        assertTrue(!sendable(false))
        tap("5 km")
        assertTrue(sendable(true))
        find<android.widget.EditText> { it.id == R.id.questionTextAnswer && it.isShown }.setText("Great course")
        AppStart.png(chat, "chat-survey")
        find<android.widget.Button> { it.id == R.id.surveySubmit }.performClick()

        // The chat's queue (the service the chat screen started) sends the answers.
        val queue = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == com.garnoro.close.application.QueueRunnerService::class.java.name }
        val runner = Robolectric.buildService(com.garnoro.close.application.QueueRunnerService::class.java, queue).create().startCommand(0, 1)
        try {
            AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "Thank you for your answers" in rowTexts(chat, R.id.chatRecyclerView) { true }.joinToString() }
        } finally {
            runner.destroy()
        }
        val sent = rowTexts(chat, R.id.chatRecyclerView) { true }.single()
        AppStart.png(chat, "chat-survey-sent")
        assertTrue(sent, sent.endsWith("Thank you for your answers Edit") && "Send" !in sent)
        val answers = backend.surveyAnswers().map { it.valueInt?.toString() ?: it.valueString }
        assertEquals(listOf("5", "6", "Great course"), answers)
        // Edit, then Cancel: the row falls back on the survey's stored answers, the text among them.
        for (button in listOf("Edit", "Cancel")) {
            tap(button)
            AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); button !in rowTexts(chat, R.id.chatRecyclerView) { true }.single() }
        }
        val recovered = rowTexts(chat, R.id.chatRecyclerView) { true }.single()
        assertTrue(recovered, recovered.endsWith("Anything else? Great course Thank you for your answers Edit"))
    }

    /** Job 58, a survey of one text question: Send waits for the answer typed, which then reaches the chat backend. */
    @Test
    fun textOnlySurveyIsTypedAndSent() {
        backend.addSurvey(backend.addShow("RUN2026", "City Run 2026"), "A survey for you", org.json.JSONObject("""{"name":"Your race","body":"Tell us",
            "sendButtonText":"Send","cancelButtonText":"Cancel","editButtonText":"Edit","recoverButtonText":"Undo","thankYouMessage":"Thank you for your answer","showSubmitButton":true,"canEdit":false,"hasHeaderImage":false,
            "questions":[{"name":"Anything else?","description":"","questionType":"TEXT","minimumValue":0,"maximumValue":0,"maximumLength":200}]}"""))
        val chat = openedChat()
        val survey = row(chat, "Anything else?")
        val send = survey.findViewById<android.widget.Button>(R.id.surveySubmit)!!
        assertTrue(!send.isEnabled)
        survey.findViewById<android.widget.EditText>(R.id.questionTextAnswer)!!.setText("Great course")
        assertTrue(send.isEnabled)
        send.performClick()

        // The chat's queue (the service the chat screen starts once the answers are queued) sends them.
        var queue: Intent? = null
        AppStart.idleUntil { queue = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .firstOrNull { it.component?.className == com.garnoro.close.application.QueueRunnerService::class.java.name }; queue != null }
        val runner = Robolectric.buildService(com.garnoro.close.application.QueueRunnerService::class.java, queue).create().startCommand(0, 1)
        try {
            AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); backend.surveyAnswers().isNotEmpty() }
            assertEquals(listOf("Great course"), backend.surveyAnswers().map { it.valueString })
            // The queue marks the survey sent after the answers reach the chat: the row shows it.
            val sent = AppStart.texts(row(chat, "Thank you for your answer")).joinToString(" ")
            assertTrue(sent, "Send" !in sent)
        } finally {
            runner.destroy()
        }
    }

    /** Job 58: a web page with more to read opens its detail on a tap, and the detail's link opens the page. */
    @Test
    fun webPageDetailLinkOpensThePage() {
        backend.addCardMessage(backend.addShow("RUN2026", "City Run 2026"), "WEB_PAGE", "Everything about the course", org.json.JSONObject()
            .put("title", "Course guide").put("description", "The course, kilometre by kilometre").put("url", "https://course.example/guide"))
        val chat = openedChat()
        row(chat, "Course guide").performClick()
        val link = detail(chat).findViewById<com.garnoro.close.ui.chat.detail.view.WebPageActionBar>(R.id.chatMessageDetailWebPageActionBar)!!.binding.actionName
        assertEquals("https://course.example/guide", link.text.toString())
        link.performClick()

        var opened: Intent? = null
        AppStart.idleUntil { opened = opened ?: shadowOf(chat).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://course.example/guide", opened!!.dataString)
    }

    /** A survey's detail binds its detail-selector question: the selector lists the question's options, then the empty entry. */
    @Test
    fun surveyDetailListsTheSelectorOptions() {
        val survey = backend.addSurvey(backend.addShow("RUN2026", "City Run 2026"), "A survey for you", org.json.JSONObject("""{"name":"Your race","body":"Tell us",
            "sendButtonText":"Send","cancelButtonText":"Cancel","editButtonText":"Edit","recoverButtonText":"Undo","thankYouMessage":"Thanks","showSubmitButton":true,"canEdit":false,"hasHeaderImage":false,
            "questions":[{"name":"Which distance?","description":"","questionType":"DETAIL_VIEW_SELECTOR","minimumValue":1,"maximumValue":1,"maximumLength":0,
             "options":[{"value":"5","name":"5 km"},{"value":"10","name":"10 km"}]}]}"""))
        val chat = openedChat()
        row(chat, "Your race")
        t.ChatMessageDetailFragment().apply { arguments = android.os.Bundle().apply { putString("ARGS_CHAT_MESSAGE_UUID", survey) } }
            .show(chat.supportFragmentManager, "ChatMessageDetailFragment")
        val selector = detail(chat).findViewById<com.garnoro.close.ui.chat.detail.view.SurveyActionView>(R.id.chatMessageDetailSurveyActionView)!!.binding.selector
        assertEquals(listOf("5 km", "10 km", chat.getString(R.string.survey_selector_detail_selector_empty)), (0 until (selector.adapter?.count ?: 0)).map { selector.adapter.getItem(it).toString() })
    }

    /** The chat screen opened from the app's start through the timeline's chat card. */
    private fun openedChat(): FragmentActivity {
        val main = AppStart.launch(api)
        joinedChannel()
        (AppStart.screen(main) as TimelineFragment).openLastCloseChannel()
        return Robolectric.buildActivity(ChatActivity::class.java, startedChat(main)!!).setup().get()
    }

    /** The row of the chat list whose texts hold [text], once it shows (the list is scrolled to it). */
    private fun row(chat: FragmentActivity, text: String): View {
        val list = chat.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppStart.texts(it).joinToString(" ") }
        AppStart.idleUntil {
            shown() != null || (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                shown() != null
            }
        }
        return shown()!!
    }

    /** The chat message detail (a row's tap opens it), once it shows. */
    private fun detail(chat: FragmentActivity): android.app.AlertDialog {
        var dialog: android.app.AlertDialog? = null
        AppStart.idleUntil { dialog = (chat.supportFragmentManager.findFragmentByTag("ChatMessageDetailFragment") as? androidx.fragment.app.DialogFragment)?.dialog as? android.app.AlertDialog; dialog?.isShowing == true }
        return dialog!!
    }

    /** The organiser's shop product (a T-shirt at 25 euro) in [show]'s chat; its message's uuid. */
    private fun offerShirt(show: CloserStandIn.Show): String =
        backend.addCardMessage(show, "SHOP_PRODUCT", "On sale").also { backend.addShopProduct(it, "product-1", "Race T-shirt", "EUR", 2500) }

    /**
     * Job 58 (and 60): the chat's card messages show their content and do what a tap on them says:
     * a web page opens its link, a ticket of a ticket collection opens the ticket viewer at it, a
     * purchased-item collection opens the purchases viewer, a web widget runs its page in the row, a
     * countdown clock counts down to its time slot, and a shop product opens its detail, where
     * buying it orders it at the chat backend and pays at the event.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' pictures are drawn as on a device
    fun cardMessagesShowTheirContentAndAct() {
        val show = backend.addShow("RUN2026", "City Run 2026")
        offerShirt(show)
        backend.addCardMessage(show, "WEB_PAGE", "Everything about the course", org.json.JSONObject()
            .put("title", "Course guide").put("url", "https://course.example/guide").put("buttonText", "Open the guide"))
        val tickets = backend.addCardMessage(show, "PURCHASED_ITEM_COLLECTION", "Your tickets")
        val property = org.json.JSONObject().put("uuid", "p-1").put("groupCode", 1).put("groupSortOrder", 1).put("groupName", "Race")
            .put("keyCode", 1).put("keySortOrder", 1).put("keyName", "Wave").put("value", "Blue 9:00")
        backend.addPurchasedItemCollection(tickets, org.json.JSONObject().put("uuid", "collection-1").put("items", org.json.JSONArray().put(
            org.json.JSONObject().put("uuid", "ticket-1").put("typeCode", 1).put("templateCode", 1).put("sortOrder", 1)
                .put("name", "10K entry").put("scanCode", "RUN-0001").put("receiverState", "NONE")
                .put("properties", org.json.JSONArray().put(property)))))
        val pack = backend.addCardMessage(show, "PURCHASED_ITEM_COLLECTION", "Your race pack", org.json.JSONObject()
            .put("url", "https://shop.example/more").put("buttonText", "Buy more"))
        backend.addPurchasedItemCollection(pack, org.json.JSONObject().put("uuid", "collection-2").put("items", org.json.JSONArray().put(
            org.json.JSONObject().put("uuid", "item-1").put("typeCode", 0).put("templateCode", 2).put("sortOrder", 1)
                .put("name", "Race pack").put("receiverState", "NONE"))))
        backend.addCardMessage(show, "WEB_WIDGET", "<p>Live results</p>", org.json.JSONObject().put("height", 120))
        val clock = backend.addCardMessage(show, "COUNTDOWN_CLOCK", "")
        val start = java.time.Instant.now().plusSeconds(2 * 3600L).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        backend.addTimetable(clock, org.json.JSONObject().put("uuid", "timetable-1").put("displayEndTimes", false).put("displayDates", false)
            .apply { listOf("beginTimeColor", "endTimeColor", "nameColor", "backgroundColor", "separatorColor", "arrowColor", "countdownTimeColor", "countdownNameColor").forEach { put(it, "202020") } }
            .put("timeSlots", org.json.JSONArray().put(org.json.JSONObject().put("uuid", "slot-1").put("beginTime", start.toString())
                .put("endTime", start.plusSeconds(3600).toString()).put("name", "10K start").put("countdownTo", true).put("sortOrder", 1))))
        val chat = openedChat()

        val countdown = row(chat, "10K start")
        val left = AppStart.texts(countdown)[1]
        assertTrue(left, Regex("01:59:[0-5][0-9]|02:00:00").matches(left))
        AppStart.png(countdown, "chat-countdown")
        AppStart.idleUntil { AppStart.texts(countdown)[1] != left }
        assertTrue(AppStart.texts(countdown)[1] < left)

        val page = row(chat, "Course guide")
        assertEquals(listOf("Course guide", "Everything about the course", "Open the guide"), AppStart.texts(page).take(3))
        AppStart.png(page, "chat-web-page")
        page.performClick()
        var opened: Intent? = null
        AppStart.idleUntil { opened = opened ?: shadowOf(chat).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://course.example/guide", opened!!.dataString)

        val ticket = row(chat, "Blue 9:00") as ViewPager
        assertTrue(AppStart.texts(ticket).containsAll(listOf("Wave", "Blue 9:00")))
        AppStart.png(ticket, "chat-ticket")
        ticket.getChildAt(0).performClick()
        val viewer = generateSequence { shadowOf(chat).nextStartedActivity }
            .first { it.component?.className == com.garnoro.close.ui.chat.viewer.TicketViewerActivity::class.java.name }
        assertEquals(tickets, viewer.getStringExtra("ARGS_CHAT_MESSAGE_UUID"))
        assertEquals(0, viewer.getIntExtra("ARGS_SELECTED_ITEM", -1))

        val list = chat.findViewById<RecyclerView>(R.id.chatRecyclerView)!!
        var widget: android.webkit.WebView? = null
        AppStart.idleUntil {
            (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                widget = list.findViewById(R.id.webView)
                widget != null
            }
        }
        assertEquals("<p>Live results</p>", shadowOf(widget!!).lastLoadData.data)

        val purchases = row(chat, "Your race pack")
        assertEquals(listOf("Your race pack", "Buy more"), AppStart.texts(purchases))
        purchases.findViewById<View>(R.id.purchasedItemCollectionTopContent)!!.performClick()
        val viewed = generateSequence { shadowOf(chat).nextStartedActivity }
            .first { it.component?.className == com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity::class.java.name }
        assertEquals(pack, viewed.getStringExtra("com.garnoro.close.CHAT_MESSAGE_UUID"))

        val product = row(chat, "Race T-shirt")
        assertEquals(listOf("Race T-shirt", "€25.00"), AppStart.texts(product).take(2))
        AppStart.png(product, "chat-shop-product")
        product.performClick()
        val sheet = detail(chat)
        assertTrue(AppStart.texts(sheet.window!!.decorView).containsAll(listOf("Race T-shirt", "€25.00")))
        AppStart.png(sheet.window!!.decorView, "chat-shop-product-detail")
        sheet.findViewById<View>(R.id.shopProductBuyButton)!!.performClick()
        val confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        AppStart.idleUntil { backend.orders().any { it.paid } }
        val order = backend.orders().single()
        assertTrue(order.paid)
        assertEquals(listOf(1L to 1), order.items.map { it.getLong("templateId") to it.getInt("quantity") })
        AppStart.idleUntil { !sheet.isShowing }
        assertEquals(chat.getString(R.string.chat_shop_product_bought), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A product the organiser no longer offers is refused by the chat backend: the buyer is told and nothing is paid. */
    @Test
    fun withdrawnShopProductIsNotBought() {
        val offer = offerShirt(backend.addShow("RUN2026", "City Run 2026"))
        val chat = openedChat()
        row(chat, "Race T-shirt").performClick()
        val sheet = detail(chat)
        backend.withdrawShopProduct(offer)

        sheet.findViewById<View>(R.id.shopProductBuyButton)!!.performClick()
        (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(chat.getString(R.string.chat_shop_product_buy_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(backend.orders().none { it.paid })
        assertTrue(sheet.isShowing)
    }
}
