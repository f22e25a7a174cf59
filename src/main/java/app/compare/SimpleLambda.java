/*
 * Replays one of two composables with a stored modifier: kind 0 calls q1_2.b and any other kind
 * calls ParticipantRows.showSpinner.
 */
package app.compare;

import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.CompositionLocalProviders;
import app.ui.Modifier;

import com.google.android.gms.internal.measurement.q1_2;

import kotlin.Unit;

public final class SimpleLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;

   public SimpleLambda(Modifier modifier, int i, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      int var3 = this.kind;
      Composer var4 = (Composer)var1;
      ((Integer)var2).intValue();
      int var6;
      switch (var3) {
         case 0:
            // Both branches take their flags from the constant 1 passed through
            // updateChangedFlags.
            var6 = CompositionLocalProviders.updateChangedFlags(1);
            q1_2.b(this.modifier, var4, var6);
            break;
         default:
            var6 = CompositionLocalProviders.updateChangedFlags(1);
            ParticipantRows.showSpinner(this.modifier, var4, var6);
      }

      return Unit.INSTANCE;
   }
}
