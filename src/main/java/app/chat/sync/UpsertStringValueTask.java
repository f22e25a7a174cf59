/*
 * Looks up a chat storage row by chat id, user id and value, then either overwrites its extra
 * field or inserts a new STRING row that carries both value and extra. Both paths go through the
 * holder's chatStorageDao, and each wraps its single write in a Room transaction of its own.
 */
package app.chat.sync;

import androidx.room.RoomDatabase;
import app.chat.dao.ChatStorageDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.Chat;
import app.model.ChatStorageEntity;
import types.ChatStorageType;

/**
 * Task to insert or update a string value in {@link ChatStorageEntity} table.
 */
public final class UpsertStringValueTask extends SuspendLambda implements Function2<Object, Object, Object> {

	public final ChatStorageHolder dao;

	public final Chat key;

	/**
	 * Part of the lookup key together with the chat's id and userId; on an existing row, only
	 * extra is changed.
	 */
	public final String value;

	public final String extra;

	public UpsertStringValueTask(ChatStorageHolder dao, Chat key, String value, String extra, Continuation continuation) {
		super(2, continuation);
		this.dao = dao;
		this.key = key;
		this.value = value;
		this.extra = extra;
	}

	@Override
	public final Continuation create(Object o, Continuation continuation) {
		String value = this.value;
		String extra = this.extra;
		return new UpsertStringValueTask(dao, key, value, extra, continuation);
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		UpsertStringValueTask task = (UpsertStringValueTask) create((CoroutineScope) o, (Continuation) o1);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		ChatStorageHolder dao = this.dao;
		ChatStorageDao chatStorageDao = dao.chatStorageDao;
		// The same DAO as chatStorageDao above, read a second time from the holder.
		ChatStorageDao storageDao = dao.chatStorageDao;
		Chat key = this.key;
		long id = key.id;
		long userId = key.userId;
		String value = this.value;
		ChatStorageEntity chatStorage = chatStorageDao.findChatStorage(id, value, userId);
		String extra = this.extra;
		if (chatStorage != null) {
			// The existing row is changed in memory first and then written back, so only extra
			// differs from the stored version.
			chatStorage.extra = extra;
			RoomDatabase database = storageDao.database;
			database.assertNotSuspendingTransaction();
			database.beginTransaction();
			try {
				// endTransaction in the finally block commits only after setTransactionSuccessful,
				// so a failing update leaves the table unchanged.
				storageDao.chatStorageUpdate.handle(chatStorage);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} else {
			// Example: chat id 7, user id 3, value v and extra e give a new row (0, 7, 3, STRING,
			// v, e).
			ChatStorageEntity newChatStorage = new ChatStorageEntity(0L, key.id, key.userId, ChatStorageType.STRING, value, extra);
			RoomDatabase database = storageDao.database;
			database.assertNotSuspendingTransaction();
			database.beginTransaction();
			try {
				storageDao.chatStorageInsert.insert(newChatStorage);
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		}
		return Unit.INSTANCE;
	}
}
