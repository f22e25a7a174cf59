package nu.veldezo.event_core.feature.start_number_info;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/** Base of the start number help sheet: the sheet with its layout (it takes nothing from the dependency component). */
public abstract class Hilt_StartNumberInfoBottomSheetFragment extends EventBaseBottomSheetFragment {
    public Hilt_StartNumberInfoBottomSheetFragment() {
        super(R.layout.fragment_start_number_info_bottom_sheet);
    }
}
