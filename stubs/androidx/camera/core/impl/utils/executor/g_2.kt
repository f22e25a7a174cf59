/*
 * Short (minified) name of one of the app's grab-bag helper classes, as the screens call it:
 * K = the fragment's NavController (androidx.navigation, served), looked up on first use;
 * N = open a web address from a fragment (a browser intent; an empty or missing address does
 * nothing); parseClickTarget / parseClickTargetType = a push's click target (its JSON
 * click_target_data, or a bare target name) as the destination to open, the first commit's own
 * rules. Only the members whose role the callers show are here; add yours in the companion.
 */
package androidx.camera.core.impl.utils.executor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import logging.AppLogger
import org.json.JSONObject
import routes.Destination
import targets.ArticleTarget
import targets.ExploreTarget
import targets.LiveTrackingTarget
import targets.RankingTarget
import targets.TimelineTarget

abstract class g_2 {
    companion object {
        @JvmStatic
        fun K(fragment: Fragment): Lazy<NavController> = lazy { fragment.findNavController() }

        @JvmStatic
        fun N(fragment: Fragment, url: String?) {
            if (url.isNullOrBlank()) return
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app can open the address; nothing happens.
            }
        }
        // Ids are set to 0 because a bare type name carries none. Unknown names go to the
        // timeline.
        @JvmStatic
        fun parseClickTargetType(target: String): Destination =
            when (target) {
                "timeline" -> TimelineTarget
                "article" -> ArticleTarget(0L)
                "ranking" -> RankingTarget(0L, null)
                "explore" -> ExploreTarget
                "live_tracking" -> LiveTrackingTarget
                else -> TimelineTarget
            }

        // A null input goes to the timeline. An article needs article_id > 0, and a ranking needs
        // both ranking_id and race_id > 0. optLong gives 0 when a key is missing, so a missing id
        // also falls back to the timeline. An unknown click_target or invalid JSON hands the whole
        // raw string to parseClickTargetType, so a plain "explore" (not JSON) still opens
        // ExploreTarget.
        @JvmStatic
        fun parseClickTarget(s: String?): Destination {
            s ?: return TimelineTarget

            return try {
                val jsonObject = JSONObject(s)
                val optString = jsonObject.optString("click_target", "")
                AppLogger.forest.debug("Parsed notification target JSON: clickTarget=%s", optString)
                when (optString) {
                    "timeline" -> TimelineTarget
                    "article" -> {
                        val articleId = jsonObject.optLong("article_id")
                        if (articleId > 0) ArticleTarget(articleId) else TimelineTarget
                    }
                    "ranking" -> {
                        val rankingId = jsonObject.optLong("ranking_id")
                        val raceId = jsonObject.optLong("race_id")
                        if (rankingId > 0 && raceId > 0) RankingTarget(rankingId, raceId) else TimelineTarget
                    }
                    "explore" -> ExploreTarget
                    "live_tracking" -> LiveTrackingTarget
                    else -> parseClickTargetType(s)
                }
            } catch (e: Exception) {
                parseClickTargetType(s)
            }
        }
    
        /** The fragment's lifecycle coroutine scope. */
        @JvmStatic
        fun C(fragment: Fragment): androidx.lifecycle.LifecycleCoroutineScope = fragment.lifecycleScope

        /** The chat SDK's app user token, which every chat backend request carries (empty before registration). */
        @JvmField
        var g: String = ""

        // kotlin-reflect's type helpers on the stand-in type model (app/util3/ListUtils.writeTypeDescriptor):
        // w builtIns, e asTypeProjection, R replaceArgumentsWithStarProjections, A representativeUpperBound, J makeNullable.
        @JvmStatic
        fun w(type: kotlin.reflect.jvm.internal.impl.types.w_2): builtins.DefaultBuiltIns = builtins.DefaultBuiltIns

        @JvmStatic
        fun e(type: kotlin.reflect.jvm.internal.impl.types.w_2): kotlin.reflect.jvm.internal.impl.types.M_2 =
            kotlin.reflect.jvm.internal.impl.types.M_2(kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT, type)

        @JvmStatic
        fun R(type: kotlin.reflect.jvm.internal.impl.types.w_2): kotlin.reflect.jvm.internal.impl.types.W_2 =
            kotlin.reflect.jvm.internal.impl.types.A_2(
                type.J(),
                type.w().map {
                    kotlin.reflect.jvm.internal.impl.types.M_2(
                        kotlin.reflect.jvm.internal.impl.types.Variance.OUT_VARIANCE,
                        builtins.DefaultBuiltIns.o(),
                    )
                },
                type.N(),
                type.annotations,
            )

        @JvmStatic
        fun A(parameter: descriptors.TypeParameter): kotlin.reflect.jvm.internal.impl.types.w_2 = parameter.upperBound

        @JvmStatic
        fun J(type: kotlin.reflect.jvm.internal.impl.types.w_2): kotlin.reflect.jvm.internal.impl.types.w_2 = type.m0_4(true)
        /** The distance between two pixel positions (zxing's MathUtils.distance). */
        @JvmStatic
        fun r(aX: Int, aY: Int, bX: Int, bY: Int): Float {
            val dx = (aX - bX).toDouble()
            val dy = (aY - bY).toDouble()
            return Math.sqrt(dx * dx + dy * dy).toFloat()
        }
    
        /** Whether [fragment] is added and has its view (its binding may be read). */
        @JvmStatic
        fun H(fragment: Fragment): Boolean = fragment.isAdded && fragment.view != null
        /** Whether the app holds the camera permission (the edit-profile photo goes to the camera, or asks first). */
        @JvmStatic
        fun g(fragment: Fragment): Boolean =
            androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED
        /** Hides the soft keyboard of the window [windowToken] belongs to (the rankings search's back button). */
        @JvmStatic
        fun F(fragment: Fragment, windowToken: android.os.IBinder?) {
            (fragment.requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
    }
}
