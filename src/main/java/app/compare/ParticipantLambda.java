/*
 * Replays ParticipantRows.showRow with a stored participant, index, event flag and the original
 * changed and defaults values.
 */
package app.compare;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.CompositionLocalProviders;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantLambda implements Function2 {
   public final Participant participant;
   public final int index;
   public final boolean showEvent;
   public final int changed;
   public final int defaults;

   public ParticipantLambda(Participant participant, int index, boolean showEvent, int changed, int defaults) {
      this.participant = participant;
      this.index = index;
      this.showEvent = showEvent;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer var3 = (Composer)var1;
      ((Integer)var2).intValue();
      // Bit 0 is ORed into the stored changed flags before updateChangedFlags; the second argument
      // must be an Integer, and its value is otherwise unused.
      int var4 = CompositionLocalProviders.updateChangedFlags(this.changed | 1);
      ParticipantRows.showRow(this.participant, this.index, this.showEvent, var3, var4, this.defaults);
      return Unit.INSTANCE;
   }
}
