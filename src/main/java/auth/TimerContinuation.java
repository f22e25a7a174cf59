/*
 * Resumes ElevationRepository.fetchElevation: invokeSuspend records the resume value, sets label's
 * sign bit and calls fetchElevation with 0 and itself, returning its result directly without any
 * l_2 wrapping.
 */
package auth;

import gd.c_2;

public final class TimerContinuation extends c_2 {
    public Object result;
    public int label;
    public final ElevationRepository repository;
    public long startTime;

    public TimerContinuation(ElevationRepository elevationRepository, c_2 completion) {
        super(completion);
        this.repository = elevationRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchElevation(0L, this);
    }
}
