/*
 * Composes the line graph card of the replay screen by hand against the Composer API. The outer
 * kind wraps a rounded, coloured card around a content lambda that is itself a LineGraphContent of
 * kind 0. The inner kind emits a padded column holding an option dropdown wired to the view model,
 * the graph for all segments, and an optional summary of items. Callbacks are kept in remembered
 * slots, so recompositions reuse the same function objects unless the view model or fragment
 * instance changes.
 */
package app.replay

import androidx.compose.foundation.layout.Arrangement
import com.google.common.reflect.ComposeCalls.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.node.materializeModifier
import compose.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambdaFactory
import app.compose.Spacing
import app.core.CollectionUtils
import app.core.ListUtils
import app.core.SqlPlaceholders
import app.display.DropdownOptions
import app.display.ParticipantData
import app.display.SimpleDropdownItem
import app.prefs.AppPreferences
import app.widgets.SelectedOptionLabel
import nu.veldezo.event_core.data.model.SplitX
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/** Line graph card of the replay screen; [kind] 0 draws the card body, other values the card around it. */
class LineGraphContent(val segments: List<ParticipantData>, val fragment: RaceReplayFragment, val options: RaceReplayLineGraphOptions, val distance: Double?, val items: List<*>, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The low two bits of changed equal 2 when no argument changed; if the composer
                // also allows skipping, the previous output is kept and nothing below runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // With no segments nothing is emitted; the check also guarantees that
                // segments.first() below has an element.
                if (segments.isNotEmpty()) {
                    val spacing = 16.dp
                    val columnModifier = Modifier.padding(spacing)
                    // Column node holding the option dropdown, the graph and the summary
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash step runs only when inserting or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        com.google.android.gms.internal.play_billing.v1_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    // Replace groups with fixed keys bracket each piece of conditional or looping
                    // content so the composer can match slots across recompositions; every start
                    // must meet its end.
                    composer.startReplaceGroup(-1502446103)
                    // There is one label per enum entry, in entries order, so the Int index the
                    // dropdown reports lines up with the option at that position.
                    val labels = RaceReplayLineGraphOptions.entries.map { option ->
                        SimpleDropdownItem(SqlPlaceholders.text(composer, option.stringRes))
                    }
                    composer.endReplaceGroup()
                    val dropdownOptions = DropdownOptions(labels)
                    val viewModel = fragment.viewModel
                    composer.startReplaceGroup(5004770)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onOptionSelected = composer.rememberedValue()
                    // The method reference is rebuilt only when the view model instance changes or
                    // the slot is still empty, which keeps the same callback object across
                    // recompositions.
                    if (viewModelChanged || onOptionSelected === Composer.Empty) {
                        val reference = viewModel::updateLineGraphSelectedOption
                        composer.updateRememberedValue(reference)
                        onOptionSelected = reference
                    }
                    composer.endReplaceGroup()
                    ListUtils.selectOption(
                        dropdownOptions,
                        onOptionSelected as (Int) -> Unit,
                        ComposeLambdaFactory.create(-1917302767, SelectedOptionLabel(2, options), composer),
                        composer,
                        3456
                    )
                    Spacing.spacer(composer, Modifier.padding(spacing))

                    val passingList = fragment.viewModel.passingList
                    val distanceUnit: UnitDistance = AppPreferences.distanceUnit
                    // X labels come from the first segment's split distances only, with each split
                    // cast to SplitX; colours follow segments one for one, so series order matches
                    // segment order.
                    val seriesLabels = segments.first().splitData.map { (it as SplitX).distance }
                    val seriesColors = segments.map { it.seriesColor }
                    composer.startReplaceGroup(5004770)
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onDistanceSelected = composer.rememberedValue()
                    if (fragmentChanged || onDistanceSelected === Composer.Empty) {
                        // Kind 9 of ReplayFragmentCallback stores the chosen distance, which may
                        // be null, in highlightedDistance and passes it to highlightDistance.
                        onDistanceSelected = ReplayFragmentCallback(fragment, 9)
                        composer.updateRememberedValue(onDistanceSelected)
                    }
                    composer.endReplaceGroup()
                    CollectionUtils.updateGraph(passingList, options, distanceUnit, distance, seriesLabels, seriesColors, onDistanceSelected as (Any?) -> Unit, composer, 0)
                    Spacing.spacer(composer, Modifier.padding(spacing))

                    composer.startReplaceGroup(-1502373180)
                    // The summary is composed only when there are items; the group is still opened
                    // and closed so slot positions stay the same either way.
                    if (items.isNotEmpty()) {
                        com.google.android.gms.internal.measurement.s1_2.c(Modifier.fillMaxWidth(1.0f).padding(8.dp), AppPreferences.distanceUnit, items, composer, 6)
                    }
                    composer.endReplaceGroup()
                    // Closes the column node started above; it must pair with startReusableNode or
                    // the composer's node tree goes out of step.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The 12 is a corner percentage; the card's content lambda is a fresh kind 0
                // instance over the same data, so card and body share one class.
                val shape = RoundedCornerShape(12)
                val background = Color(4280629336L)
                com.google.android.gms.internal.measurement.s1_2.b(
                    null,
                    shape,
                    background,
                    null,
                    0.0f,
                    ComposeLambdaFactory.create(-1605129037, LineGraphContent(segments, fragment, options, distance, items, 0), composer),
                    composer,
                    1573248,
                    57
                )
            }
        }
    }
}
