/*
 * Keeps countdown chat entries and their views, both keyed by message id, and refreshes them once
 * a second. startTimer schedules a CountdownTask, built from a Handler and this binder, on a
 * daemon Timer, but only when both maps hold something. updateViews handles each entry whose view
 * still carries its id. It computes the seconds left to the next open time slot or to the show
 * start, then writes a day count or an hh:mm:ss text and applies the entry's color. Entries with
 * no future target are removed from both maps after the loop, and stopTimer runs once no views
 * remain.
 */
package app.countdown

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat2.ChatMessageAdapter
import content.ChatMessageContent
import app.databinding.MultiItemBinding
import app.util.ContextUtils
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import java.util.Date
import java.util.Timer
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate

class CountdownBinder internal constructor(
    adapter: ChatMessageAdapter,
    chatScreen: ChatFragment,
    context: Context
) {

    internal val chatScreen: ChatFragment
    val context: Context
    /**
     * Views by message id; a view is used only while its VIEW_TAG_UUID tag still equals that id.
     */
    val viewsByKey = HashMap<String, View>()
    /**
     * updateViews walks this map, so an entry without a matching view is skipped on every tick and
     * never removed.
     */
    val entriesByKey = HashMap<String, ChatMessageContent>()
    /**
     * Null while stopped; startTimer sets it and stopTimer clears it together with countdownTask.
     */
    var timer: Timer? = null
    /**
     * Default card color, used when neither the message nor the show has a parsable colorHex.
     */
    val backgroundColor: Int
    val chatTextColor: Int
    val transparentColor: Int
    val countdownTimeColor: Int
    val collapsedHeight: Int
    val expandedHeight: Int
    /**
     * A non-null task is what keeps startTimer from scheduling a second one.
     */
    var countdownTask: CountdownTask? = null
    val extras = HashMap<Any?, Any?>()

    init {
        this.chatScreen = chatScreen
        this.context = context
        this.backgroundColor = context.getColor(R.color.background)
        this.chatTextColor = context.getColor(R.color.chatMessageText)
        this.transparentColor = context.getColor(android.R.color.transparent)
        this.countdownTimeColor = context.getColor(R.color.countdownTime)
        // getDimension returns pixels as a float and toInt truncates, so 40.75 becomes 40.
        this.collapsedHeight = context.resources.getDimension(R.dimen.timetable_foldout_background_collapsed_height).toInt()
        this.expandedHeight = context.resources.getDimension(R.dimen.timetable_foldout_background_expanded_height).toInt()
    }

    /**
     * Acts only when both a task and a timer exist, so a timer left without a task is not
     * cancelled here. Both are nulled because a cancelled Timer cannot take new tasks, and the
     * next startTimer must build a fresh one.
     */
    fun stopTimer() {
        val task: CountdownTask? = countdownTask
        if ((task != null) && (timer != null)) {
            task.cancel()
            var localTimer = timer
            if (localTimer != null) {
                localTimer.cancel()
            }
            localTimer = timer
            if (localTimer != null) {
                localTimer.purge()
            }
            this.timer = null as Timer?
            this.countdownTask = null as CountdownTask?
        }
    }

    fun startTimer() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one.
        val handler = Handler()
        // Nothing is scheduled if either map is empty or a task is already set.
        if ((!viewsByKey.isEmpty()) && !entriesByKey.isEmpty() && (countdownTask == null))
        {
            countdownTask = CountdownTask(handler, this)
            if (timer == null) {
                // Daemon thread, so the timer alone does not keep the process alive.
                timer = Timer("updateCountdown", true)
            }
            val h: Long = 1000
            // Delay to the next whole second: at a clock reading ending in 250 ms, nt is 750, so
            // the first run comes after 751 ms, just past the boundary, and later runs follow
            // every 1000 ms.
            val nt: Long = h - (Date().time % h)
            val localTimer = timer
            if (localTimer != null) {
                val task: CountdownTask = countdownTask!!
                localTimer.scheduleAtFixedRate(task, (1 + nt), h)
            }
        }
    }

    fun updateViews() {
        // Removal waits until after the loop, because removing from entriesByKey while iterating
        // its entries would throw ConcurrentModificationException.
        val outdatedEntries = mutableListOf<ChatMessageContent>()

        for (item in this.entriesByKey.entries) {
            val messageId = item.key
            val message = item.value
            var view = viewsByKey[messageId]
            if (view != null) {
                val viewTag = view.getTag(R.id.VIEW_TAG_UUID)
                // A recycled view now bound to another message is left untouched.
                if (viewTag == null || viewTag != messageId) {
                    continue
                }
                val dimens = MultiItemBinding.bindCountdownTimetable(view)
                val payloadView = dimens.payload as TextView

                val timetable = message.showRecord

                // Entries whose show has already ended are hidden and dropped
                val endTime = timetable?.show?.endTime
                if ((endTime != null) && (endTime.time < Date().time)) {
                    c_2.e(dimens.detailsView as RelativeLayout)
                    outdatedEntries.add(message)
                    continue
                }
                val countdownTo: Date?
                var label: String?
                val show = chatScreen.show
                val time = Date().time
                var timeslots = timetable?.timeSlots
                if ((timeslots != null) && (timeslots.isNotEmpty())) {
                    // Count down to the next open time slot
                    val slot = if (timetable != null) {
                        timetable.timeSlots
                            .firstOrNull { it.isOpen && (it.startTime.time > time) }
                    } else {
                        null
                    }
                    if (slot != null)
                    {
                        countdownTo = slot.startTime
                        label = slot.label
                    } else {
                        countdownTo = null
                        label = null
                    }
                } else {

                    // No time slots: count down to the show's start
                    countdownTo = show?.startTime
                    if (message.message.customText.isNullOrEmpty()) {
                        label = context.getString(R.string.chat_info_countdown_message)
                    } else {
                        label = message.message.customText
                    }
                }

                // Both times are cut to whole seconds before subtracting: a target at
                // 1,000,003,999 ms and now at 1,000,000,400 ms give 1,000,003 minus 1,000,000, or
                // 3 s.
                val now = Date().time / 1000
                val countdown: Int?
                if (countdownTo != null) {
                    countdown = (countdownTo.time / 1000 - now).toInt()
                } else {
                    countdown = null
                }

                var color: Int? = null
                var backgroundColor = this.backgroundColor
                // Check that a valid countdown is provided
                if ((countdownTo != null) && (countdown != null) && (countdown >= 0)) {
                    val dimens = MultiItemBinding.bindCountdownTimetable(view)
                    val bodyView = dimens.bodyView as LinearLayout

                    c_2.i(dimens.detailsView as RelativeLayout)
                    c_2.i(dimens.payload as TextView)
                    c_2.i(dimens.labelView)

                    // Show message with a background color
                    if (!message.message.colorHex.isNullOrEmpty()) {
                        try {
                            color = Color.parseColor("#" + message.message.colorHex)
                        } catch (ignored: Exception) {
                        }
                    }
                    if (color != null) {
                        backgroundColor = color
                    }

                    // The tag caches the color last applied, so the drawable is only recolored
                    // when the color changes. mutate keeps the new color from reaching other views
                    // that share the same drawable state.
                    if (bodyView.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != backgroundColor) {
                        try {
                            val dd = (bodyView.background as LayerDrawable).mutate() as LayerDrawable
                            val gd = (dd.findDrawableByLayerId(android.R.id.background) as GradientDrawable).mutate() as GradientDrawable
                            gd.setColor(backgroundColor)
                        } catch (ignored: RuntimeException) {
                        }
                        // If the background is not a LayerDrawable with a GradientDrawable
                        // background layer, the cast throws and is ignored. The tag is still set,
                        // so the attempt is not repeated every tick.
                        bodyView.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, backgroundColor)
                    }

                    dimens.labelView.text = label

                    // Exactly zero seconds shows its own string instead of 00:00:00.
                    if (countdown == 0) {
                        payloadView.text = context.getString(R.string.chat_info_countdown_message_0)
                    } else
                    {
                        val targetDate = countdownTo
                        val today = LocalDate()
                        // Days counts calendar dates, not 24-hour spans: today is taken in the
                        // device's default zone, and the target date in the show's zone. Joda's
                        // forID returns the default zone for a null id.
                        val properties: DateTimeZone = DateTimeZone.forID(show?.timeZone?.id)
                        val eventDate = LocalDate(targetDate, properties)
                        val diff: Days = Days.daysBetween(today, eventDate)
                        val days = diff.days

                        // A target two or more calendar days away shows a day count. Today or
                        // tomorrow shows hh:mm:ss, so hours can exceed 24: 40 hours left, ending
                        // tomorrow night, gives 40:00:00.
                        if (days >= 2)
                        {
                            payloadView.text = "${diff.days} ${context.getString(R.string.chat_info_countdown_message_days)}"
                        } else {

                            // Update the more detailed countdown text without days
                            val hours = countdown / 3600
                            // A countdown of 3725 gives 1, 2 and 5, shown as 01:02:05.
                            val minutes = countdown % 3600 / 60
                            val seconds = countdown % 60

                            val fromHtml = String.format("%02d:%02d:%02d", *arrayOf(hours, minutes, seconds))

                            // Show the countdown
                            payloadView.text = fromHtml
                        }
                    }
                } else {

                    val dimens = MultiItemBinding.bindCountdownTimetable(view)
                    val bodyView = dimens.bodyView as LinearLayout

                    // Without time slots the details view is hidden
                    if ((timetable?.timeSlots == null) || (timetable?.timeSlots?.isEmpty() == true)) {
                        c_2.e(dimens.detailsView as RelativeLayout)
                    }

                    timeslots = timetable?.timeSlots
                    // In the slot case the footer is made transparent, and the card takes the
                    // show's color rather than the message's.
                    if ((timeslots != null) && !timeslots.isEmpty()) {
                        val footerScroll = dimens.footerLayout as HorizontalScrollView
                        val footerView = dimens.footerView as LinearLayout
                        ContextUtils.applyBackgroundColor(footerScroll, transparentColor)
                        ContextUtils.applyBackgroundColor(footerView, transparentColor)

                        // Show message with a background color
                        val uiElement = if (timetable != null) {
                            timetable.show.colorHex
                        } else {
                            null
                        }
                        if (uiElement.isNullOrEmpty()) {
                        } else {
                            try {
                                color = Color.parseColor("#" + uiElement)
                            } catch (ignored: Exception)
                            {
                            }
                        }
                        if (color != null) {
                            backgroundColor = color
                        }
                        if (bodyView.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != backgroundColor) {
                            try {
                                val dd = (bodyView.background as LayerDrawable).mutate() as LayerDrawable
                                val gd = (dd.findDrawableByLayerId(android.R.id.background) as GradientDrawable).mutate() as GradientDrawable
                                gd.setColor(backgroundColor)
                            } catch (ignored: RuntimeException) {
                            }

                            bodyView.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, backgroundColor)
                        }
                    }
                    c_2.e(dimens.payload as TextView)
                    c_2.e(dimens.labelView)
                    // The entry is queued for removal even when it has slots, so once its last
                    // open slot has started it stops updating.
                    outdatedEntries.add(message)
                }
            }
        }

        for (m in outdatedEntries)
        {
            // Only entries with a showRecord are removed; one without stays in both maps and is
            // evaluated again on the next tick. Removal uses message.id, so it only takes effect
            // if that is the key the entry was stored under.
            if (m.showRecord != null)
            {
                val messageId = m.message.id
                this.viewsByKey.remove(messageId)
                this.entriesByKey.remove(messageId)
                // The timer stops as soon as no views remain, even if entries are still held.
                if (this.viewsByKey.isEmpty()) {
                    this.stopTimer()
                }
            }
        }
    }
}
