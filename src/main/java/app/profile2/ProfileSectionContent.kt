/*
 * Supplies the composable body of a LoadPageJob section, taking a composer and a change mask. Kind
 * 0 hands section.content to U1_2.E. Any other kind builds a padded layout holding a 28-unit icon,
 * the title and the description from the section's resource IDs, with spacers between them. Both
 * paths return Unit.
 */
package app.profile2

import androidx.compose.material.X_2
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.common.reflect.d_2
import theme.ThemeColors

class ProfileSectionContent(private val section: LoadPageJob, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as K0.k_2
        val changed = (p2 as Number).toInt()
        if (kind == 0) {
            // When the mask's low two bits equal 2 and z() is true, only P() runs and nothing is
            // emitted; for example, changed = 6 gives 6 and 3 = 2.
            if ((changed and 3) == 2 && (composer as K0.o_2).z()) composer.P() else U1_2.E(section.content, composer, 0)
            return Unit
        }
        if ((changed and 3) == 2 && (composer as K0.o_2).z()) {
            composer.P()
        } else {
            // column with the icon, the title and the description
            val padding = 16f
            val modifier = X0.k_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, padding)
            val measurePolicy = v0.r_2.a(v0.h_2.b, X0.b_2.m, composer, 0)
            val composerImpl = composer as K0.o_2
            val keyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = X0.o_2.c(composer, paddedModifier)
            val factory = androidx.compose.ui.node.i_2.b
            composerImpl.Z()
            // O picks m(factory) or j0() here, and the same flag also forces the v1_2.w call
            // below.
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.j0()
            }
            K0.b_2.v(composer, measurePolicy, androidx.compose.ui.node.i_2.g)
            K0.b_2.v(composer, localMap, androidx.compose.ui.node.i_2.f)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            // keyHash was read before Z(), so it is compared against J() afterwards.
            if (composerImpl.O || composerImpl.J() != keyHash) {
                v1_2.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            K0.b_2.v(composer, materialized, androidx.compose.ui.node.i_2.d)
            val iconModifier = androidx.compose.foundation.layout.c_2.h(modifier, 28f)
            X_2.a(d_2.o0(section.iconRes, 0, composer), null, iconModifier, ThemeColors.iconTint(composer), composer, 432, 0)
            Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, padding))
            val title = d4.a_2.E(composer, section.titleRes)
            val typography = b1_2.b
            // The title and the description share b1_2.b but take its fields c and g respectively.
            Z0_2.b(title, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 0, 0, null, (composerImpl.l(typography) as a1_2).c, composer, 0, 48, 63486)

            Z1.c_2.c(composer, androidx.compose.foundation.layout.a_2.i(modifier, 8f))
            val description = section.descriptionRes
            // V(-1183950063) and q(false) must stay paired around the description; the final
            // q(true) follows them.
            composerImpl.V(-1183950063)
            Z0_2.b(d4.a_2.E(composer, description), null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 0, 0, null, (composerImpl.l(typography) as a1_2).g, composer, 0, 48, 63486)
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }
}
