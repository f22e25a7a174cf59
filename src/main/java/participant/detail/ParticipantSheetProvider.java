/*
 * Zero-argument callback for the participant detail sheet whose action depends on variant. Variant
 * 0 builds an error banner on the binding's container and returns it. Variant 1 hides the prompt
 * through the view model. Any other variant selects, on the map controller, the participant from
 * the navigation arguments. Only variant 0 returns something other than Unit.
 */
package participant.detail;

import app.databinding.ListItemBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.banner.BannerController;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import functions.Function0;

import kotlin.Unit;

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment;

import properties.FragmentProperty;

public final class ParticipantSheetProvider implements Function0 {
    public final int variant;
    public final ParticipantDetailBottomSheetFragment fragment;

    public ParticipantSheetProvider(ParticipantDetailBottomSheetFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ParticipantDetailBottomSheetFragment participantDetailBottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentProperty[] delegates = ParticipantDetailBottomSheetFragment.$$delegatedProperties;
                float offset = BannerController.defaultOffset;
                BannerController bannerController = com.bumptech.glide.e_2.k(participantDetailBottomSheetFragment.getBinding().container);
                View view = bannerController.parent;
                // The strings and the error color come from the banner parent's context, not from
                // the fragment.
                String string = view.getContext().getString(R.string.unable_to_follow);
                ListItemBinding binding = bannerController.binding;
                TextView textView = (TextView) binding.toggleView;
                // The follow text must be shown before the banner is returned.
                textView.setVisibility(View.VISIBLE);
                textView.setText(string);
                // After the toggle text is set, the banner gets its message, a close icon and an
                // icon tinted with defErrorColor, and then autoHide is turned on.
                bannerController.showMessageRes(R.string.athlete_didnt_unlock_this_feature);
                bannerController.setCloseIcon();
                int color = view.getContext().getColor(R.color.defErrorColor);
                ((ImageView) binding.iconView).setColorFilter(color);
                bannerController.autoHide = true;
                return bannerController;
            case 1:
                FragmentProperty[] delegates2 = ParticipantDetailBottomSheetFragment.$$delegatedProperties;
                participantDetailBottomSheetFragment.getViewModel().promptVisible.postValue(Boolean.FALSE);
                return unit;
            default:
                FragmentProperty[] delegates3 = ParticipantDetailBottomSheetFragment.$$delegatedProperties;
                ParticipantDetailViewModel participantDetailViewModel = participantDetailBottomSheetFragment.getViewModel();
                long participantId = participantDetailBottomSheetFragment.getArgs().participantId;
                Long boxedId = participantId;
                // -1 stands for "no participant"
                participantDetailViewModel.mapController.setSelected(participantId == -1L ? null : boxedId);
                return unit;
        }
    }
}
