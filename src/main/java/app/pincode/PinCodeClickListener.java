/*
 * Click handler for the PIN screen whose action is fixed by the index given at construction. Index
 * 0 navigates up, index 1 opens the QR scanning screen, and any other index edits the PIN through
 * the fragment's view model. Both navigation cases use the fragment's fragmentScope value as the
 * navigation target, so that value must be available when a click arrives.
 */
package app.pincode;

import timeline.TimelineState;


import android.view.View;

import app.text.StringMatcher;

import app.ui.outline.PinViewModel;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;

import property.FragmentProperty;

public final class PinCodeClickListener implements View.OnClickListener
{
	public final int index;
	public final FollowPinCodeFragment fragment;

	public PinCodeClickListener (FollowPinCodeFragment followPinCodeFragment, int i)
	{
		this.index = i;
		this.fragment = followPinCodeFragment;
	}

	@Override
	public final void onClick (View view)
	{
		int i = this.index;
		FollowPinCodeFragment followPinCodeFragment = this.fragment;
		// The index never changes, so each button needs its own instance to get a different
		// action.
		switch (i)
		{
			case 0:
			{
				FragmentProperty[] fragmentPropertyArr = FollowPinCodeFragment.bindingProperties;
				followPinCodeFragment.fragmentScope.getValue().navigateUp();
				return;
			}
			case 1:
			{
				FragmentProperty[] fragmentPropertyArr2 = FollowPinCodeFragment.bindingProperties;
				TimelineState.navigate(R.id.action_followPinCodeFragment_to_scanQrFragment, followPinCodeFragment.fragmentScope.getValue());
				return;
			}
			default:
			{
				FragmentProperty[] fragmentPropertyArr3 = FollowPinCodeFragment.bindingProperties;
				PinViewModel pinViewModel = followPinCodeFragment.getViewModel();
				String str = ( String ) pinViewModel.pin.getValue();
				// A null or empty PIN is left alone, so pressing on an empty field does nothing.
				if (str != null && str.length() > 0)
				{
					// The value that StringMatcher.takeLast derives from the current pin with a
					// count of 1 becomes the new pinInput. The pin field itself is not written
					// here.
					String takeLast = StringMatcher.takeLast(1, str);
					pinViewModel.pinInput.setValue(takeLast);
				}
				return;
			}
		}
	}
}
