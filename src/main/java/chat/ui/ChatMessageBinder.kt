/*
 * Binds a chat message item onto a message detail view in one of two modes fixed by the
 * constructor: mode 0 for survey messages, mode 1 for web page messages. In both modes bind passes
 * the message hint and formatted subtitle to the indicator and action button views. Mode 0 then
 * fills the survey selector from the item's survey, while mode 1 sets the web button's label and
 * click listener. Each bind registers a BindingObserver on the view model's chatLiveData through
 * observeFor, which keeps one observer per view and removes the earlier one first.
 */
package chat.ui

import android.support.v4.media.session.b_2
import android.view.View
import android.widget.ArrayAdapter
import androidx.compose.material3.U_2
import androidx.fragment.app.FragmentActivity
import app.chat2.ChatTracker
import callbacks.BinderCallback
import chat.ChatViewModel
import chat.content.ChatMessageContent
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ChatMessageDetailBinding as NotificationItemBinding
import host.LifecycleHost
import jobs.LoadRankingJob
import listeners.ViewClickListener
import selection.SelectorItemListener
import sort.OptionComparator
import tracking.ActionClickListener as TrackingActionClickListener
import util.applyMessage
import util.formatText
import java.util.WeakHashMap

class ChatMessageBinder : ChatContentBinder {
    // 0 binds survey messages, 1 binds web page messages
    val mode: Int
    val lifecycleOwner: LifecycleHost
    val viewModel: ChatViewModel
    /**
     * Weak keys let a view that is no longer referenced elsewhere drop out of the map; each view
     * maps to the observer most recently registered for it.
     */
    private val observers = WeakHashMap<View, BindingObserver>()

    constructor(
        fragmentManager: FragmentActivity,
        chatTracker: ChatTracker,
        lifecycleOwner: LifecycleHost,
        viewModel: ChatViewModel
    ) {
        mode = 0
        this.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
    }

    constructor(lifecycleOwner: LifecycleHost, viewModel: ChatViewModel) {
        mode = 1
        this.lifecycleOwner = lifecycleOwner
        this.viewModel = viewModel
    }

    /**
     * Both modes bind the same layout; mode 0 treats the time child as the survey view and mode 1
     * treats the space child as the web view.
     */
    override fun bind(view: View, item: ChatMessageContent) {
        when (mode) {
            0 -> {
                val message = item.message
                val binding = NotificationItemBinding.bind(view)
                val surveyView = binding.time
                c_2.e(binding.icon)
                c_2.f(binding.indicator, message.hint)
                c_2.f(binding.actionButton, message.subtitle?.formatText())
                c_2.e(binding.root)
                c_2.e(binding.space)
                c_2.i(surveyView)
                val survey = item.survey
                if (survey != null) {
                    val selectorBinding = surveyView.binding
                    val selectorOptions = surveyView.selectorOptions
                    // Cleared first because the same survey view can be rebound with another item;
                    // without it, options from the earlier item would pile up ahead of the new
                    // ones.
                    selectorOptions.clear()
                    // Only the first question whose action type is DETAIL_VIEW_SELECTOR supplies
                    // options; with none, answer is null and the selector holds only the empty
                    // entry.
                    val answer = survey.questions.firstOrNull { it.action.type == LoadRankingJob.DETAIL_VIEW_SELECTOR }
                    val sorted = answer?.options?.sortedWith(OptionComparator(24))
                    if (sorted != null) {
                        selectorOptions.addAll(sorted)
                    }
                    val labels = ArrayList<String>()
                    // Labels follow selectorOptions order, so spinner position i is
                    // selectorOptions[i] and the empty entry comes last; with 3 options, labels
                    // has 4 entries and setSelection picks index 3. A label such as A|B shows as A
                    // B.
                    labels.addAll(selectorOptions.map { it.label.replace("|", " ") })
                    // The trailing empty entry is selected initially
                    labels.add(surveyView.context.getString(R.string.survey_selector_detail_selector_empty))
                    val adapter = ArrayAdapter(surveyView.context, R.layout.item_detail_selector_spinner, labels)
                    val selector = selectorBinding.selector
                    selector.adapter = adapter
                    selector.setSelection(labels.size - 1)
                    // This listener and the button's click listener replace those set by any
                    // earlier bind of this view.
                    selector.onItemSelectedListener = SelectorItemListener(surveyView)
                    surveyView.updateState()
                    selectorBinding.button.setOnClickListener(ViewClickListener(17, surveyView))
                    surveyView.setOnSurveyQuestionOptionSelectListener(U_2(12, this))
                    surveyView.setOnSubmitSurveyClickListener(BinderCallback(14, this))
                }
                // A new observer is registered on every bind, replacing the one from an earlier
                // bind of the same view.
                observeFor(view, BindingObserver(binding, 0))
            }
            else -> {
                val message = item.message
                applyMessage(view, message)
                val binding = NotificationItemBinding.bind(view)
                val webView = binding.space
                c_2.f(binding.indicator, message.hint)
                c_2.f(binding.actionButton, message.subtitle?.formatText())
                c_2.e(binding.time)
                c_2.e(binding.root)
                c_2.i(webView)
                // Shows message.link itself when b_2.g accepts it, otherwise the generic
                // go-to-website string.
                webView.binding.actionName.text =
                    if (b_2.g(message.link)) message.link
                    else webView.context.getString(R.string.web_button_go_to_website)
                observeFor(view, BindingObserver(binding, 1))
                webView.setOnButtonClickListener(TrackingActionClickListener(15, this, message))
            }
        }
    }

    /**
     * Unregisters the view's previous observer from both the map and chatLiveData before adding
     * the new one, so binding the same view twice leaves one observer from this binder for it.
     */
    private fun observeFor(view: View, observer: BindingObserver) {
        observers.remove(view)?.let { viewModel.chatLiveData.removeObserver(it) }
        observers[view] = observer
        viewModel.chatLiveData.observe(lifecycleOwner, observer)
    }

    // The chat screen the detail is bound for (the lifecycle owner, when that is the chat
    // fragment, or the chat screen the detail dialog was opened from), which opens a web page
    // message's link (tracking.ActionClickListener kind 15 reads it through owner)
    internal val owner: ChatMessageBinder get() = this
    /**
     * Resolves to lifecycleOwner when it is a ChatFragment, else to the chatFragment of a
     * ChatMessageDetailFragment owner, else null.
     */
    internal val chatFragment: com.garnoro.close.ui.chat.ChatFragment? get() = lifecycleOwner as? com.garnoro.close.ui.chat.ChatFragment
        ?: (lifecycleOwner as? t.ChatMessageDetailFragment)?.chatFragment
}
