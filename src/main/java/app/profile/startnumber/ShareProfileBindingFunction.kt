/*
 * Builds the share-profile setup screen's binding from an inflated view by looking up its required
 * child views by id under the root, one at a time in a fixed order. Each lookup runs only after
 * the previous one found its view. The first absent id in that order is the one reported, and the
 * binding is constructed only when every lookup succeeds. Absence ends in a NullPointerException
 * whose message names the id's resource, and the root must be a ScrollView.
 */
package app.profile.startnumber

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentProfileSetupShareProfileBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventProfileStateButton

object ShareProfileBindingFunction : (View) -> FragmentProfileSetupShareProfileBinding {
    /**
     * Takes the root of the already inflated layout. It inflates nothing and changes no view; its
     * only work is the lookups, then either one return or one throw.
     */
    override fun invoke(view: View): FragmentProfileSetupShareProfileBinding {
        val root = view
        // Holds the first missing id. Every failing branch sets it exactly once and the complete
        // branch returns, so it is always assigned when the throw below is reached.
        val id: Int
        // findViewById searches the root and all its descendants and returns the first match, so a
        // repeated id elsewhere in the tree goes unnoticed. codeHeader is checked first, so it is
        // the one reported whenever it is absent, whatever else is missing.
        val codeHeader = root.findViewById<TextView?>(R.id.codeHeader)
        if (codeHeader == null) {
            id = R.id.codeHeader
        } else {
            // Each lookup is typed. A view that has this id but a different class fails the cast
            // with ClassCastException rather than being reported as missing.
            val content = root.findViewById<ConstraintLayout?>(R.id.content)
            if (content == null) {
                id = R.id.content
            } else {
                val description = root.findViewById<TextView?>(R.id.description)
                if (description == null) {
                    id = R.id.description
                } else {
                    // Each digit's TextView is checked just before its CardView, and the digits
                    // run from 1 to 4. For example, a layout lacking both digit3Card and digit4
                    // reports digit3Card.
                    val digit1 = root.findViewById<TextView?>(R.id.digit1)
                    if (digit1 == null) {
                        id = R.id.digit1
                    } else {
                        val digit1Card = root.findViewById<CardView?>(R.id.digit1Card)
                        if (digit1Card == null) {
                            id = R.id.digit1Card
                        } else {
                            val digit2 = root.findViewById<TextView?>(R.id.digit2)
                            if (digit2 == null) {
                                id = R.id.digit2
                            } else {
                                val digit2Card = root.findViewById<CardView?>(R.id.digit2Card)
                                if (digit2Card == null) {
                                    id = R.id.digit2Card
                                } else {
                                    val digit3 = root.findViewById<TextView?>(R.id.digit3)
                                    if (digit3 == null) {
                                        id = R.id.digit3
                                    } else {
                                        val digit3Card = root.findViewById<CardView?>(R.id.digit3Card)
                                        if (digit3Card == null) {
                                            id = R.id.digit3Card
                                        } else {
                                            val digit4 = root.findViewById<TextView?>(R.id.digit4)
                                            if (digit4 == null) {
                                                id = R.id.digit4
                                            } else {
                                                val digit4Card =
                                                    root.findViewById<CardView?>(R.id.digit4Card)
                                                if (digit4Card == null) {
                                                    id = R.id.digit4Card
                                                } else {
                                                    // Both buttons must be the app's EventButton and
                                                    // EventProfileStateButton classes. A view of another
                                                    // class under these ids fails the typed cast.
                                                    val finishButton =
                                                        root.findViewById<EventButton?>(R.id.finishButton)
                                                    if (finishButton == null) {
                                                        id = R.id.finishButton
                                                    } else {
                                                        val followButton =
                                                            root.findViewById<EventProfileStateButton?>(
                                                                R.id.followButton
                                                            )
                                                        if (followButton == null) {
                                                            id = R.id.followButton
                                                        } else {
                                                            val gpsReminder =
                                                                root.findViewById<TextView?>(R.id.gpsReminder)
                                                            if (gpsReminder == null) {
                                                                id = R.id.gpsReminder
                                                            } else {
                                                                // The image, its container card and the initials
                                                                // text are checked one after another. If image
                                                                // exists but imageContainer and name are both
                                                                // missing, the message names imageContainer, because
                                                                // it comes first.
                                                                val image =
                                                                    root.findViewById<ImageView?>(R.id.image)
                                                                if (image == null) {
                                                                    id = R.id.image
                                                                } else {
                                                                    val imageContainer =
                                                                        root.findViewById<CardView?>(R.id.imageContainer)
                                                                    if (imageContainer == null) {
                                                                        id = R.id.imageContainer
                                                                    } else {
                                                                        val initials =
                                                                            root.findViewById<TextView?>(R.id.initials)
                                                                        if (initials == null) {
                                                                            id = R.id.initials
                                                                        } else {
                                                                            val name =
                                                                                root.findViewById<TextView?>(R.id.name)
                                                                            if (name == null) {
                                                                                id = R.id.name
                                                                            } else {
                                                                                // Flow is a ConstraintLayout helper but still a
                                                                                // View, so the same id lookup applies to it.
                                                                                val pinFlow =
                                                                                    root.findViewById<Flow?>(R.id.pinFlow)
                                                                                if (pinFlow == null) {
                                                                                    id = R.id.pinFlow
                                                                                } else {
                                                                                    // DonutProgress comes from the circleprogress
                                                                                    // library. This lookup and the shareButton lookup
                                                                                    // after it are the last checks, so each is reported
                                                                                    // only when everything earlier is present.
                                                                                    val progress =
                                                                                        root.findViewById<DonutProgress?>(
                                                                                            R.id.progress
                                                                                        )
                                                                                    if (progress == null) {
                                                                                        id =
                                                                                            R.id.progress
                                                                                    } else {
                                                                                        val shareButton =
                                                                                            root.findViewById<EventButton?>(
                                                                                                R.id.shareButton
                                                                                            )
                                                                                        if (shareButton == null) {
                                                                                            id =
                                                                                                R.id.shareButton
                                                                                        } else {
                                                                                            // The root cast throws ClassCastException if the
                                                                                            // layout's top view is not a ScrollView. Arguments
                                                                                            // bind by position, and eight of them are TextViews,
                                                                                            // so swapping two of those would still compile while
                                                                                            // wiring the wrong views.
                                                                                            return FragmentProfileSetupShareProfileBinding(
                                                                                                root as ScrollView,
                                                                                                codeHeader,
                                                                                                content,
                                                                                                description,
                                                                                                digit1,
                                                                                                digit2,
                                                                                                digit3,
                                                                                                digit4,
                                                                                                finishButton,
                                                                                                image,
                                                                                                initials,
                                                                                                name,
                                                                                                pinFlow,
                                                                                                shareButton,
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
        // getResourceName gives the package:type/entry form. When only pinFlow is absent, for
        // example, the message ends with id/pinFlow. The name is looked up only on this failure
        // path.
        val missingId = root.resources.getResourceName(id)
        // No partial binding is returned; the caller receives only this exception.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
