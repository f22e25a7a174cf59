/*
 * Wraps an upstream flow so that each collection runs through a StepTransform: the downstream
 * collector is wrapped, the upstream is collected into that wrapper, and the outcome is
 * normalised. No state is kept between collections; each call builds a fresh transform from the
 * mode fixed at construction.
 */
package app.compare;

import app.coroutines.Continuation;
import app.flow.Flow;
import app.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Each mode wraps the collector in a StepTransform of its own variant.
public final class MaskedFlow implements Flow {
   public final int mode;
   public final Flow upstream;

   /**
    * The flow comes first and the mode second, the reverse of the field order.
    */
   public MaskedFlow(Flow flow, int i) {
      this.mode = i;
      this.upstream = flow;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Modes 0, 1 and 2 keep their number as the StepTransform variant, then mode 3 maps to 4, 4
      // to 8, 5 to 11, 6 to 12, 7 to 14 and 8 to 15; for example, mode 5 wraps the collector as
      // variant 11.
      switch(this.mode) {
      case 0: {
         StepTransform transform = new StepTransform(collector, 0);
         Object outcome = this.upstream.collect(transform, continuation);
         // COROUTINE_SUSPENDED is passed straight back so the caller suspends; any other result
         // from upstream is replaced by Unit.
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 1: {
         StepTransform transform = new StepTransform(collector, 1);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 2: {
         StepTransform transform = new StepTransform(collector, 2);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 3: {
         StepTransform transform = new StepTransform(collector, 4);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 4: {
         StepTransform transform = new StepTransform(collector, 8);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 5: {
         StepTransform transform = new StepTransform(collector, 11);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 6: {
         StepTransform transform = new StepTransform(collector, 12);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 7: {
         StepTransform transform = new StepTransform(collector, 14);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      case 8: {
         StepTransform transform = new StepTransform(collector, 15);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      default: {
         // Any mode above 8 or below 0 falls back to variant 16.
         StepTransform transform = new StepTransform(collector, 16);
         Object outcome = this.upstream.collect(transform, continuation);
         return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
      }
      }
   }
}
