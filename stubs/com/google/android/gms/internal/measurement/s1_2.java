// Stand-in for a library-internal grab-bag class under a short name; the member the app start
// sets: g = the event key the app is built for (the event id as text, or "tracx" without one).
package com.google.android.gms.internal.measurement;

public final class s1_2 {
    private s1_2() {
    }

    /** The app's event key, set by EventApplication. */
    public static String g;

    /** Fails with the message when the state does not hold (as Preconditions.checkState). */
    public static void i(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Shares a reference to an entity (article, participant, event, race): a text share sheet
     *  carrying "type:idName=id" for the app's event key. */
    public static void q(android.app.Activity activity, app.display.EntityReference reference) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(android.content.Intent.EXTRA_TEXT,
                (g == null ? "" : g + "/") + reference.type + "?" + reference.idName + "=" + reference.id);
        activity.startActivity(android.content.Intent.createChooser(send, null));
    }
    /** Koin's fragment view-model lookup (getViewModel): the owner producer gives the store, the fragment's Koin scope builds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static androidx.lifecycle.ViewModel o(androidx.fragment.app.Fragment fragment, Object qualifier, kotlin.reflect.KClass clazz, kotlin.jvm.functions.Function0 ownerProducer, Object parameters) {
        return q1_2.resolve(fragment, ownerProducer.invoke(), clazz);
    }
    /** AppCompat's drawable lookup (AppCompatResources.getDrawable): the drawable [id] themed for the context, or null. */
    public static android.graphics.drawable.Drawable n(android.content.Context context, int id) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }

    /** The race replay's graph card: Card(modifier, shape, background colour, border, elevation) { content }. */
    public static void b(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape, Object background,
            androidx.compose.foundation.BorderStroke border, float elevation, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        compose.CardCalls.card(modifier, shape, background, border, elevation, content, composer);
    }

    /** The race replay's split summary of [items] in [unit] (app.replay's ReplaySplitSummary). */
    public static void c(androidx.compose.ui.Modifier modifier, nu.veldezo.event_core.data.model.UnitDistance unit, java.util.List<?> items,
            androidx.compose.runtime.Composer composer, int changed) {
        app.replay.ReplayGraphComposablesKt.ReplaySplitSummary(modifier, unit, items, composer, 0);
    }

    /** Whether drag-and-drop [target] (a draganddrop.DragAndDropTargetNode) takes [event] (the merged chat lambda, kind 10). */
    public static boolean g(Object target, Object event) {
        return target instanceof draganddrop.DragAndDropTargetNode && ((draganddrop.DragAndDropTargetNode) target).accepts(event);
    }

    /** The direction arrow app/ui/content/ContentRenderer turns by its rotation (Material's keyboard arrow up icon). */
    public static androidx.compose.ui.graphics.vector.ImageVector l() {
        return androidx.compose.material.icons.filled.KeyboardArrowUpKt.getKeyboardArrowUp(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
    /** The weather alert sheet's list (app.ui.content.WeatherAlertList). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(java.util.List alerts, kotlin.jvm.functions.Function1 onAlert, kotlin.jvm.functions.Function0 onClose,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.content.ShortcutAndAlertListsKt.WeatherAlertList(alerts, onAlert, onClose, composer, changed);
    }
}
