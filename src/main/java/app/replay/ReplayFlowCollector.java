/*
 * A flow whose collect wraps the downstream collector in a StepTransform and collects the state
 * flow through it. The StepTransform variant depends on classId: 0 uses 5, 1 uses 6, and any other
 * value uses 9.
 */
package app.replay;

import kotlinx.coroutines.flow.MutableStateFlow;
import Je.i_2;
import Je.j_2;

import app.compare.StepTransform;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReplayFlowCollector implements i_2 {
    public final int classId;
    public final MutableStateFlow stateFlow;

    public ReplayFlowCollector(MutableStateFlow mutableStateFlow, int i) {
        this.classId = i;
        this.stateFlow = mutableStateFlow;
    }

    @Override
    public final Object b(j_2 flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object objCollect = this.stateFlow.b(new StepTransform(flowCollector, 5), continuation);
                // The suspension marker is passed through unchanged; a finished collect returns
                // Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                Object objCollect2 = this.stateFlow.b(new StepTransform(flowCollector, 6), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            default:
                Object objCollect3 = this.stateFlow.b(new StepTransform(flowCollector, 9), continuation);
                return objCollect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect3 : Unit.INSTANCE;
        }
    }
}
