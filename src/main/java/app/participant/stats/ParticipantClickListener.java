/*
 * Handles clicks on the participant detail screen and chooses by action code. Code 0 logs a
 * share-result analytics event and builds directions for the participant from the dynamic overlay
 * data. Any other code logs a show-rankings event and builds an ActionToRankingList. Both events
 * carry the participant's id, and the destination goes to c_2.w together with the fragment's
 * sharedLazy value.
 */
package app.participant.stats;


import android.view.View;

import app.analytics.AnalyticsEvent;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment;

import participant.detail.ActionToRankingList;
import participant.detail.ParticipantDetailViewModel;

import analytics.ParticipantEventData;
import theme.ThemeColors;

public final class ParticipantClickListener implements View.OnClickListener {
    public final Participant participant;
    public final ParticipantDetailAfterFragment fragment;
    /**
     * 0 selects the share branch; every other value selects the rankings branch.
     */
    public final int action;

    public ParticipantClickListener(ParticipantDetailAfterFragment fragment, Participant participant, int action) {
        this.action = action;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ParticipantDetailAfterFragment fragment = this.fragment;
                Participant participant = this.participant;
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                // Logging comes before the hand-off, so the event is recorded even if the hand-off
                // throws.
                viewModel.analyticsTracker.getAnalytics().logEvent(new AnalyticsEvent("participant_detail_click_share_result", new ParticipantEventData(participant.getId())));
                com.bumptech.glide.c_2.w(fragment.sharedLazy.getValue(), ThemeColors.getDynamicOverlayData().getNavDirections(participant));
                return;
            default:
                ParticipantDetailAfterFragment fragment2 = this.fragment;
                Participant participant2 = this.participant;
                fragment2.getViewModel().analyticsTracker.getAnalytics().logEvent(new AnalyticsEvent("participant_detail_click_show_rankings", new ParticipantEventData(participant2.getId())));
                com.bumptech.glide.c_2.w(fragment2.sharedLazy.getValue(), new ActionToRankingList());
                return;
        }
    }
}
