/*
 * Coroutine body that builds a channel and hands it to a callback. invoke gets a fresh instance
 * from create, which copies the manager, chat, show and callback into a new object bound to the
 * given continuation, and runs its invokeSuspend with Unit. invokeSuspend passes the incoming
 * result to Ni.d_2.D, calls CloseChannelService.createChannel with the three stored values, gives
 * the channel to the callback and returns Unit, never returning the suspended marker.
 */
package app.channel.join;

import app.model.Chat;
import app.model.Show;

import com.garvizo.close.channel.sdk.Channel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ChannelCreatingContinuation extends gd.i_2 implements kotlin.jvm.functions.Function2 {
    public final CloseChannelService manager;
    public final Chat $config;
    public final Show $options;
    public final kotlin.jvm.functions.Function1 $callback;

    public ChannelCreatingContinuation(final CloseChannelService manager, final Chat config,
                                final Show options, final kotlin.jvm.functions.Function1 callback,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.$config = config;
        this.$options = options;
        this.$callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the captured fields and the new continuation carry
        // over.
        continuation = new ChannelCreatingContinuation(
                this.manager, this.$config, this.$options, this.$callback, continuation);
        return continuation;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        return ((ChannelCreatingContinuation)this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);

        final Channel channel = CloseChannelService.createChannel(this.manager, this.$config, this.$options);
        this.$callback.invoke(channel);
        return Unit.INSTANCE;
    }
}
