package app.timeline;

import androidx.compose.material3.q0_2;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.timeline.TimelineFragment;
import nu.veldezo.event_core.global.Feature;

import app.density.DensityUtils;
import theme.ThemeColors;
import features.FeatureFlags;

/**
 * Draws the timeline header for an event. When both showAlreadyOpenedDialog and showHeader are
 * set, it also shows a bottom sheet.
 */
public final class TimelineScreenLambda implements pd.n_2 {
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
        K0.k_2 composer = (K0.k_2) obj;
        // Work is skipped only when the two low flag bits equal 2 and the composer reports that it
        // may skip. Any other value composes everything below.
        if ((((Number) obj2).intValue() & 3) != 2 || !((K0.o_2) composer).z()) {
            Event event = this.event;
            String str = event.getImageUrl();
            String str2 = event.getLogoUrl();
            K0.o_2 composer2 = (K0.o_2) composer;
            // Each V call here is closed by a q(false) further down. Keep every such pair together
            // when moving or deleting a block.
            composer2.V(5004770);
            boolean switchChanged = composer2.j(this.fragment);
            Object switchAction = composer2.J();
            // A new callback is built only when the fragment differs from last time or the slot
            // still holds K0.j_2.a. Otherwise the cached one is reused.
            if (switchChanged || switchAction == K0.j_2.a) {
                TimelineFragment fragment = this.fragment;
                switchAction = new ActionCallback(0, fragment, TimelineFragment.class, "switchEvent", "switchEvent()V", 0, 2);
                composer2.g0(switchAction);
            }
            vd.g_2 functionReference = (vd.g_2) switchAction;
            composer2.q(false);
            Set enabledFeatures = FeatureFlags.activeFeatures;
            // containsAll on a one-element list acts as a membership test for LIVE_TRACKING.
            // PROFILE is tested the same way on the next line.
            boolean containsAll = enabledFeatures.containsAll((Collection) bd.l_2.t0(new Feature[]{Feature.LIVE_TRACKING}));
            boolean containsAll2 = enabledFeatures.containsAll((Collection) bd.l_2.t0(new Feature[]{Feature.PROFILE}));
            composer2.V(5004770);
            boolean lastChannelChanged = composer2.j(this.fragment);
            Object lastChannelAction = composer2.J();
            if (lastChannelChanged || lastChannelAction == K0.j_2.a) {
                TimelineFragment fragment2 = this.fragment;
                lastChannelAction = new ActionCallback(0, fragment2, TimelineFragment.class, "openLastCloseChannel", "openLastCloseChannel()V", 0, 3);
                composer2.g0(lastChannelAction);
            }
            vd.g_2 functionReference2 = (vd.g_2) lastChannelAction;
            composer2.q(false);
            // The current event is read from ThemeColors rather than this.event, so the close code
            // may belong to a different event than the images.
            Event event2 = (Event) ThemeColors.currentEvent.d();
            // False both when there is no current event and when its closeCode is null.
            boolean hasCloseCode = (event2 != null ? event2.getCloseCode() : null) != null;
            composer2.V(5004770);
            boolean settingsChanged = composer2.j(this.fragment);
            Object settingsAction = composer2.J();
            if (settingsChanged || settingsAction == K0.j_2.a) {
                TimelineFragment fragment3 = this.fragment;
                settingsAction = new ActionCallback(0, fragment3, TimelineFragment.class, "openSettingsScreen", "openSettingsScreen()V", 0, 4);
                composer2.g0(settingsAction);
            }
            vd.g_2 functionReference3 = (vd.g_2) settingsAction;
            composer2.q(false);
            composer2.V(5004770);
            boolean dismissChanged = composer2.j(this.fragment);
            Object dismissAction = composer2.J();
            if (dismissChanged || dismissAction == K0.j_2.a) {
                dismissAction = new TimelineActionHandler(this.fragment, 7);
                composer2.g0(dismissAction);
            }
            pd.a_2 function0 = (pd.a_2) dismissAction;
            composer2.q(false);
            composer2.V(5004770);
            boolean retryChanged = composer2.j(this.fragment);
            Object retryAction = composer2.J();
            if (retryChanged || retryAction == K0.j_2.a) {
                retryAction = new TimelineActionHandler(this.fragment, 8);
                composer2.g0(retryAction);
            }
            pd.a_2 function02 = (pd.a_2) retryAction;
            composer2.q(false);
            // The six trailing booleans are positional, and swapping two of them still compiles.
            // The modifier is null and both flag arguments are 0.
            DensityUtils.timelineHeader(null, str, str2, function0, function02, (pd.a_2) functionReference, (pd.a_2) functionReference2, (pd.a_2) functionReference3, this.showLiveTracking, this.showHeader, this.isCompact, containsAll, hasCloseCode, containsAll2, composer2, 0, 0);
            // The sheet appears only when both flags are true. With showHeader false,
            // showAlreadyOpenedDialog has no effect.
            if (this.showAlreadyOpenedDialog && this.showHeader) {
                q0_2 sheetState = androidx.compose.material3.b0_2.f(6, 2, composer2);
                TimelineFragment fragment4 = this.fragment;
                vd.u[] delegatedProperties = TimelineFragment.delegatedProperties;
                // This callback is keyed on the view model rather than the fragment, so it is
                // rebuilt whenever getEventViewModel returns a different instance.
                EventViewModel viewModel = fragment4.eventViewModel();
                composer2.V(5004770);
                boolean viewModelChanged = composer2.j(viewModel);
                Object saveAction = composer2.J();
                if (viewModelChanged || saveAction == K0.j_2.a) {
                    saveAction = new ActionCallback(0, viewModel, EventViewModel.class, "saveAlreadyOpenedEvent", "saveAlreadyOpenedEvent()V", 0, 5);
                    composer2.g0(saveAction);
                }
                vd.g_2 functionReference4 = (vd.g_2) saveAction;
                composer2.q(false);
                long color = ((androidx.compose.material.z_2) composer2.l(androidx.compose.material.B_2.a)).b();
                // The sheet receives saveAlreadyOpenedEvent as its first callback and
                // ContentLambda case 1 as its body.
                androidx.compose.material3.b0_2.a((pd.a_2) functionReference4, null, sheetState, 0.0f, null, color, 0L, 0.0f, 0L, null, null, null, S0.d_2.e(2118286245, new ContentLambda(1, this.fragment), composer2), composer2, 805306368, 3546);
            }
        } else {
            ((K0.o_2) composer).P();
        }
        return Unit.INSTANCE;
    }
}
