/*
 * Stand-in names: Room's runtime classes under the short (minified) names and short member names
 * the DAO code (app.database, app.chat.dao) calls, each handing on to the real served Room 2.6:
 *   w_2 = RoomDatabase (b = assertNotSuspendingTransaction, c = beginTransaction,
 *         p = setTransactionSuccessful, l = endTransaction, n = isOpenInternal, k = inTransaction,
 *         e = its invalidation tracker, whose b() makes a LiveData of a query),
 *   y_2 = RoomSQLiteQuery (a query with bound arguments; i = the query pool, h = release),
 *   h_2 = query and coroutine helpers (a = RoomSQLiteQuery.acquire, b = Room.databaseBuilder,
 *         c = CoroutinesRoom.execute),
 *   k_2 = EntityInsertionAdapter / EntityDeletionOrUpdateAdapter (c = SQL, m = bind,
 *         p = insert, q = insert returning the row id, o = insert all, n = update/delete),
 *   l_2 = EntityUpsertionAdapter's parts (b = insert adapter, c = update adapter,
 *         o = rethrow a constraint failure that is not a unique-key conflict),
 *   f_2 = the suspend block that runs a DAO callable in the transaction context,
 *   C_2 = TransactionElement's key, A_2 = the LiveData a tracked query gives.
 */
package X2

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import d3.j_2
import java.util.TreeMap
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class w_2 : database.BaseRoomDatabase() {
    /** The builder's type converters by class, as the DAO helpers look them up (Room keeps its map private). */
    @JvmField
    val k: MutableMap<Class<*>, Any> = HashMap()

    override fun init(configuration: androidx.room.DatabaseConfiguration) {
        super.init(configuration)
        k.putAll(typeConvertersOf(configuration))
    }

    /** The invalidation tracker, as the DAOs reach it to observe tables. */
    @JvmField
    val e: Tracker = Tracker(this)

    fun b() = assertNotSuspendingTransaction()
    fun c() = beginTransaction()
    fun p() = setTransactionSuccessful()
    fun l() = endTransaction()
    fun n(): Boolean = isOpenInternal
    fun k(): Boolean = inTransaction()

    @Suppress("UNCHECKED_CAST")
    class Tracker(private val database: RoomDatabase) {
        /** A LiveData that runs [callable] now and again whenever one of [tables] changes. */
        fun b(tables: Array<String>, inTransaction: Boolean, callable: Callable<*>): A_2 =
            A_2(database.invalidationTracker.createLiveData(tables, inTransaction, callable as Callable<Any?>))
    }
}

/** The LiveData of a tracked query: it hands on the values of Room's own tracking LiveData. */
class A_2(source: LiveData<*>) : MediatorLiveData<Any?>() {
    init {
        addSource(source) { value = it }
    }
}

class y_2 private constructor(private var query: String, private var capacity: Int) :
    SupportSQLiteQuery, j_2 {
    private var args = arrayOfNulls<Any>(capacity + 1)
    private var bound = BooleanArray(capacity + 1)

    override val sql: String get() = query
    override val argCount: Int get() = capacity

    override fun bindTo(statement: SupportSQLiteProgram) {
        for (index in 1..capacity) {
            if (!bound[index]) continue
            when (val value = args[index]) {
                null -> statement.bindNull(index)
                is Long -> statement.bindLong(index, value)
                is Double -> statement.bindDouble(index, value)
                is String -> statement.bindString(index, value)
                is ByteArray -> statement.bindBlob(index, value)
            }
        }
    }

    private fun put(index: Int, value: Any?) {
        args[index] = value
        bound[index] = true
    }

    override fun z(index: Int, value: Long) = put(index, value)
    override fun n(index: Int, value: String) = put(index, value)
    override fun V(index: Int) = put(index, null)
    override fun U(value: Double, index: Int) = put(index, value)
    override fun g(): Int = throw UnsupportedOperationException("a query is not executed as a statement")
    override fun a(): Long = throw UnsupportedOperationException("a query is not executed as a statement")

    /** Releases the query (h, under the name the DAO callables use). */
    fun release() = h()

    /** Releases the query; its arguments are cleared. */
    fun h() {
        args = arrayOfNulls(capacity + 1)
        bound = BooleanArray(capacity + 1)
    }

    companion object {
        /** Room's pool of released queries; queries here are not pooled, so it stays empty. */
        @JvmField
        val i: TreeMap<Int, y_2> = TreeMap()

        @JvmStatic
        fun acquire(argCount: Int, sql: String): y_2 = y_2(sql, argCount)
    }
}

object h_2 {
    @JvmStatic
    fun a(argCount: Int, sql: String): y_2 = y_2.acquire(argCount, sql)

    @JvmStatic
    fun <T : RoomDatabase> b(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)

    /** Runs [callable] on Room's query dispatcher; returns its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun c(database: RoomDatabase, signal: CancellationSignal?, callable: Callable<*>, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { CoroutinesRoom.execute(database, false, signal, callable) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

abstract class k_2<T>(database: w_2, @JvmField val kind: Int) : O8.d_2(database) {
    constructor(database: w_2) : this(database, 0)

    /** Binds [value] into [statement] in the order of the columns in c(). */
    abstract fun m(statement: j_2, value: T)

    fun p(value: T) {
        val statement = a()
        try {
            m(statement, value)
            statement.a()
        } finally {
            k(statement)
        }
    }

    fun q(value: T): Long {
        val statement = a()
        try {
            m(statement, value)
            return statement.a()
        } finally {
            k(statement)
        }
    }

    fun o(values: Iterable<T>) {
        val statement = a()
        try {
            for (value in values) {
                m(statement, value)
                statement.a()
            }
        } finally {
            k(statement)
        }
    }

    /** Inserts every value of [values] (o, under the name the DAO callables use). */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(values: Iterable<T?>) = o(values as Iterable<T>)

    fun n(value: T): Int {
        val statement = a()
        try {
            m(statement, value)
            return statement.g()
        } finally {
            k(statement)
        }
    }
    /** Room's insert / handle names, as the chat DAOs call them. */
    fun insert(value: T) = p(value)
    fun handle(value: T): Int = n(value)
    /** The update adapters' name (the race DAO's update through DaoCallable). */
    fun update(value: T): Int = n(value)
}

class l_2(@JvmField val kind: Int, @JvmField val b: Any, @JvmField val c: Any) {
    // The chat image viewer's image loader (BigImageViewer's loader for a context, kind -1),
    // handed to app.holder.SingletonHolder; the BigImageView stand-in reads local files itself
    constructor(context: android.content.Context?) : this(-1, context ?: Unit, Unit)

    companion object {
        /** A unique-key conflict falls through to the update; any other constraint failure is rethrown. */
        @JvmStatic
        fun o(e: SQLiteConstraintException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") && !message.contains("1555")) {
                throw e
            }
        }
    }
}

/** The block that runs a DAO's callable once the transaction context is entered. */
class f_2(private val callable: Callable<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = callable.call()
}

object C_2 {
    /** Room's TransactionElement key (the class is internal to Room's Kotlin, so it is looked up). */
    @JvmField
    val a: CoroutineContext.Key<*> =
        Class.forName("androidx.room.TransactionElement").getField("Key").get(null) as CoroutineContext.Key<*>
}
