/*
 * Holds a modifier and a list and, when invoked with a composer, passes both to one of three
 * composable calls picked by kind, then returns Unit.
 */
package app.compare;

import app.functions.Function2;
import app.items.ViewBindings;
import app.rows.RowList;
import app.runtime.Composer;
import app.runtime.CompositionLocalProviders;
import app.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;

public final class ActionLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final ArrayList items;

   public ActionLambda(Modifier modifier, ArrayList items, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.items = items;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // Kind 0 goes to ViewBindings.itemList, kind 1 to RowList.rowList and any other kind to
      // c_2.e; each branch gets its flags from a fixed constant (49, 1 or 7) run through
      // updateChangedFlags, and the Integer second argument is unboxed and otherwise ignored.
      int var3 = this.kind;
      Composer var4 = (Composer)var1;
      ((Integer)var2).intValue();
      int var7;
      switch (var3) {
         case 0:
            var7 = CompositionLocalProviders.updateChangedFlags(49);
            ViewBindings.itemList(this.modifier, this.items, var4, var7);
            break;
         case 1:
            var7 = CompositionLocalProviders.updateChangedFlags(1);
            RowList.rowList(this.modifier, this.items, var4, var7);
            break;
         default:
            var7 = CompositionLocalProviders.updateChangedFlags(7);
            androidx.camera.core.c_2.e(this.modifier, this.items, var4, var7);
      }

      return Unit.INSTANCE;
   }
}
