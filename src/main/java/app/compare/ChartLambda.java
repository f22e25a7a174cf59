/*
 * Captures every argument of a composable call so that it can be replayed later with a composer;
 * ChartDefaults.Chart installs one with kind 0 as its restart block, carrying its resolved
 * modifier, data and click action.
 */
package app.compare;

import app.display.BarGraphData;
import app.functions.Function0;
import app.functions.Function2;
import app.runtime.Composer;
import app.runtime.CompositionLocalProviders;
import app.ui.Modifier;
import app.widgets.InfoCards;

import kotlin.Unit;

// Restart block: kind 0 recomposes the chart, other kinds the info card.
public final class ChartLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final String title;
   /**
    * Typed as Object because its meaning follows kind: BarGraphData for kind 0 and a String for
    * the other kinds; a mismatch fails at the cast.
    */
   public final Object data;
   public final Function0 callback;
   public final int changed;
   public final int defaults;

   public ChartLambda(Modifier modifier, String title, Object data, Function0 callback, int changed, int defaults, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.title = title;
      this.data = data;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      switch (this.kind) {
         case 0: {
            BarGraphData chartData = (BarGraphData)this.data;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            // Bit 0 is ORed into the saved changed flags before updateChangedFlags, and defaults
            // is passed back exactly as it was first given.
            int flags = CompositionLocalProviders.updateChangedFlags(this.changed | 1);
            ChartDefaults.Chart(this.modifier, this.title, chartData, this.callback, composer, flags, this.defaults);
            break;
         }
         default: {
            String text = (String)this.data;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            // The info-card branch replays its call the same way, with the String text in the data
            // slot.
            int flags = CompositionLocalProviders.updateChangedFlags(this.changed | 1);
            InfoCards.infoCard(this.modifier, this.title, text, this.callback, composer, flags, this.defaults);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
