/*
 * Builds a titled chart card in a composition, resolving defaults for its modifier, data and click
 * action before handing them to a remembered content lambda. Flags from the caller, together with
 * the composer's own change checks, decide whether the body is skipped. Afterwards a ChartLambda
 * holding the resolved arguments becomes the restart block, so the card can be recomposed on its
 * own.
 */
package app.compare;

import app.collections.CollectionSizes;
import app.composable.ComposableLambdaFactory;
import app.display.BarGraphData;
import app.display.DataPoint;
import app.functions.Function0;
import app.lists.ListUtils;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.EmptySlot;
import app.runtime.RecomposeScopeImpl;
import app.shapes.DpFactory;
import app.text.ChannelOptions;
import app.theme.AppTheme;
import app.ui.DefaultModifier;
import app.ui.Modifier;

import com.google.android.gms.internal.measurement.s1_2;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartDefaults {
   /**
    * Default points pair xAxisValues with yAxisValues by index, with x driving the loop, so only
    * the first 13 of the 15 y values are used; for example, index 3 gives (4.0, 5.5), and xRange
    * with yRange gives (2.0, 6.0) and (10.0, 10.5).
    */
   public static final List xAxisValues = ListUtils.listOf(new Double[]{0.0D, 1.0D, 3.0D, 4.0D, 5.0D, 6.0D, 7.0D, 8.0D, 9.0D, 11.0D, 12.0D, 13.0D, 14.0D});
   public static final List yAxisValues = ListUtils.listOf(new Double[]{0.9D, 2.4D, 3.6D, 5.5D, 12.9D, 15.1D, 15.8D, 16.2D, 14.9D, 11.3D, 9.7D, 6.1D, 5.4D, 3.5D, 1.8D});
   public static final List xRange = ListUtils.listOf(new Double[]{2.0D, 10.0D});
   public static final List yRange = ListUtils.listOf(new Double[]{6.0D, 10.5D});

   public static final void Chart(Modifier modifier, String title, BarGraphData data, Function0 onClick, Composer composer, int changed, int defaults) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startRestartGroup(-1168582410);
      // dirty holds a bit pair for each parameter: 48 for title, 384 for data and 3072 for
      // onClick; the upper bit means changed and the lower bit unchanged, and the composer is
      // asked only when the caller left that pair at zero.
      int dirty = changed | 6;
      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(title) ? 32 : 16;
      }

      BarGraphData chartData;
      if ((changed & 384) == 0) {
         int dataFlag;
         if ((defaults & 4) == 0) {
            chartData = data;
            if (composerImpl.changedInstance(data)) {
               dataFlag = 256;
            } else {
               dataFlag = 128;
            }
         } else {
            chartData = data;
            dataFlag = 128;
         }

         dirty |= dataFlag;
      } else {
         chartData = data;
      }

      int onClickDefault = defaults & 8;
      Function0 clickAction;
      if (onClickDefault != 0) {
         dirty |= 3072;
         clickAction = onClick;
      } else if ((changed & 3072) == 0) {
         clickAction = onClick;
         dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
      } else {
         clickAction = onClick;
      }

      Modifier usedModifier;
      // Mask 1171 takes bit 0 plus the lower bits 2, 16, 128 and 1024; equality with 1170 needs
      // bit 0 clear and all three parameters unchanged, e.g. 6|16|128|3072 masks to 1170, so a
      // defaulted onClick still allows skipping.
      if ((dirty & 1171) == 1170 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         usedModifier = modifier;
      } else {
         composerImpl.startDefaults();
         // When bit 0 of changed is set and the defaults are still valid, the earlier defaults are
         // kept rather than recomputed, though defaulted data still loses its bits.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            if ((defaults & 4) != 0) {
               dirty &= ~0x380;
            }

            usedModifier = modifier;
         } else {
            if ((defaults & 4) != 0) {
               // Sample data used when no chart data is passed
               ArrayList points = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(xAxisValues, 10));
               int index = 0;
               for (Object x : xAxisValues) {
                  int next = index + 1;
                  if (index < 0) {
                     ListUtils.throwIndexOverflow();
                     throw null;
                  }

                  double xValue = ((Number)x).doubleValue();
                  points.add(new DataPoint(xValue, ((Number)yAxisValues.get(index)).doubleValue(), null));
                  index = next;
               }

               ArrayList rangePoints = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(xRange, 10));
               int rangeIndex = 0;
               for (Object x : xRange) {
                  int next = rangeIndex + 1;
                  if (rangeIndex < 0) {
                     ListUtils.throwIndexOverflow();
                     throw null;
                  }

                  double xValue = ((Number)x).doubleValue();
                  rangePoints.add(new DataPoint(xValue, ((Number)yRange.get(rangeIndex)).doubleValue(), null));
                  rangeIndex = next;
               }

               chartData = new BarGraphData(points, rangePoints, 28);
               // The data now comes from the defaults, so its 0x380 change bits are dropped.
               dirty &= ~0x380;
            }

            // The modifier argument is replaced here only when the caller left it defaulted.
            usedModifier = (defaults & 1) != 0 ? DefaultModifier.INSTANCE : modifier;
            if (onClickDefault != 0) {
               // EmptySlot marks a slot that was never filled, so ChannelOptions(1) is built once
               // and stored; later compositions reuse that remembered instance as the click
               // action.
               composerImpl.startReplaceGroup(1849434622);
               Object remembered = composerImpl.rememberedValue();
               if (remembered == EmptySlot.INSTANCE) {
                  remembered = new ChannelOptions(1);
                  composerImpl.updateRememberedValue(remembered);
               }

               clickAction = (Function0)remembered;
               composerImpl.end(false);
            }
         }

         composerImpl.endDefaults();
         // Only the modifier bits of dirty (0xe) are forwarded, merged with the fixed bits
         // 0x180180; the content lambda captures the title, the resolved data and the click
         // action.
         s1_2.b(usedModifier, DpFactory.roundedCornerShape(12), AppTheme.cardColors, null, 0.0F, ComposableLambdaFactory.rememberComposableLambda(191400025, new ScreenContentLambda(title, chartData, clickAction, 0), composerImpl), composerImpl, dirty & 0xe | 0x180180, 56);
      }

      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.block = new ChartLambda(usedModifier, title, chartData, clickAction, changed, defaults, 0);
      }

   }
}
