/*
 * Reacts to animator callbacks for many unrelated targets: the integer kind picks a branch, and
 * target is cast to the type that branch expects, so a kind paired with the wrong target type
 * throws ClassCastException when the callback fires. The end, repeat and start callbacks each
 * dispatch on kind separately, and a kind without a branch in a callback falls back to the
 * adapter's default behaviour. Kinds 8 and 9 act on both start and end, kind 12 only on repeat,
 * and the rest only on end.
 */
package app.ui.events

import motion.StateUpdater
import com.google.android.gms.measurement.internal.T_2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.google.android.material.slider.g_2
import transitions.SceneTransition
import callbacks.EndAction
import overlays.OverlayWrapper
import fab.AnimationHelper
import views.ViewHierarchy
import scrolling.CollapseController
import drawables.AnimatedDrawable
import indicator.DrawableAnimationCallback
import indicator.IndicatorAnimatorDelegate
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

// Shared animator listener; kind selects which target gets updated.
class AnimationEndListener(val kind: Int, val target: Any?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.x(5)
                // The reference can yield null, and then no layout is requested; kind 6 handles
                // its reference the same way.
                val touchingView = sideSheetBehavior.p?.get()
                touchingView?.requestLayout()
            }

            1 -> {
                val behavior = target as StateUpdater<*>
                // reset runs before nextAnimator starts, so the next animation begins from the
                // state reset leaves.
                behavior.reset()
                behavior.nextAnimator.start()
            }

            2 -> {
                // A null target is allowed here and simply performs nothing.
                val child = target as EndAction?
                child?.perform()
            }

            3 -> {
                val behavior = target as ExpandableTransformationBehavior
                behavior.b = null
            }

            4 -> {
                val behavior = target as g_2
                super.onAnimationEnd(animation)
                var viewGroup = ViewHierarchy.findContentView(behavior)
                var overlayWrapper: OverlayWrapper? = if (viewGroup != null) OverlayWrapper(viewGroup) else null
                for (view in behavior.l)
                    overlayWrapper!!.overlay.remove(view)
            }

            5 -> {
                val behavior = target as HideBottomViewOnScrollBehavior
                behavior.h = null
            }

            6 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                bottomSheetBehavior.N(BottomSheetBehavior.STATE_HIDDEN)
                val touchingView = bottomSheetBehavior.U?.get()
                touchingView?.requestLayout()
            }

            7 -> {
                val animator = target as SceneTransition
                animator.end()
                // Detaching this listener means later runs of the same animator no longer call
                // end() on this transition.
                animation.removeListener(this)
            }

            8 -> {
                val drawable = target as AnimatedDrawable
                // Iterating a copy keeps the loop valid if a callback adds or removes callbacks
                // while it is being notified.
                for (callback in ArrayList(drawable.callbacks)) {
                    (callback as DrawableAnimationCallback).onAnimationEnd(drawable)
                }
            }

            9 -> {
                val animationHelper = target as AnimationHelper
                // Ends the cycle begun in onAnimationStart: animState returns to 0 and the
                // animator reference is dropped.
                animationHelper.animState = 0;
                animationHelper.currentAnimator = null
            }

            10 -> {
                val effect = target as T_2
                val effectAnimator = effect.c as ValueAnimator?
                if (effectAnimator == animation)
                    effect.c = null
            }

            11 -> {
                val controller = target as CollapseController
                controller.targetView.setTranslationY(0f)
                controller.applyOffset(0f)
            }

            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            12 -> {
                super.onAnimationRepeat(animation)
                val pageIndicatorDrawable = target as IndicatorAnimatorDelegate
                // Steps cyclically through spec.colors, e.g. with 3 colors index 2 wraps to (2 +
                // 1) % 3 = 0; spec.colors must be non-empty or the modulo divides by zero.
                pageIndicatorDrawable.colorIndex = (pageIndicatorDrawable.colorIndex + 1) % pageIndicatorDrawable.spec.colors.size
                pageIndicatorDrawable.colorsDirty = true
            }

            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            8 -> {
                val drawable = target as AnimatedDrawable
                for (callback in ArrayList(drawable.callbacks)) {
                    (callback as DrawableAnimationCallback).onAnimationStart(drawable)
                }
            }

            9 -> {
                val animationHelper = target as AnimationHelper
                animationHelper.view.setInternalVisibility(0, false)
                animationHelper.animState = 2
                // Records the running animator and sets animState to 2 until kind 9's end branch
                // resets both.
                animationHelper.currentAnimator = animation
            }

            else -> {
                super.onAnimationStart(animation)
            }
        }
    }
}
