/*
 * Resumes a suspended ElevationRepository.decodeElevationData call: invokeSuspend records the
 * resume value, marks label and re-enters decodeElevationData with nulls and itself as the
 * continuation.
 */
package auth;

import gd.c_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.l_2;

public final class AuthInitContinuation extends c_2 {
    public Object result;
    public int label;
    public final ElevationRepository repository;

    public AuthInitContinuation(ElevationRepository elevationRepository, c_2 completion) {
        super(completion);
        this.repository = elevationRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object decodeElevationData = this.repository.decodeElevationData(null, null, this);
        if (decodeElevationData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The marker goes back unwrapped so the caller suspends too; only a completed value
            // gets the l_2 wrapper.
            return decodeElevationData;
        }
        return new l_2(decodeElevationData);
    }
}
