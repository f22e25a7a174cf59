/*
 * Builds the register screen's view binding from an inflated root view. It looks up each required
 * child by resource id in a fixed order, and each lookup runs only if every earlier one succeeded.
 * When all seventeen children are found, it casts the root to CoordinatorLayout and returns a
 * binding holding the root and the children. When a lookup comes back null, the chain stops and
 * the method throws an exception that names the missing resource.
 */
package app.lambda

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.davemorrissey.labs.subscaleview.R.id.title
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding

/**
 * A singleton function object, so it can be passed anywhere a (View) -> binding factory is
 * expected.
 */
object RegisterBindingFactory : (View) -> FragmentVeldezoRegisterBinding {
    /**
     * The result is never null: the method either returns a complete binding or throws.
     */
    override fun invoke(root: View): FragmentVeldezoRegisterBinding {
        // Assigned exactly once, on whichever branch finds the first null. The compiler accepts
        // the val because every path that reaches the throw has set it.
        val missingId: Int
        // Each `as X?` cast lets a missing view through as null, which is reported. A view that
        // exists but has the wrong class throws ClassCastException here instead of the
        // missing-view message.
        val ageCheck = e5.e_2.i(R.id.ageCheck, root) as AppCompatCheckBox?
        if (ageCheck == null) {
            missingId = R.id.ageCheck
        } else {
            // The order of these checks decides what is reported. If both email and password are
            // missing, only email is named, because password is never looked up.
            val ageContainer = e5.e_2.i(R.id.ageContainer, root) as LinearLayout?
            if (ageContainer == null) {
                missingId = R.id.ageContainer
            } else {
                val back = e5.e_2.i(R.id.back, root) as ImageButton?
                if (back == null) {
                    missingId = R.id.back
                } else {
                    val dateOfBirth = e5.e_2.i(R.id.dateOfBirth, root) as VeldezoInput?
                    if (dateOfBirth == null) {
                        missingId = R.id.dateOfBirth
                    } else {
                        val email = e5.e_2.i(R.id.email, root) as VeldezoInput?
                        if (email == null) {
                            missingId = R.id.email
                        } else {
                            val firstName = e5.e_2.i(R.id.firstName, root) as VeldezoInput?
                            if (firstName == null) {
                                missingId = R.id.firstName
                            } else {
                                val gender = e5.e_2.i(R.id.gender, root) as VeldezoInput?
                                if (gender == null) {
                                    missingId = R.id.gender
                                } else {
                                    val lastName = e5.e_2.i(R.id.lastName, root) as VeldezoInput?
                                    if (lastName == null) {
                                        missingId = R.id.lastName
                                    } else {
                                        val nationality = e5.e_2.i(R.id.nationality, root) as VeldezoInput?
                                        if (nationality == null) {
                                            missingId = R.id.nationality
                                        } else {
                                            val newsletterCheck = e5.e_2.i(R.id.newsletterCheck, root) as AppCompatCheckBox?
                                            if (newsletterCheck == null) {
                                                missingId = R.id.newsletterCheck
                                            } else {
                                                val password = e5.e_2.i(R.id.password, root) as VeldezoInput?
                                                if (password == null) {
                                                    missingId = R.id.password
                                                } else {
                                                    val registerButton = e5.e_2.i(R.id.registerButton, root) as MaterialButton?
                                                    if (registerButton == null) {
                                                        missingId = R.id.registerButton
                                                    } else {
                                                        val registerButtonProgress = e5.e_2.i(R.id.registerButtonProgress, root) as ProgressBar?
                                                        if (registerButtonProgress == null) {
                                                            missingId = R.id.registerButtonProgress
                                                        } else {
                                                            val registerSubtitle = e5.e_2.i(R.id.registerSubtitle, root) as TextView?
                                                            if (registerSubtitle == null) {
                                                                missingId = R.id.registerSubtitle
                                                            } else {
                                                                val termsCheck = e5.e_2.i(R.id.termsCheck, root) as AppCompatCheckBox?
                                                                if (termsCheck == null) {
                                                                    missingId = R.id.termsCheck
                                                                } else {
                                                                    val termsText = e5.e_2.i(R.id.terms_text, root) as TextView?
                                                                    if (termsText == null) {
                                                                        missingId = R.id.terms_text
                                                                    } else {
                                                                        // The title id comes from the imported library's R
                                                                        // class, not the app's R, so the layout's title view
                                                                        // must carry that library id.
                                                                        val titleText = e5.e_2.i(title, root) as TextView?
                                                                        if (titleText != null) {
                                                                            // The root cast happens only after every child is
                                                                            // found. A root that is not a CoordinatorLayout
                                                                            // throws ClassCastException rather than the
                                                                            // missing-view message.
                                                                            return FragmentVeldezoRegisterBinding(root as CoordinatorLayout, ageCheck, ageContainer, back, dateOfBirth, email, firstName, gender, lastName, nationality, newsletterCheck, password, registerButton, registerButtonProgress, registerSubtitle, termsCheck, termsText, titleText)
                                                                        }
                                                                        // Reached only when the title lookup alone failed,
                                                                        // since every earlier failure set missingId on its
                                                                        // own branch.
                                                                        missingId = title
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
        // getResourceName returns the package:type/entry form, giving a message such as "...ID:
        // <package>:id/email". An id unknown to the resources would make this call throw
        // Resources.NotFoundException instead.
        throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(missingId)))
    }
}
