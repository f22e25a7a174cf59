package app.compare;

import android.view.View;

import app.lazy.Lazy;
import app.navigation.NavigationController;
import app.reflect.FragmentProperty;

import nu.veldezo.event_core.feature.plus.compare.CompareFragment;

public final class CompareClickListener implements View.OnClickListener {
   public final int kind;
   public final CompareFragment fragment;

   public CompareClickListener(CompareFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View var1) {
      int var2 = this.kind;
      CompareFragment var3 = this.fragment;
      switch (var2) {
         case 0: {
            FragmentProperty[] var5 = CompareFragment.delegatedProperties;
            ((NavigationController)var3.sharedViewModel.getValue()).goBack();
            return;
         }
         default: {
            FragmentProperty[] var5 = CompareFragment.delegatedProperties;
            NavigationController controller = (NavigationController)var3.sharedViewModel.getValue();
            Lazy args = var3.eventViewModel;
            // Both ids are read from the same navigation arguments.
            long participantId = ((CompareFragmentArgs)args.getValue()).participantId;
            long raceId = ((CompareFragmentArgs)args.getValue()).raceId;
            com.bumptech.glide.c_2.w(controller, new ActionCompareToRaceReplay(participantId, raceId));
            return;
         }
      }
   }
}
