/*
 * Captures the nine arguments of RankingChart.draw (routes, navigator, two view states, content,
 * tabs, selection, indicator and host) and replays that call with the composer supplied at invoke
 * time.
 */
package app.compare;

import app.functions.Function2;
import app.ranking.RankingHost;
import app.ranking.RankingNavigator;
import app.runtime.Composer;
import app.runtime.CompositionLocalProviders;
import app.selection.IndicatorStyle;
import app.selection.SelectionModel;
import app.state.ViewState;

import java.util.List;

import kotlin.Unit;

public final class ScreenLambda implements Function2 {
   public final List routes;
   public final RankingNavigator navigator;
   public final ViewState primaryState;
   public final ViewState secondaryState;
   /**
    * content is itself a Function2; it is handed to draw unchanged and never invoked here.
    */
   public final Function2 content;
   public final List tabs;
   public final SelectionModel selection;
   public final IndicatorStyle indicator;
   public final RankingHost host;
   public final int changed;

   public ScreenLambda(List routes, RankingNavigator navigator, ViewState primaryState, ViewState secondaryState, Function2 content, List tabs, SelectionModel selection, IndicatorStyle indicator, RankingHost host, int changed) {
      this.routes = routes;
      this.navigator = navigator;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
      this.content = content;
      this.tabs = tabs;
      this.selection = selection;
      this.indicator = indicator;
      this.host = host;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer var3 = (Composer)var1;
      ((Integer)var2).intValue();
      // The saved changed flags gain bit 0 before updateChangedFlags; the Integer second argument
      // is unboxed and otherwise ignored, so a non-Integer there throws ClassCastException.
      int var4 = CompositionLocalProviders.updateChangedFlags(this.changed | 1);
      RankingChart.draw(this.routes, this.navigator, this.primaryState, this.secondaryState, this.content, this.tabs, this.selection, this.indicator, this.host, var3, var4);
      return Unit.INSTANCE;
   }
}
