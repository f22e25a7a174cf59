/*
 * Short name of the app's grab-bag of Result and LiveData helpers (throwing a failed result,
 * making a failure, pairing two LiveData), as the minified code calls it; each member hands on to
 * the Kotlin standard library (kotlin.ResultKt) or AndroidX lifecycle.
 */
package Ni;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Pair;
import kotlin.ResultKt;

public final class d_2 {
    private d_2() {
    }

    /** Throws the exception of [result] when it is a failed Result (ResultKt.throwOnFailure). */
    public static void D(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed Result holding [error] (ResultKt.createFailure). */
    public static Object q(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** The latest values of [first] and [second] as a pair, once both have one. */
    public static <A, B> LiveData<Pair<A, B>> m(LiveData<A> first, LiveData<B> second) {
        MediatorLiveData<Pair<A, B>> result = new MediatorLiveData<>();
        boolean[] set = new boolean[2];
        Runnable update = () -> {
            if (set[0] && set[1]) {
                result.setValue(new Pair<>(first.getValue(), second.getValue()));
            }
        };
        result.addSource(first, value -> {
            set[0] = true;
            update.run();
        });
        result.addSource(second, value -> {
            set[1] = true;
            update.run();
        });
        return result;
    }

    /** The latest values of four LiveData as one (app.common combine4: on every change of any). */
    public static <A, B, C, D> LiveData<app.common.Quadruple<A, B, C, D>> n(LiveData<A> a, LiveData<B> b, LiveData<C> c, LiveData<D> d) {
        return app.common.LiveDataCombineKt.combine4(a, b, c, d);
    }
}
