/*
 * Coroutine body that takes a list of message uuids and looks each one up in the local chat
 * message DAO. It runs ChatMessageSync.applyMessageUpdate on every stored match and completes with
 * Unit.
 */
package app.chat.sync;

import com.garnoro.close.model.transfer.ChatMessageUuid;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.ChatMessage;

public final class MarkMessagesReadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList messageUuids;
    public final ChatMessageSync syncManager;

    public MarkMessagesReadTask(ArrayList messageUuids, ChatMessageSync syncManager, Continuation continuation) {
        super(2, continuation);
        this.messageUuids = messageUuids;
        this.syncManager = syncManager;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new MarkMessagesReadTask(messageUuids, syncManager, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh copy bound to the given continuation; the first argument must be a
        // CoroutineScope.
        MarkMessagesReadTask task = (MarkMessagesReadTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The raw list is treated as holding ChatMessageUuid elements, and any other element type
        // throws a ClassCastException during the loop.
        for (ChatMessageUuid uuid : (ArrayList<ChatMessageUuid>) messageUuids) {
            ChatMessageSync syncManager = this.syncManager;
            ChatMessage byUuid = syncManager.chatMessageDao.findByUuid(uuid.getUuid());
            // Uuids with no stored message are skipped silently, so an empty list or one of only
            // unknown uuids changes nothing.
            if (byUuid != null) {
                ChatMessageSync.applyMessageUpdate(syncManager, byUuid);
            }
        }
        return Unit.INSTANCE;
    }
}
