/*
 * Resumes a suspended ElevationRepository.downloadDocument call: invokeSuspend stores the resume
 * value, marks label and calls downloadDocument again with nulls and itself as the continuation,
 * returning COROUTINE_SUSPENDED unchanged or a new l_2 around a finished result.
 */
package auth;

import gd.c_2;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.l_2;

public final class AuthDataContinuation extends c_2 {
    public Object result;
    public int label;
    public final ElevationRepository repository;

    public AuthDataContinuation(ElevationRepository elevationRepository, c_2 completion) {
        super(completion);
        this.repository = elevationRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Serializable downloadDocument = this.repository.downloadDocument(null, null, this);
        if (downloadDocument == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return downloadDocument;
        }
        return new l_2(downloadDocument);
    }
}
