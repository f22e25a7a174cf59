/*
 * Composes a timeline header for an event and, when asked, a modal bottom sheet over it. invoke
 * ends at once through skipToGroupEnd when the low two bits of the int equal 2 and
 * composer.getSkipping() is true. Otherwise it builds the header's callbacks, five of them keyed
 * on the fragment and cached in remembered slots. It also reads the LIVE_TRACKING and PROFILE
 * feature flags and whether the current event has a close code. All of this is passed to
 * DensityUtils.timelineHeader. When showAlreadyOpenedDialog and showHeader are both true it then
 * calls androidx.compose.material3.b0_2.a with a sheet state and a callback that runs
 * saveAlreadyOpenedEvent on the fragment's EventViewModel.
 */
package app.timeline;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.global.Feature;

import app.density.DensityUtils;
import theme.ThemeColors;
import features.FeatureFlags;

public final class TimelineScreenLambda implements kotlin.jvm.functions.Function2 {
    public final Event event;
    public final TimelineFragment fragment;
    public final boolean isCompact;
    public final boolean showAlreadyOpenedDialog;
    public final boolean showHeader;
    public final boolean showLiveTracking;

    public TimelineScreenLambda(Event event, TimelineFragment fragment, boolean showLiveTracking, boolean showHeader, boolean isCompact, boolean showAlreadyOpenedDialog) {
        this.event = event;
        this.fragment = fragment;
        this.showLiveTracking = showLiveTracking;
        this.showHeader = showHeader;
        this.isCompact = isCompact;
        this.showAlreadyOpenedDialog = showAlreadyOpenedDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skipping needs both conditions: with an int of 2 and getSkipping() true the body is
        // bypassed, while 0, 1 or 3 always run the body whatever getSkipping() says.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Event event = this.event;
            // The event's image URL and logo URL become the second and third arguments of
            // timelineHeader.
            String str = event.getImageUrl();
            String str2 = event.getLogoUrl();
            androidx.compose.runtime.Composer composer2 = composer;
            // Each startReplaceGroup call here is closed by an endReplaceGroup() further down. Keep every such pair together
            // when moving or deleting a block.
            composer2.startReplaceGroup(5004770);
            // changedInstance compares the fragment with the instance seen on the previous
            // composition, so a new fragment instance rebuilds the cached callback.
            boolean switchChanged = composer2.changedInstance(this.fragment);
            Object switchAction = composer2.rememberedValue();
            // A new callback is built only when the fragment differs from last time or the slot
            // still holds Composer.Empty. Otherwise the cached one is reused.
            if (switchChanged || switchAction == Composer.Companion.getEmpty()) {
                TimelineFragment fragment = this.fragment;
                // Built with the fragment as receiver and the method name switchEvent. The result
                // must be a FunctionReference, as the cast below requires, and it is later passed
                // to timelineHeader as a Function0.
                switchAction = new ActionCallback(0, fragment, TimelineFragment.class, "switchEvent", "switchEvent()V", 0, 2);
                composer2.updateRememberedValue(switchAction);
            }
            kotlin.jvm.internal.FunctionReference functionReference = (kotlin.jvm.internal.FunctionReference) switchAction;
            composer2.endReplaceGroup();
            Set enabledFeatures = FeatureFlags.activeFeatures;
            // containsAll on a one-element list is a plain membership test: it is true only when
            // FeatureFlags.activeFeatures includes LIVE_TRACKING, and on the next line PROFILE.
            boolean containsAll = enabledFeatures.containsAll((Collection) java.util.Arrays.asList(new Feature[]{Feature.LIVE_TRACKING}));
            boolean containsAll2 = enabledFeatures.containsAll((Collection) java.util.Arrays.asList(new Feature[]{Feature.PROFILE}));
            composer2.startReplaceGroup(5004770);
            boolean lastChannelChanged = composer2.changedInstance(this.fragment);
            Object lastChannelAction = composer2.rememberedValue();
            if (lastChannelChanged || lastChannelAction == Composer.Companion.getEmpty()) {
                TimelineFragment fragment2 = this.fragment;
                lastChannelAction = new ActionCallback(0, fragment2, TimelineFragment.class, "openLastCloseChannel", "openLastCloseChannel()V", 0, 3);
                composer2.updateRememberedValue(lastChannelAction);
            }
            kotlin.jvm.internal.FunctionReference functionReference2 = (kotlin.jvm.internal.FunctionReference) lastChannelAction;
            composer2.endReplaceGroup();
            Event event2 = ThemeColors.currentEvent.d();
            // False both when currentEvent.d() returns null and when the event has no close code.
            boolean hasCloseCode = (event2 != null ? event2.getCloseCode() : null) != null;
            composer2.startReplaceGroup(5004770);
            boolean settingsChanged = composer2.changedInstance(this.fragment);
            Object settingsAction = composer2.rememberedValue();
            if (settingsChanged || settingsAction == Composer.Companion.getEmpty()) {
                TimelineFragment fragment3 = this.fragment;
                settingsAction = new ActionCallback(0, fragment3, TimelineFragment.class, "openSettingsScreen", "openSettingsScreen()V", 0, 4);
                composer2.updateRememberedValue(settingsAction);
            }
            kotlin.jvm.internal.FunctionReference functionReference3 = (kotlin.jvm.internal.FunctionReference) settingsAction;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(5004770);
            boolean dismissChanged = composer2.changedInstance(this.fragment);
            Object dismissAction = composer2.rememberedValue();
            if (dismissChanged || dismissAction == Composer.Companion.getEmpty()) {
                // Cached like the references above, but as a TimelineActionHandler with id 7 here
                // and 8 in the next slot; both are cast to Function0.
                dismissAction = new TimelineActionHandler(this.fragment, 7);
                composer2.updateRememberedValue(dismissAction);
            }
            kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) dismissAction;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(5004770);
            boolean retryChanged = composer2.changedInstance(this.fragment);
            Object retryAction = composer2.rememberedValue();
            if (retryChanged || retryAction == Composer.Companion.getEmpty()) {
                retryAction = new TimelineActionHandler(this.fragment, 8);
                composer2.updateRememberedValue(retryAction);
            }
            kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) retryAction;
            composer2.endReplaceGroup();
            // The modifier is null and both flag ints are 0. The booleans go by position, so this
            // order must match timelineHeader's parameters, as in TimelineBannerLambda.
            DensityUtils.timelineHeader(null, str, str2, function0, function02, (kotlin.jvm.functions.Function0) functionReference, (kotlin.jvm.functions.Function0) functionReference2, (kotlin.jvm.functions.Function0) functionReference3, this.showLiveTracking, this.showHeader, this.isCompact, containsAll, hasCloseCode, containsAll2, composer2, 0, 0);
            // The sheet needs both flags, so with showHeader false it is never composed even if
            // showAlreadyOpenedDialog is true.
            if (this.showAlreadyOpenedDialog && this.showHeader) {
                // The first argument, true, is skipPartiallyExpanded, so the sheet has no
                // half-open stop.
                SheetState sheetState = androidx.compose.material3.ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer2, 6, 2);
                TimelineFragment fragment4 = this.fragment;
                kotlin.reflect.KProperty[] delegatedProperties = TimelineFragment.delegatedProperties;
                EventViewModel viewModel = fragment4.eventViewModel();
                composer2.startReplaceGroup(5004770);
                // This slot is keyed on the view model instance returned by eventViewModel(), not
                // on the fragment, so a new view model rebuilds the callback.
                boolean viewModelChanged = composer2.changedInstance(viewModel);
                Object saveAction = composer2.rememberedValue();
                if (viewModelChanged || saveAction == Composer.Companion.getEmpty()) {
                    saveAction = new ActionCallback(0, viewModel, EventViewModel.class, "saveAlreadyOpenedEvent", "saveAlreadyOpenedEvent()V", 0, 5);
                    composer2.updateRememberedValue(saveAction);
                }
                kotlin.jvm.internal.FunctionReference functionReference4 = (kotlin.jvm.internal.FunctionReference) saveAction;
                composer2.endReplaceGroup();
                // Reads the composition local androidx.compose.material.B_2.a through consume and
                // takes its b() as the colour argument passed below.
                long color = composer2.consume(androidx.compose.material.B_2.a).b();
                // The sheet body is a ContentLambda with id 1 for the fragment, wrapped by
                // S0.d_2.e under a fixed key with this composer.
                androidx.compose.material3.b0_2.a((kotlin.jvm.functions.Function0) functionReference4, null, sheetState, 0.0f, null, color, 0L, 0.0f, 0L, null, null, null, S0.d_2.e(2118286245, new ContentLambda(1, this.fragment), composer2), composer2, 805306368, 3546);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
