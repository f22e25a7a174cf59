/*
 * Stand-in name: a grab-bag of small library helpers under this short (minified) name. The members
 * the data layer calls: i = the coroutine context a Room transaction runs in (the current one when
 * already inside a transaction, else the database's transaction dispatcher); n = the toString text
 * of a generated JSON adapter; j = a row view inflated with its parent's context.
 */
package com.google.android.gms.internal.play_billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.room.CoroutinesRoomKt;
import androidx.room.RoomDatabase;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class v1_2 {
    private v1_2() {
    }

    public static CoroutineContext i(CoroutineContext context, CoroutineContext.Key<?> key, RoomDatabase database) {
        if (context.get(key) != null) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return CoroutinesRoomKt.getTransactionDispatcher(database);
    }

    public static String n(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /** Inflates [layoutRes] with the parent's context (the adapters' row views). */
    public static View j(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /** One step of a generated hashCode: ([acc] + hash of the int [value]) * [multiplier]. */
    public static int B(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** One step of a generated hashCode: ([acc] + hash of the long [value]) * [multiplier]. */
    public static int f(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }
    /** The throwable a failed value stands for: the value itself when it is one, else an IllegalStateException naming it. */
    public static Throwable k(Object value) {
        return value instanceof Throwable ? (Throwable) value : new IllegalStateException(String.valueOf(value));
    }

    /**
     * Updater.set of a layout node's compositeKeyHash as the compiled layouts call it (inside their
     * inserting-or-changed check): remembers [hash] and applies [setter] with it to the node.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void w(int hash, androidx.compose.runtime.Composer composer, int sameHash,
            kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(sameHash, setter);
    }
    /** prefix + value + suffix (a class name in a JVM descriptor: "L" + name + ';'; app/lambda/LambdaSwitch's link error text). */
    public static String m(char suffix, String prefix, String value) {
        return prefix + value + suffix;
    }

    /**
     * The compiled remember sequence of app/ui/content/ContentRenderer: closes the current replace
     * group (the node group when [node]), opens the replace group [key] and returns its remembered
     * value.
     */
    public static Object l(androidx.compose.runtime.Composer composer, boolean node, int key) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
