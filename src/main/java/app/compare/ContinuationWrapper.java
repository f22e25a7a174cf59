/*
 * Resume frame for StepTransform.emit: on resume it stores the result, sets the sign bit of label,
 * and calls emit again with a null value and itself.
 */
package app.compare;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object result;
   public int label;
   public final StepTransform collector;

   public ContinuationWrapper(StepTransform collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
