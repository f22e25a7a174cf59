/*
 * Handles clicks on the compare screen for one of two actions chosen by kind, reading the
 * controller and arguments from the fragment at click time.
 */
package app.compare;

import android.view.View;

import androidx.navigation.NavController;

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
      // Kind 0 pops the back stack; any other kind passes the controller and an
      // ActionCompareToRaceReplay built from the fragment's participant and race ids to c_2.w.
      switch (var2) {
         case 0: {
            var3.getFragmentAccessor().getValue().popBackStack();
            return;
         }
         default: {
            NavController controller = var3.getFragmentAccessor().getValue();
            CompareFragmentArgs args = var3.getArgs();
            long participantId = args.participantId;
            long raceId = args.raceId;
            com.bumptech.glide.c_2.w(controller, new ActionCompareToRaceReplay(participantId, raceId));
            return;
         }
      }
   }
}
