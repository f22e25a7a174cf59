/*
 * Builds a custom alert dialog from the event_alert_dialog layout and lets callers fill it in
 * before showing it. The constructor inflates the layout, checks that every required child view is
 * present, wraps them in an EventAlertDialogBinding and colours the stacked buttons and the
 * positive text with the theme accent. The setters change text and visibility on those same views
 * and keep each button's listener in a field. createDialog gives the root view to an AlertDialog
 * and attaches a click handler to each of the five buttons, each with a fixed index, so the
 * setters need an instance built by the Context constructor.
 */
package app.eventalert

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fasterxml.jackson.core.JsonToken
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.EventAlertDialogBinding
import listener.AlertButtonClickListener
import theme.ThemeColors
import views.ViewLookup

class EventAlertDialog {

    /**
     * Holds the EventAlertDialogBinding once the Context constructor succeeds. Every setter and
     * createDialog cast it to that type, so they throw on an instance whose binding is null.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Read only in createDialog, so it must be set before that call. The default of false means
     * the dialog cannot be dismissed by the back key or by a touch outside it.
     */
    @JvmField
    var cancelable: Boolean = false
    /**
     * Stored by setNeutralButton and secondaryButton. No code in this class invokes any of the
     * listener fields; they stay on the instance that createDialog passes to each click handler.
     */
    @JvmField
    var neutralListener: Any? = null
    @JvmField
    var negativeListener: Any? = null
    /**
     * The token constructor stores its JsonToken in this field as well.
     */
    @JvmField
    var positiveListener: Any? = null
    @JvmField
    var extraListener: Any? = null
    /**
     * The Context from the first constructor, used for getString, getDrawable and the dialog
     * builder. The token constructor stores its value here instead, so the casts to Context fail
     * for such an instance unless that value is a Context.
     */
    @JvmField
    var context: Any? = null

