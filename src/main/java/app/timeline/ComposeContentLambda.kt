/*
 * Implements a two-argument function that takes a Composer and an int of change bits and emits one
 * of three Compose contents. The `type` field chooses the content, which is built from the untyped
 * `first`, `second` and `flag` fields. Type 0 wraps a timeline update header in ContentFrame with
 * a checked state held across calls. Type 1 lays out a title above a formatted value, and every
 * other type wires subscribe-screen callbacks into a purchase-options view. Each branch casts the
 * fields to the kinds it expects, so a mismatched type and payload throws ClassCastException; each
 * branch returns Unit.
 */
package app.timeline

import K0.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.actions.FragmentAction
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import app.billing.ui.SubscribeUiState
import app.billing.ui.SubscribeViewModel
import com.google.android.gms.internal.play_billing.v1_2
import components.ContentFrame
import entries.PurchaseOption
import format.FormattedValue
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType

/**
 * Composable content shared by several screens; [type] selects which content is emitted.
 */
class ComposeContentLambda(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : (Any?, Any?) -> Any? {

    /**
     * p1 must be a Composer and p2 a Number; every branch casts both unconditionally, so other
     * arguments throw before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            // Header content of a timeline update, with a remembered checked state
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val holder = first as ComposeCheckHolder
                // Only the low two bits of changed are tested. With changed = 2 or 6 the result is
                // 2, and when composer.z() is true only composer.P() runs. With changed = 1 or 3
                // the content is always emitted.
                if ((changed and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    composer.V(1849434622)
                    // A new state is built from holder.checked only when J() yields
                    // Composer.Empty, and it is then passed to g0. Any other value from J() is
                    // used as the state as it is, so holder.checked is not read in that case.
                    var remembered = composer.J()
                    if (remembered === Composer.Empty) {
                        remembered = mutableStateOf(holder.checked)
                        composer.g0(remembered)
                    }
                    // This cast assumes that J() returned a MutableState whenever it did not
                    // return Composer.Empty.
                    val checkedState = remembered as MutableState<Any?>
                    composer.q(false)
                    // The header content receives the update type from second, the holder, flag
                    // and the checkedState obtained above, so it gets that same state object
                    // rather than a fresh one.
                    ContentFrame.Frame(
                        null,
                        false,
                        S0.d_2.e(
                            -1525300415,
                            UpdateHeaderContent(second as UpdateHeaderType, holder, flag, checkedState),
                            composer
                        ),
                        composer,
                        384,
                        3
                    )
                }
                Unit
            }
            // Column with a title line and a value line
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    // In this branch first and second must hold a String and a FormattedValue,
                    // which is the order the secondary constructor stores them in.
                    val title = first as String
                    val value = second as FormattedValue
                    val measurePolicy = v0.r_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.n()
                    val modifier = Modifier
                    val materializedModifier = X0.o_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.i_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    K0.b_2.v(composer, measurePolicy, androidx.compose.ui.node.i_2.g)
                    K0.b_2.v(composer, localMap, androidx.compose.ui.node.i_2.f)
                    val setCompositeKeyHash = androidx.compose.ui.node.i_2.j
                    // The composite key hash is written through v1_2.w only when composer.O is
                    // true or J() returns something other than the current hash; an unchanged hash
                    // causes no write.
                    if (composer.O || composer.J() != compositeKeyHash) {
                        v1_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    K0.b_2.v(composer, materializedModifier, androidx.compose.ui.node.i_2.d)
                    // Both text lines use c_2.c(modifier, 1.0f), the same typography style, size
                    // 10 and the same weight, so the title and value differ only in their text.
                    val titleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val typographyLocal = b1_2.b
                    val titleStyle = (composer.l(typographyLocal) as a1_2).l
                    val titleFontSize = S4.j_2.q(10)
                    val highlighted = flag
                    // When flag is true the colour is d1.r_2.b, otherwise d1.r_2.e. The value line
                    // repeats the same choice inline, so both lines always share one colour.
                    val titleColor = if (highlighted) d1.r_2.b else d1.r_2.e
                    val fontWeight = E1.s_2.i
                    Z0_2.b(
                        title, titleModifier, titleColor, titleFontSize, fontWeight, 0L, null, K1.j_2(3), 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 199728, 0, 64976
                    )
                    val valueModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // The formatted value and its suffix are joined with a single space; for
                    // example, a formatted "12.5" with suffix "km" gives "12.5 km".
                    val valueText = "${FormattedValue.format(value)} ${value.suffix}"
                    val valueStyle = (composer.l(typographyLocal) as a1_2).l
                    val valueFontSize = S4.j_2.q(10)
                    Z0_2.b(
                        valueText, valueModifier, if (highlighted) d1.r_2.b else d1.r_2.e, valueFontSize, fontWeight,
                        0L, null, K1.j_2(3), 0L, 0, false, 0, 0, null, valueStyle, composer, 199728, 0, 64976
                    )
                    // Both text calls sit between composer.Z() and this q(true), so any content
                    // added to the column belongs between them as well.
                    composer.q(true)
                }
                Unit
            }
            // Purchase options of the subscribe screen
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // In this branch second holds the fragment and is cast before the change-bits
                // test. first holds the SubscribeUiState and is cast only when content is emitted.
                val fragment = second as TracxPlusSubscribeFragment
                if ((changed and 3) == 2 && composer.z()) {
                    composer.P()
                } else {
                    val state = first as SubscribeUiState
                    val purchaseOptions = state.availablePurchaseOptions
                    // A selection in the state takes priority over the first-option fallback. With
                    // an empty option list and no selection, null is passed on.
                    val selected = state.selectedPurchaseOption
                    // With no selection the first option is used; none while the options load.
                    val selectedPurchaseOption = selected ?: (purchaseOptions.firstOrNull() as PurchaseOption?)
                    val viewModel = fragment.viewModel
                    // Each of the four callbacks below follows one sequence: V(5004770), then
                    // j(key), then J(). The value is rebuilt and stored with g0 when j returns
                    // true or J() yields Composer.Empty, and the sequence ends with q(false).
                    // Three of the keys are fragment.viewModel; the fourth is the fragment itself.
                    composer.V(5004770)
                    val viewModelChanged = composer.j(viewModel)
                    var selectReference = composer.J()
                    val empty = Composer.Empty
                    if (viewModelChanged || selectReference === empty) {
                        // The reference is bound to the viewModel read just above. It is rebuilt
                        // only when j(viewModel) returns true or J() yields Composer.Empty;
                        // otherwise the reference returned by J() is reused.
                        selectReference = BoundFunctionReference1(
                            1, viewModel, SubscribeViewModel::class.java, "onPurchaseOptionSelected",
                            "onPurchaseOptionSelected(Lnu/veldezo/event_core/data/model/TracxPlusPurchaseOption;)V",
                            0, 10
                        )
                        composer.g0(selectReference)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val onPurchaseOptionSelected = selectReference as (PurchaseOption) -> Unit
                    // fragment.viewModel is read again for each callback instead of being reused,
                    // so each key check sees the value current at that point.
                    val buyViewModel = fragment.viewModel
                    composer.V(5004770)
                    val buyViewModelChanged = composer.j(buyViewModel)
                    var buyReference = composer.J()
                    if (buyViewModelChanged || buyReference === empty) {
                        buyReference = BoundFunctionReference0(
                            0, buyViewModel, SubscribeViewModel::class.java, "buyProduct", "buyProduct()V", 0, 20
                        )
                        composer.g0(buyReference)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val onBuyProduct = buyReference as () -> Unit
                    composer.V(5004770)
                    val fragmentChanged = composer.j(fragment)
                    var fragmentAction = composer.J()
                    if (fragmentChanged || fragmentAction === empty) {
                        // The rebuild test for this action involves only the fragment, not
                        // fragment.viewModel.
                        fragmentAction = FragmentAction(11, fragment)
                        composer.g0(fragmentAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFragmentAction = fragmentAction as () -> Unit
                    // Here the cast comes before q(false), unlike the other groups; a cast has no
                    // side effect, so the order does not change the result.
                    composer.q(false)
                    val clickViewModel = fragment.viewModel
                    composer.V(5004770)
                    val clickViewModelChanged = composer.j(clickViewModel)
                    var clickReference = composer.J()
                    if (clickViewModelChanged || clickReference === empty) {
                        val reference = BoundFunctionReference0(
                            0, clickViewModel, SubscribeViewModel::class.java, "onGetTracxPlusClicked",
                            "onGetTracxPlusClicked()V", 0, 21
                        )
                        composer.g0(reference)
                        // clickReference is assigned after g0 rather than before, which has the
                        // same effect as in the other groups.
                        clickReference = reference
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    val onGetTracxPlusClicked = clickReference as () -> Unit
                    // The three () -> Unit callbacks share one type, so swapping the buy,
                    // fragment-action and click positions would still compile; keep this argument
                    // order.
                    com.bumptech.glide.c_2.a(
                        null,
                        purchaseOptions,
                        selectedPurchaseOption,
                        onPurchaseOptionSelected,
                        onBuyProduct,
                        flag,
                        onFragmentAction,
                        onGetTracxPlusClicked,
                        composer,
                        0
                    )
                }
                Unit
            }
        }
    }

    /**
     * Stores title in first and value in second under type 1, the slots that branch casts them
     * from; flag moves to the last parameter.
     */
    constructor(flag: Boolean, title: String, value: FormattedValue) : this(1, title, value, flag)
}
