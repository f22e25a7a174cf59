/*
 * Writes single shortcuts to the shortcuts table and whole cached lists to list_shortcuts_cache,
 * each through its own JsonRow and REPLACE adapter. Only the cache table is read back, as LiveData
 * keyed by eventId. That LiveData yields the first matching row or null and runs again whenever
 * that table changes.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.display.ListShortcutsCache
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.JSON
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.Shortcut

/**
 * Room's implementation of [ShortcutDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ShortcutDao_Impl(private val __db: RoomDatabase) : ShortcutDao {

    /**
     * Every shortcut column is a plain integer or text column; none is JSON, unlike the cache's
     * items column.
     */
    private val __shortcutRow = JsonRow(
        Shortcut::class.java,
        listOf("id" to INTEGER, "name" to TEXT, "subtitle" to TEXT, "description" to TEXT, "btn_url" to TEXT, "btn_text" to TEXT),
    )

    private val __cacheRow = JsonRow(ListShortcutsCache::class.java, listOf("eventId" to INTEGER, "items" to JSON))

    private val __insertionAdapterOfShortcut = RoomCalls.replaceAdapter(__db, "shortcuts", __shortcutRow)

    private val __insertionAdapterOfListShortcutsCache = RoomCalls.replaceAdapter(__db, "list_shortcuts_cache", __cacheRow)

    /**
     * Saving a shortcut does not invalidate observeCache, because that LiveData watches
     * list_shortcuts_cache alone.
     */
    override suspend fun save(shortcut: Shortcut) = RoomCalls.write(__db) { __insertionAdapterOfShortcut.insert(shortcut) }

    override fun observeCache(eventId: Long): LiveData<ListShortcutsCache?> =
        RoomCalls.liveData(__db, arrayOf("list_shortcuts_cache"), "SELECT * FROM list_shortcuts_cache WHERE eventId = ?", eventId) {
            if (it.moveToFirst()) __cacheRow.read(it) else null
        }

    override suspend fun insert(cache: ListShortcutsCache) = RoomCalls.write(__db) { __insertionAdapterOfListShortcutsCache.insert(cache) }
}
