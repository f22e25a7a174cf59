/*
 * Coroutine body that sends CloseChannelError.INTERNAL_SDK_ERROR to an optional callback. invoke
 * builds a copy tied to the supplied continuation through create and runs its invokeSuspend with
 * Unit, which first passes the result to Ni.d_2.D and then calls the callback.
 */
package app.channel.join;

import com.garvizo.close.channel.sdk.CloseChannelError;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InternalErrorReporter extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;

    public InternalErrorReporter(final kotlin.jvm.functions.Function1 callback, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        return new InternalErrorReporter(this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((InternalErrorReporter)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        // Without a callback the error is dropped and the body returns null, not Unit.
        if (this.callback != null) {
            this.callback.invoke(CloseChannelError.INTERNAL_SDK_ERROR);
            return Unit.INSTANCE;
        }
        return null;
    }
}
