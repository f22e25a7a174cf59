/*
 * Coroutine body that reports CloseChannelError.NO_CHANNEL_AVAILABLE to an optional callback.
 * invoke creates a copy bound to the given continuation through create and runs that copy's
 * invokeSuspend with Unit, which passes the result to Ni.d_2.D and then calls the callback with
 * the error.
 */
package app.channel.join;

import com.garvizo.close.channel.sdk.CloseChannelError;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class NoChannelAvailableNotifier extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;

    public NoChannelAvailableNotifier(final kotlin.jvm.functions.Function1 callback, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation continuation) {
        return new NoChannelAvailableNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((NoChannelAvailableNotifier)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        // When the callback is null nothing is reported and null is returned instead of Unit.
        if (this.callback != null) {
            this.callback.invoke(CloseChannelError.NO_CHANNEL_AVAILABLE);
            return Unit.INSTANCE;
        }
        return null;
    }
}
