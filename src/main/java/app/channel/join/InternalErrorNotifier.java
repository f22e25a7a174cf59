/*
 * Coroutine body that reports CloseChannelError.INTERNAL_SDK_ERROR to an optional callback. invoke
 * obtains a copy bound to the given continuation from create and runs its invokeSuspend with Unit;
 * that method hands the result to Ni.d_2.D and then calls the callback with the error.
 */
package app.channel.join;

import com.garvizo.close.channel.sdk.CloseChannelError;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InternalErrorNotifier extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;

    public InternalErrorNotifier(final kotlin.jvm.functions.Function1 callback, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        return new InternalErrorNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((InternalErrorNotifier)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        // A null callback means nothing is reported and null is returned rather than Unit.
        if (this.callback != null) {
            this.callback.invoke(CloseChannelError.INTERNAL_SDK_ERROR);
            return Unit.INSTANCE;
        }
        return null;
    }
}
