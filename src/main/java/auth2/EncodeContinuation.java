/*
 * Keeps resume state for AuthSessionManager.encode: result receives the resumed value, and label
 * is marked with its sign bit before encode is entered again. A SupabaseEncodingException from
 * encode passes straight through invokeSuspend.
 */
package auth2;

import io.github.jan.supabase.exceptions.SupabaseEncodingException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EncodeContinuation extends ContinuationImpl
{
    public final AuthSessionManager auth;
    public Object result;
    public int label;

    public EncodeContinuation(AuthSessionManager authSessionManager, ContinuationImpl continuation)
    {
        super(continuation);
        this.auth = authSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws SupabaseEncodingException
    {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.auth.encode(this);
    }
}