    /**
     * The constructor either builds the binding and returns early, or falls out of the nested
     * checks and throws a NullPointerException that names the missing view.
     */
    constructor(context: Context) {
        this.context = context

        // Inflated with no parent and attachToRoot false, so the root stays detached until
        // createDialog passes it to the builder.
        val view = LayoutInflater.from(context).inflate(
            R.layout.event_alert_dialog,
            null,
            false
        )

        // Each lookup records the id it needs, so a missing view is reported by name.
        var missingId = R.id.button_1_button
        // The checks are nested in layout order, so only the first absent view is reported. For
        // example, if button_2_button is missing, missingId still holds R.id.button_2_button when
        // control drops out to the throw.
        val button1Button = ViewLookup.findChildView(R.id.button_1_button, view) as TextView?
        if (button1Button != null) {
            missingId = R.id.button_1_linear_layout
            val button1 = ViewLookup.findChildView(R.id.button_1_linear_layout, view) as LinearLayout?
            if (button1 != null) {
                missingId = R.id.button_2_button
                val button2Button = ViewLookup.findChildView(R.id.button_2_button, view) as TextView?
                if (button2Button != null) {
                    missingId = R.id.button_2_linear_layout
                    val button2 = ViewLookup.findChildView(R.id.button_2_linear_layout, view) as LinearLayout?
                    if (button2 != null) {
                        missingId = R.id.button_3_button
                        val button3Button = ViewLookup.findChildView(R.id.button_3_button, view) as TextView?
                        if (button3Button != null) {
                            missingId = R.id.button_3_linear_layout
                            if ((ViewLookup.findChildView(R.id.button_3_linear_layout, view) as LinearLayout?) != null) {
                                missingId = R.id.button_container
                                val buttonContainer = ViewLookup.findChildView(R.id.button_container, view) as LinearLayout?
                                if (buttonContainer != null) {
                                    missingId = R.id.button_divider
                                    // The two divider lookups keep a plain View, so any view type
                                    // with these ids passes the check.
                                    val buttonDivider = ViewLookup.findChildView(R.id.button_divider, view)
                                    if (buttonDivider != null) {
                                        missingId = R.id.frame_layout
                                        val frameLayout = ViewLookup.findChildView(R.id.frame_layout, view) as FrameLayout?
                                        if (frameLayout != null) {
                                            missingId = R.id.message_space
                                            val messageSpace = ViewLookup.findChildView(R.id.message_space, view) as Space?
                                            if (messageSpace != null) {
                                                missingId = R.id.message_text_view
                                                val messageTextView = ViewLookup.findChildView(R.id.message_text_view, view) as TextView?
                                                if (messageTextView != null) {
                                                    missingId = R.id.negative_positive_divider_view
                                                    val negativePositiveDivider = ViewLookup.findChildView(R.id.negative_positive_divider_view, view)
                                                    if (negativePositiveDivider != null) {
                                                        missingId = R.id.negative_text_view
                                                        val negativeTextView = ViewLookup.findChildView(R.id.negative_text_view,
                                                            view) as TextView?
                                                        if (negativeTextView != null) {
                                                            missingId = R.id.positive_text_view
                                                            val positiveTextView = ViewLookup.findChildView(R.id.positive_text_view,
                                                                view) as TextView?
                                                            if (positiveTextView != null) {
                                                                missingId = R.id.title_message_container
                                                                val titleMessageContainer = ViewLookup.findChildView(R.id.title_message_container,
                                                                    view) as LinearLayout?
                                                                if (titleMessageContainer != null) {
                                                                    missingId = R.id.title_text_view
                                                                    val titleTextView = ViewLookup.findChildView(R.id.title_text_view,
                                                                        view) as TextView?
                                                                    if (titleTextView != null) {
                                                                        // All sixteen views are present at this point. The
                                                                        // root cast throws ClassCastException if the
                                                                        // layout's top element is not a LinearLayout.
                                                                        binding = EventAlertDialogBinding(view as LinearLayout, button1Button,
                                                                            button1, button2Button, button2, button3Button, buttonContainer,
                                                                            buttonDivider, frameLayout, messageSpace, messageTextView, negativePositiveDivider,
                                                                            negativeTextView, positiveTextView, titleMessageContainer, titleTextView)
                                                                        // The three stacked buttons and the positive text
                                                                        // take the accent colour, while the negative text
                                                                        // keeps the colour set in the layout.
                                                                        button1Button.setTextColor(ThemeColors.accentColor())
                                                                        button2Button.setTextColor(ThemeColors.accentColor())
                                                                        button3Button.setTextColor(ThemeColors.accentColor())
                                                                        positiveTextView.setTextColor(ThemeColors.accentColor())
                                                                        // Returning here skips the throw below, which is
                                                                        // reached only when some lookup returned null.
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the message. It throws
        // Resources.NotFoundException if the id has no resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Resolves the string through the stored Context, then shows both the title container and the
     * title. The container must be visible for the title inside it to appear.
     */
    fun setTitle(title: Int) {
        val newTitle = (this.context as Context).getString(title)
        val binding = this.binding as EventAlertDialogBinding
        binding.titleText.text = newTitle
        binding.titleContainer.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    /**
     * Resolves the resource and then defers to setMessage(String?), so both overloads reveal the
     * same views.
     */
    fun setMessage(message: Int) {
        val newMessage = (this.context as Context).getString(message)
        this.setMessage(newMessage)
    }

    /**
     * A null message leaves the text empty but still makes the message view visible, along with
     * the shared title container.
     */
    fun setMessage(message: String?) {
        val binding = this.binding as EventAlertDialogBinding
        binding.messageText.text = message
        binding.titleContainer.visibility = View.VISIBLE
        binding.messageText.visibility = View.VISIBLE
    }

    /**
     * Builds the icon from a separate event_alert_dialog_icon layout and places it in the
     * binding's frame layout. It needs both the Context and the binding from the first
     * constructor.
     */
    fun setIcon(drawableId: Int, iconTintColor: Int?) {
        val context = this.context as Context
        val view = LayoutInflater.from(context).inflate(R.layout.event_alert_dialog_icon, null, false)
        var missingId = R.id.background
        // Missing views are reported the same way as in the constructor: background is checked
        // first, then iconImageView.
        val background = ViewLookup.findChildView(R.id.background, view)
        if (background != null) {
            missingId = R.id.iconImageView
            val iconImageView = ViewLookup.findChildView(R.id.iconImageView, view) as ImageView?
            if (iconImageView != null) {
                // The icon layout's root must be a CoordinatorLayout, otherwise this cast throws.
                val iconRoot = view as CoordinatorLayout
                // Both views start with the accent tint. A non-null iconTintColor then replaces
                // only the image tint with a single colour, so the image takes that colour while
                // the background keeps the accent.
                background.backgroundTintList = ThemeColors.accentTint()
                iconImageView.imageTintList = ThemeColors.accentTint()
                iconImageView.setImageDrawable(context.getDrawable(drawableId))
                iconTintColor?.let {
                    iconImageView.imageTintList = ColorStateList.valueOf(it)
                }
                val binding = this.binding as EventAlertDialogBinding
                // Clearing the frame first means repeated calls leave only the latest icon in it.
                binding.frameLayout.removeAllViews()
                binding.frameLayout.addView(iconRoot)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes no listener, so negativeListener becomes null even if an earlier call stored one.
     */
    fun setNegativeButton(title: Int) {
        val newTitle = (this.context as Context).getString(title)
        this.setNegativeButton(newTitle, null)
    }

    /**
     * Shows the divider views that the two-button row needs, then the negative text itself.
     */
    fun setNegativeButton(text: String?, listener: DialogInterface.OnClickListener?) {
        val binding = this.binding as EventAlertDialogBinding
        binding.negativeText.text = text
        binding.dividerView.visibility = View.VISIBLE
        binding.negativeDivider.visibility = View.VISIBLE
        binding.negativeText.visibility = View.VISIBLE
        // The divider between the two text buttons appears only once both are visible.
        // setPositiveButton makes the mirror check, so the divider ends up shown in either call
        // order once both buttons are set.
        if (binding.positiveText.visibility == View.VISIBLE) {
            binding.negativePositiveDivider.visibility = View.VISIBLE
        }
        this.negativeListener = listener
    }

    /**
     * Shows button 1 with the resolved title and hides button 2. Button 3 keeps the visibility it
     * has in the layout.
     */
    fun setNeutralButton(title: Int, listener: DialogInterface.OnClickListener?) {
        val newTitle = (this.context as Context).getString(title)
        val binding = this.binding as EventAlertDialogBinding
        binding.button2.visibility = View.GONE
        binding.button1.visibility = View.VISIBLE
        binding.button1Button.text = newTitle
        // Shares this field with secondaryButton, so whichever of the two runs last decides the
        // stored listener.
        this.neutralListener = listener
    }

    /**
     * Mirrors setNegativeButton with the roles reversed. A null title leaves the positive text
     * empty but visible.
     */
    fun setPositiveButton(title: String?, listener: DialogInterface.OnClickListener?) {
        val binding = this.binding as EventAlertDialogBinding
        binding.positiveText.text = title
        binding.dividerView.visibility = View.VISIBLE
        binding.negativeDivider.visibility = View.VISIBLE
        binding.positiveText.visibility = View.VISIBLE
        if (binding.negativeText.visibility == View.VISIBLE) {
            binding.negativePositiveDivider.visibility = View.VISIBLE
        }
        this.positiveListener = listener
    }

    fun setPositiveButton(title: Int, listener: DialogInterface.OnClickListener?) {
        val newTitle = (this.context as Context).getString(title)
        this.setPositiveButton(newTitle, listener)
    }

    /**
     * Builds a new AlertDialog around the same binding root on each call. Setters called
     * afterwards still change what the dialog shows, because they act on the same views, but
     * cancelable is read only here.
     */
    fun createDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context as Context, R.style.Theme_Tracx_AlertDialog)
        val binding = this.binding as EventAlertDialogBinding
        val viewBuilder = builder.setView(binding.root)
        viewBuilder.setCancelable(cancelable)
        val alertDialog = viewBuilder.create()

        // Indices are assigned in this order: button 2 gets 0, button 1 gets 1, and button 3,
        // negative and positive get 2, 3 and 4. Each handler also receives this instance and the
        // dialog.
        binding.button2Button.setOnClickListener(AlertButtonClickListener(this, alertDialog, 0))

        binding.button1Button.setOnClickListener(AlertButtonClickListener(this, alertDialog, 1))

        binding.button3Button.setOnClickListener(AlertButtonClickListener(this, alertDialog, 2))

        binding.negativeText.setOnClickListener(AlertButtonClickListener(this, alertDialog, 3))

        binding.positiveText.setOnClickListener(AlertButtonClickListener(this, alertDialog, 4))

        return alertDialog
    }

    /**
     * Each call creates and shows a new dialog; the returned object is that new dialog.
     */
    fun show(): AlertDialog {
        val customDialog = createDialog()
        customDialog.show()
        return customDialog
    }

    // Reuses the shared fields to hold a JSON token together with its value.
    constructor(token: JsonToken?, value: Any?) {
        this.context = value
        // With binding null, this instance cannot build or fill a dialog; setters and createDialog
        // throw on the cast.
        binding = null
        this.positiveListener = token
    }
    // The setters under the short names the edit-profile dialogs (app.profile3.EditProfileEventHandler) call.
    fun title(title: Int) = setTitle(title)

    fun message(message: Int) = setMessage(message)

    fun icon(drawableId: Int, iconTintColor: Int?) = setIcon(drawableId, iconTintColor)

    /**
     * Passes no listener, the same as setNegativeButton(Int).
     */
    fun negativeButton(title: Int) = setNegativeButton(title)

    fun positiveButton(title: Int, listener: DialogInterface.OnClickListener?) = setPositiveButton(title, listener)

    /** A second stacked button (button 1) beside the extra one; unlike setNeutralButton it keeps button 2 shown. */
    fun secondaryButton(title: Int, listener: DialogInterface.OnClickListener?) {
        val binding = this.binding as EventAlertDialogBinding
        binding.button1.visibility = View.VISIBLE
        // The title is resolved through the stored Context. The listener replaces any listener
        // stored by setNeutralButton, because both methods write neutralListener.
        binding.button1Button.text = (this.context as Context).getString(title)
        this.neutralListener = listener
    }
}
