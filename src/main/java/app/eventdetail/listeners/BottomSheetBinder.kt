/*
 * Turns an inflated event detail root view into an EventDetailBinding by checking 36 child ids in
 * a fixed order and passing the root plus 30 of the found views to the binding's constructor. The
 * checks are nested ifs. Each one first records its id in missingId, then calls e_2.i, casts the
 * result to the expected widget type and goes one level deeper only when that result is non-null.
 * Six of the ids are checked for presence but never stored. The first null result falls through
 * every enclosing if to the end, where the recorded id is turned into a resource name and thrown
 * in a NullPointerException, so a binding is returned only when all 36 checks pass.
 */
package app.eventdetail.listeners

import android.view.View
import app.databinding.EventDetailBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import nu.veldezo.event_core.components.EventButton

/**
 * Implementing the function type (View) -> EventDetailBinding lets this singleton be called as
 * BottomSheetBinder(view) or passed wherever such a function is accepted. It keeps no state
 * between calls, so one instance serves every view.
 */
object BottomSheetBinder : (View) -> EventDetailBinding {
    /**
     * The view must be the event detail root and a FrameLayout. The return casts it with a plain
     * as, which throws ClassCastException instead of yielding null. The result is either a binding
     * whose fields all hold non-null views or an exception; a partial binding is never produced.
     */
    override fun invoke(view: View): EventDetailBinding {
        // missingId is the only state in the walk. It always holds the id currently being looked
        // up, so the code after the nested ifs can report whichever check failed without knowing
        // at which depth it stopped. It starts at bullet because bullet is the first lookup.
        var missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.bullet
        // bullet is kept without a cast, so this check tests only its presence and not its widget
        // class.
        val bullet = e_2.i(R.id.bullet, view)
        // From here on every check sits inside the previous one, so no later id is looked up once
        // an earlier one comes back null.
        if (bullet != null) {
            // content, image, scrollView and title are the four ids taken from the subscaleview
            // library's R class instead of the app's. Each lookup and its missingId assignment use
            // the same constant, so an error message names the id that was actually looked up.
            missingId = com.davemorrissey.labs.subscaleview.R.id.content
            // content must exist and be a ConstraintLayout, but it is not stored and is absent
            // from the binding arguments. A non-null view of another class makes the cast throw
            // ClassCastException, so that case never reaches the missing-view message.
            if (((e_2.i(com.davemorrissey.labs.subscaleview.R.id.content, view)) as androidx.constraintlayout.widget.ConstraintLayout?) != null) {
                // Each missingId assignment sits directly before its own lookup. A new required
                // view needs the same pair, or a failure at it would be reported under the id of
                // the previous check.
                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.date
                // A cast written as TextView? lets null through to the check below but throws for
                // any other non-null view class, so the widget types in the layout are part of
                // what this code requires.
                val date = (e_2.i(R.id.date, view)) as android.widget.TextView?
                if (date != null) {
                    // Worked example: with bullet, content and date present but description
                    // absent, missingId ends at description and every enclosing if is skipped. The
                    // message then reads "Missing required view with ID: " followed by a name of
                    // the form package:id/description.
                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.description
                    val description = (e_2.i(R.id.description, view)) as android.widget.TextView?
                    if (description != null) {
                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.favorite
                        // favorite and flag are both ImageViews. Only the first missing id in this
                        // order is ever reported, so if both are absent the message names favorite
                        // alone.
                        val favorite = (e_2.i(R.id.favorite, view)) as android.widget.ImageView?
                        if (favorite != null) {
                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.flag
                            // Like every lookup, this runs only after all the views above it have
                            // been found. A layout missing several views therefore has to be
                            // corrected one reported id at a time.
                            val flag = (e_2.i(R.id.flag, view)) as android.widget.ImageView?
                            if (flag != null) {
                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followingDivider
                                // followingDivider is kept without a cast, like bullet and the
                                // other dividers below, and it reaches the binding as the found
                                // view.
                                val followingDivider = e_2.i(R.id.followingDivider, view)
                                if (followingDivider != null) {
                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followingHeader
                                    // The following section needs both its header TextView and,
                                    // next, its RecyclerView. Both are passed to the binding, so
                                    // neither can be dropped from the layout without the bind
                                    // failing.
                                    val followingHeader = (e_2.i(R.id.followingHeader, view)) as android.widget.TextView?
                                    if (followingHeader != null) {
                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followingRecycler
                                        val followingRecycler = (e_2.i(R.id.followingRecycler, view)) as androidx.recyclerview.widget.RecyclerView?
                                        if (followingRecycler != null) {
                                            // footerButton must be an EventButton. A plain button
                                            // or any other view class under this id fails the cast
                                            // with ClassCastException instead of producing the
                                            // missing-view message.
                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.footerButton
                                            val footerButton = (e_2.i(R.id.footerButton, view)) as EventButton?
                                            if (footerButton != null) {
                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.footerIcon
                                                // footerIcon, footerParticipantsAmount and
                                                // footerText make up the rest of the footer group.
                                                // All three are stored, in this order, right after
                                                // footerButton in the binding arguments.
                                                val footerIcon = (e_2.i(R.id.footerIcon, view)) as android.widget.ImageView?
                                                if (footerIcon != null) {
                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.footerParticipantsAmount
                                                    val footerParticipantsAmount = (e_2.i(R.id.footerParticipantsAmount, view)) as android.widget.TextView?
                                                    if (footerParticipantsAmount != null) {
                                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.footerText
                                                        val footerText = (e_2.i(R.id.footerText, view)) as android.widget.TextView?
                                                        if (footerText != null) {
                                                            // From this assignment on, a failure is reported as
                                                            // footerTextStartBarrier, even though that id is
                                                            // never stored.
                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.footerTextStartBarrier
                                                            // The Barrier must be present and of that class, yet
                                                            // it is discarded after the check, like content. It
                                                            // is a layout helper that the binding does not
                                                            // receive.
                                                            if (((e_2.i(R.id.footerTextStartBarrier, view)) as androidx.constraintlayout.widget.Barrier?) != null) {
                                                                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                                                                // image comes from the library's R class, like
                                                                // content. The view found under that id is kept as
                                                                // an ImageView and passed to the binding.
                                                                val image = (e_2.i(com.davemorrissey.labs.subscaleview.R.id.image, view)) as android.widget.ImageView?
                                                                if (image != null) {
                                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.location
                                                                    val location = (e_2.i(R.id.location, view)) as android.widget.TextView?
                                                                    if (location != null) {
                                                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.logo
                                                                        // logo is stored. The logoGuideEnd guideline checked
                                                                        // next is only required to exist.
                                                                        val logo = (e_2.i(R.id.logo, view)) as android.widget.ImageView?
                                                                        if (logo != null) {
                                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.logoGuideEnd
                                                                            // A Guideline under logoGuideEnd is checked and
                                                                            // dropped. If it is removed from the layout, every
                                                                            // bind fails here, although nothing downstream
                                                                            // receives it.
                                                                            if (((e_2.i(R.id.logoGuideEnd, view)) as androidx.constraintlayout.widget.Guideline?) != null) {
                                                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.mapCard
                                                                                // mapCard must be a CardView. It is checked but not
                                                                                // stored; only the mapContainer inside the next
                                                                                // check reaches the binding.
                                                                                if (((e_2.i(R.id.mapCard, view)) as androidx.cardview.widget.CardView?) != null) {
                                                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.mapContainer
                                                                                    // mapContainer is a FragmentContainerView, the slot
                                                                                    // another fragment is placed into. It is stored,
                                                                                    // unlike the card and the header checked around it.
                                                                                    val mapContainer = (e_2.i(R.id.mapContainer, view)) as androidx.fragment.app.FragmentContainerView?
                                                                                    if (mapContainer != null) {
                                                                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.mapHeader
                                                                                        // mapHeader is the last of the six ids checked only
                                                                                        // for presence. After it, every remaining view
                                                                                        // except scrollView is stored.
                                                                                        if (((e_2.i(R.id.mapHeader, view)) as android.widget.TextView?) != null) {
                                                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.raceDivider
                                                                                            // raceDivider, like the other dividers, is kept as
                                                                                            // the uncast lookup result.
                                                                                            val raceDivider = e_2.i(R.id.raceDivider, view)
                                                                                            if (raceDivider != null) {
                                                                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.raceHeader
                                                                                                val raceHeader = (e_2.i(R.id.raceHeader, view)) as android.widget.TextView?
                                                                                                if (raceHeader != null) {
                                                                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.raceRecycler
                                                                                                    // raceRecycler is a second RecyclerView, distinct
                                                                                                    // from followingRecycler. Each keeps its own id, so
                                                                                                    // the two lists cannot share one view.
                                                                                                    val raceRecycler = (e_2.i(R.id.raceRecycler, view)) as androidx.recyclerview.widget.RecyclerView?
                                                                                                    if (raceRecycler != null) {
                                                                                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.readMore
                                                                                                        val readMore = (e_2.i(R.id.readMore, view)) as android.widget.TextView?
                                                                                                        if (readMore != null) {
                                                                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.registerButton
                                                                                                            // registerButton is cast to LinearLayout, not to a
                                                                                                            // button class. Replacing it in the layout with a
                                                                                                            // Button would make this cast throw.
                                                                                                            val registerButton = (e_2.i(R.id.registerButton, view)) as android.widget.LinearLayout?
                                                                                                            if (registerButton != null) {
                                                                                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.registerDivider
                                                                                                                val registerDivider = e_2.i(R.id.registerDivider, view)
                                                                                                                if (registerDivider != null) {
                                                                                                                    missingId = com.davemorrissey.labs.subscaleview.R.id.scrollView
                                                                                                                    // The NestedScrollView is required but not stored.
                                                                                                                    // Like content, its id is the library's constant,
                                                                                                                    // which is used both here and in missingId.
                                                                                                                    if (((e_2.i(com.davemorrissey.labs.subscaleview.R.id.scrollView, view)) as androidx.core.widget.NestedScrollView?) != null) {
                                                                                                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.share
                                                                                                                        val share = (e_2.i(R.id.share, view)) as android.widget.ImageView?
                                                                                                                        if (share != null) {
                                                                                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.showOnMapButton
                                                                                                                            // showOnMapButton is cast to TextView, so any
                                                                                                                            // TextView subclass placed under this id also
                                                                                                                            // passes.
                                                                                                                            val showOnMapButton = (e_2.i(R.id.showOnMapButton, view)) as android.widget.TextView?
                                                                                                                            if (showOnMapButton != null) {
                                                                                                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.sportsContainer
                                                                                                                                // sportsContainer and the Flow helper after it are
                                                                                                                                // both stored. The Flow is cast from the
                                                                                                                                // ConstraintLayout helper package.
                                                                                                                                val sportsContainer = (e_2.i(R.id.sportsContainer, view)) as androidx.constraintlayout.widget.ConstraintLayout?
                                                                                                                                if (sportsContainer != null) {
                                                                                                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.sportsFlow
                                                                                                                                    val sportsFlow = (e_2.i(R.id.sportsFlow, view)) as androidx.constraintlayout.helper.widget.Flow?
                                                                                                                                    if (sportsFlow != null) {
                                                                                                                                        missingId = com.davemorrissey.labs.subscaleview.R.id.title
                                                                                                                                        // title is the last of the four library-R ids and is
                                                                                                                                        // kept as a TextView.
                                                                                                                                        val title = (e_2.i(com.davemorrissey.labs.subscaleview.R.id.title, view)) as android.widget.TextView?
                                                                                                                                        if (title != null) {
                                                                                                                                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.topDivider
                                                                                                                                            val topDivider = e_2.i(R.id.topDivider, view)
                                                                                                                                            if (topDivider != null) {
                                                                                                                                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.websiteButton
                                                                                                                                                // websiteButton, like registerButton, must be a
                                                                                                                                                // LinearLayout.
                                                                                                                                                val websiteButton = (e_2.i(R.id.websiteButton, view)) as android.widget.LinearLayout?
                                                                                                                                                if (websiteButton != null) {
                                                                                                                                                    missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.websiteDivider
                                                                                                                                                    val websiteDivider = e_2.i(R.id.websiteDivider, view)
                                                                                                                                                    // websiteDivider is the 36th and innermost check.
                                                                                                                                                    // Only when it passes does control reach the return,
                                                                                                                                                    // so this is the single success path.
                                                                                                                                                    if (websiteDivider != null) {
                                                                                                                                                        // The arguments are positional: the root, then 30
                                                                                                                                                        // found views in lookup order, with the six
                                                                                                                                                        // presence-only ids left out. Reordering or
                                                                                                                                                        // inserting here changes which constructor parameter
                                                                                                                                                        // receives which view, and the code still compiles
                                                                                                                                                        // wherever neighbouring parameter types match.
                                                                                                                                                        return EventDetailBinding(
                                                                                                                                                            view as android.widget.FrameLayout,
                                                                                                                                                            bullet,
                                                                                                                                                            date,
                                                                                                                                                            description,
                                                                                                                                                            favorite,
                                                                                                                                                            flag,
                                                                                                                                                            followingDivider,
                                                                                                                                                            followingHeader,
                                                                                                                                                            followingRecycler,
                                                                                                                                                            footerButton,
                                                                                                                                                            footerIcon,
                                                                                                                                                            footerParticipantsAmount,
                                                                                                                                                            footerText,
                                                                                                                                                            image,
                                                                                                                                                            location,
                                                                                                                                                            logo,
                                                                                                                                                            mapContainer,
                                                                                                                                                            raceDivider,
                                                                                                                                                            raceHeader,
                                                                                                                                                            raceRecycler,
                                                                                                                                                            readMore,
                                                                                                                                                            registerButton,
                                                                                                                                                            registerDivider,
                                                                                                                                                            share,
                                                                                                                                                            showOnMapButton,
                                                                                                                                                            sportsContainer,
                                                                                                                                                            sportsFlow,
                                                                                                                                                            title,
                                                                                                                                                            topDivider,
                                                                                                                                                            websiteButton,
                                                                                                                                                            websiteDivider
                                                                                                                                                        )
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
                    }
                }
            }
        }
        // This line is reached only after some check failed, since the success path returns.
        // getResourceName turns the recorded integer id into its package:type/entry name, and it
        // throws Resources.NotFoundException if the id is absent from the view's resources.
        val missingResourceName = view.resources.getResourceName(missingId)
        // The failure is thrown at bind time instead of surfacing later as a null view. The
        // message carries the resource name, not the raw integer id.
        throw NullPointerException("Missing required view with ID: " + missingResourceName)
    }
}
