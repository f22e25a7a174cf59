/*
 * Dialog button listener for the participant detail sheet whose action depends only on variant.
 * Variants 0 and 1 both send the fragment's NavController, taken from getConfigStore, to the
 * profile destination. Any other variant takes the current event's external link and passes it,
 * with the fragment, to g_2.N.
 */
package participant.detail;

import android.content.DialogInterface;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import androidx.navigation.NavController;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

import properties.FragmentProperty;

import theme.ThemeColors;

import app.accessibility.HashCombiner;

public final class ParticipantClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantClickListener(ParticipantDetailBottomSheetFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.variant;
        ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = this.fragment;
        // which is not read, so every button of the dialog does the same thing.
        switch (i) {
            case 0:
                FragmentProperty[] delegates = ParticipantDetailBottomSheetFragment.delegatedProperties;
                NavController p = participantDetailBottomSheetFragment.getConfigStore();
                // Navigation uses the controller fetched at click time, not one stored in the
                // listener.
                HashCombiner.navigate(R.id.action_participantDetailBottomSheetFragment_to_profile, p);
                return;

            case 1:
                FragmentProperty[] delegates2 = ParticipantDetailBottomSheetFragment.delegatedProperties;
                NavController q = participantDetailBottomSheetFragment.getConfigStore();
                HashCombiner.navigate(R.id.action_participantDetailBottomSheetFragment_to_profile, q);
                return;

            default:
                FragmentProperty[] delegates3 = ParticipantDetailBottomSheetFragment.delegatedProperties;
                Event event = ThemeColors.currentEvent.getValue();
                // With no current event the link is null, and null is passed on unchanged.
                String r = event != null? event.getExternalLink() : null;
                androidx.camera.core.impl.utils.executor.g_2.N(participantDetailBottomSheetFragment, r);

        }
    }
}
