/*
 * Turns a mixed list of notifications, section headers and marker strings into RecyclerView rows.
 * getItemViewType maps each item's class or string value to a view-type key. onCreateViewHolder
 * builds the holder for that key, and onBindViewHolder fills it from the item, casting on the
 * assumption that holder and item types agree. Each notification row gets a
 * NotificationClickHandler whose index matches its subtype, so a tap is looked up again in
 * currentList and passed to clickListener. DIFF_CALLBACK lets submitList work out changes by
 * matching notifications on id and headers on their text resource.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import app.databinding.ListItemBinding
import app.databinding.NotificationItemBinding
import app.databinding.TextPairBinding
import formatting.DateFormatter
import holders.ArticleViewHolder
import holders.GeneralViewHolder
import holders.NotificationHeaderViewHolder
import holders.OfficialResultsViewHolder
import holders.ParticipantFinishedViewHolder
import holders.ParticipantPassedViewHolder
import holders.ParticipantStartedViewHolder
import app.home.EventButtonViewHolder
import loading.ImageLoaderConfigViewHolder
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import theme.ThemeColors

/**
 * NotificationClickHandler reads clickListener and currentList from this adapter when the tap
 * happens, so a tap is resolved against the list that is current at that moment, not the one at
 * bind time.
 */
class NotificationAdapter(
    val clickListener: (Notification) -> Unit,
    val participantClickListener: () -> Unit,
    val articleClickListener: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each key returned here is matched against the branches of onCreateViewHolder; keys 2 and -1
     * have no branch of their own there and reach its else branch. Example: a Notification.Article
     * gives -732377866, which onCreateViewHolder turns into an ArticleViewHolder, and the
     * ArticleViewHolder branch below binds it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            // The "load_next" marker shows the loading row, any other string the empty state
            is String -> when (item) {
                "load_next" -> 2
                else -> 3
            }

            is NotificationHeader -> 1
            is Notification.General -> -80148248
            is Notification.OfficialResults -> 1677025954
            is Notification.ParticipantStarted -> -1451494539
            is Notification.ParticipantPassed -> -1535193348
            is Notification.ParticipantFinished -> 257846270
            is Notification.Article -> -732377866
            else -> -1
        }
    }

    /**
     * RecyclerView only binds a holder to items of the view type it was created for, so each cast
     * of item below matches the holder's branch. A holder type not listed in this when is left as
     * it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is NotificationHeaderViewHolder -> holder.binding.subtitle.setText((item as NotificationHeader).textRes)
            is GeneralViewHolder -> (item as Notification.General).apply {
                holder.binding.apply {
                    (actionButton as ImageView).apply {
                        // Cancels any Coil request still attached to this recycled view, so an
                        // image requested for the previous item cannot arrive on this row later.
                        dispose()
                        // Clears the previous picture so a row that loads nothing does not keep
                        // showing the old item's image.
                        setImageDrawable(null)
                        // Falls back to the event's logo when the notification has no image.
                        // Example: imageUrl null and logoUrl null give url null, so load is
                        // skipped and both the image and space are hidden.
                        val url = imageUrl ?: ThemeColors.event.value?.logoUrl
                        url?.let { load(it) }
                        isVisible = url != null
                        space.isVisible = url != null
                    }
                    (label as TextView).text = title
                    (time as TextView).text = message
                    (image as TextView).text = DateFormatter.formatDateTime(

                        createdAt,
                        root.context
                    )
                    // The indicator is visible only while readAt is null and hides once the
                    // notification has a read time.
                    indicator.isVisible = readAt == null
                }
            }

            is OfficialResultsViewHolder -> (item as Notification.OfficialResults).apply {
                // Same clearing, logo fallback and readAt indicator as the General branch, but
                // this row sets no message and formats createdAt with formatDate, which takes no
                // context.
                holder.binding.apply {
                    (actionButton as ImageView).apply {
                        dispose()
                        setImageDrawable(null)
                        val url = imageUrl ?: ThemeColors.event.value?.logoUrl
                        url?.let { load(it) }
                        isVisible = url != null
                        space.isVisible = url != null
                    }
                    (label as TextView).text = title
                    (image as TextView).text = DateFormatter.formatDate(
                        createdAt,
                    )
                    indicator.isVisible = readAt == null
                }
            }

            is ParticipantStartedViewHolder -> (item as Notification.ParticipantStarted).apply {
                // The avatar view is cast from indicator and the initials view from time, so in
                // this layout indicator and time hold different content than in the image rows.
                holder.binding.apply {
                    val iconView: ImageView = indicator as ImageView
                    val textView: TextView = time as TextView
                    // Cancels and clears the avatar before reuse, for the same reason as in the
                    // image rows above.
                    iconView.dispose()
                    iconView.setImageDrawable(null)

                    // Avatar and initials are alternatives. With an avatarUrl the image loads and
                    // the initials are hidden; with none, the cleared icon stays empty and the
                    // initials show. The initials text is set in both cases.
                    val avatarUrl = participant.profile?.avatarUrl
                    avatarUrl?.let { iconView.load(it) }
                    textView.text = participant.getInitials()
                    textView.isVisible = avatarUrl == null
                    (label as TextView).text = title
                    (image as TextView).text = DateFormatter.formatDateTime(

                        createdAt,
                        root.context
                    )
                    // Here space, not indicator, follows readAt, because indicator holds the
                    // avatar in this layout.
                    space.isVisible = readAt == null

                }
            }

            is ParticipantPassedViewHolder -> (item as Notification.ParticipantPassed).apply {
                // Same binding as the ParticipantStarted branch, reading the participant of a
                // ParticipantPassed item.
                holder.binding.apply {
                    val iconView: ImageView = indicator as ImageView
                    val textView: TextView = time as TextView
                    iconView.dispose()
                    iconView.setImageDrawable(null)

                    val avatarUrl = participant.profile?.avatarUrl
                    avatarUrl?.let { iconView.load(it) }
                    textView.text = participant.getInitials()
                    textView.isVisible = avatarUrl == null
                    (label as TextView).text = title
                    (image as TextView).text = DateFormatter.formatDateTime(

                        createdAt,
                        root.context
                    )
                    space.isVisible = readAt == null
                }
            }

            is ParticipantFinishedViewHolder -> (item as Notification.ParticipantFinished).apply {
                // Same binding again, for the participant of a ParticipantFinished item.
                holder.binding.apply {
                    val iconView: ImageView = indicator as ImageView
                    val textView: TextView = time as TextView
                    iconView.dispose()
                    iconView.setImageDrawable(null)

                    val avatarUrl = participant.profile?.avatarUrl
                    avatarUrl?.let {
                        iconView.load(it)
                    }
                    textView.text = participant.getInitials()
                    textView.isVisible = avatarUrl == null

                    (label as TextView).text = title
                    (image as TextView).text =
                        DateFormatter.formatDateTime(createdAt, root.context)
                    space.isVisible = readAt == null
                }
            }

            is ArticleViewHolder -> (item as Notification.Article).apply {
                // Binds like the General branch: image with logo fallback, title, message, date
                // and time, and the indicator that follows readAt.
                holder.binding.apply {
                    (actionButton as ImageView).apply {
                        dispose()
                        setImageDrawable(null)
                        val url = imageUrl ?: ThemeColors.event.value?.logoUrl
                        url?.let { load(it) }
                        isVisible = url != null
                        space.isVisible = url != null
                    }
                    (label as TextView).text = title
                    (time as TextView).text = message
                    (image as TextView).text = DateFormatter.formatDateTime(

                        createdAt,
                        root.context
                    )
                    indicator.isVisible = readAt == null
                }
            }
            is ImageLoaderConfigViewHolder -> articleClickListener()
        }
    }

    /**
     * Each notification holder gets a NotificationClickHandler whose index selects the cast that
     * handler applies. The pairing has to stay in step: 0 General, 1 OfficialResults, 2
     * ParticipantStarted, 3 ParticipantPassed, 4 ParticipantFinished, 5 Article.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself; the
            // parent is still passed so the row's layout params come from it.
            1 -> NotificationHeaderViewHolder(
                TextPairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Key 3 is returned for any string other than "load_next", such as the "empty" marker
            // that NotificationsFragmentCallback submits when there are no notifications.
            3 -> EventButtonViewHolder(
                ListItemBinding.inflateEmpty(
                    LayoutInflater.from(parent.context),
                    parent
                ),
                app.serial.EventHandler(1, this)
            )

            -80148248 -> GeneralViewHolder(
                NotificationItemBinding.inflateGeneral(
                    LayoutInflater.from(parent.context),
                    parent
                ), NotificationClickHandler(this, 0)
            )

            // OfficialResults reuses the general layout, which is why its bind branch reads the
            // same actionButton, label, image and indicator fields.
            1677025954 -> OfficialResultsViewHolder(
                NotificationItemBinding.inflateGeneral(
                    LayoutInflater.from(parent.context),
                    parent
                ), NotificationClickHandler(this, 1)
            )

            -1451494539 -> ParticipantStartedViewHolder(
                NotificationItemBinding.inflateParticipant(LayoutInflater.from(parent.context), parent),
                NotificationClickHandler(this, 2)
            )

            -1535193348 -> ParticipantPassedViewHolder(
                NotificationItemBinding.inflateParticipant(LayoutInflater.from(parent.context), parent),
                NotificationClickHandler(this, 3)
            )

            // The three participant types share inflateParticipant, which is why their bind
            // branches cast the same fields.
            257846270 -> ParticipantFinishedViewHolder(
                NotificationItemBinding.inflateParticipant(LayoutInflater.from(parent.context), parent),
                NotificationClickHandler(this, 4)
            )

            -732377866 -> ArticleViewHolder(
                NotificationItemBinding.inflateGeneral(
                    LayoutInflater.from(parent.context),
                    parent
                ), NotificationClickHandler(this, 5))

            else -> com.bumptech.glide.d_2.i(parent)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            // Two items count as the same row only when they are the same notification subtype
            // with equal id, or headers with equal textRes. Anything else falls to equals, so the
            // "load_next" marker matches a later "load_next", while a General and an Article with
            // the same id are never matched by id.
            override fun areItemsTheSame(old: Any, new: Any): Boolean = when {
                old is Notification.General && new is Notification.General -> old.id == new.id
                old is Notification.OfficialResults && new is Notification.OfficialResults -> old.id == new.id
                old is Notification.ParticipantStarted && new is Notification.ParticipantStarted -> old.id == new.id
                old is Notification.ParticipantPassed && new is Notification.ParticipantPassed -> old.id == new.id
                old is Notification.ParticipantFinished && new is Notification.ParticipantFinished -> old.id == new.id
                old is Notification.Article && new is Notification.Article -> old.id == new.id
                old is NotificationHeader && new is NotificationHeader -> old.textRes == new.textRes
                else -> old == new
            }

            // Contents use each item's equals, so any change that equals detects makes
            // RecyclerView rebind that row.
            override fun areContentsTheSame(old: Any, new: Any): Boolean = old == new
        }
    }
}
