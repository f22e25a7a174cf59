/*
 * Short name of the app's grab-bag of Room, Compose-state and logging helpers (the DAO query
 * cursor, collectAsState/painterResource for hand-written composables, datatransport-style log
 * tags), as the minified code calls it; each member hands on to Room, the Compose runtime or
 * android.util.Log.
 */
package com.google.common.reflect

import android.database.Cursor
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.room.RoomDatabase
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object d_2 {

    // ---- Room ----

    /** Runs [query] on [db]; with [maybeCopy] a windowed cursor is copied into memory first. */
    @JvmStatic
    fun p0(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        query(db, query, maybeCopy, null)

    /** Runs the plain SQL [sql] on [db]. */
    @JvmStatic
    fun p0(db: RoomDatabase, sql: String, maybeCopy: Boolean): Cursor = db.query(sql, null)

    // ---- Compose state ----

    /** The value of [flow] as Compose state, in [composer]'s composition. */
    @JvmStatic
    fun <T> P(flow: StateFlow<T>, composer: Composer): State<T> = ComposeCalls.collectAsState(flow, composer, 0)

    /** The value of [flow] as Compose state. */
    @Composable
    @JvmStatic
    fun <T> P(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** The values of [flow], starting from [initial], as Compose state in [composer]'s composition. */
    @JvmStatic
    fun <T> N(flow: Flow<T>, initial: T, composer: Composer): State<T> =
        ComposeCalls.collectAsState(flow, initial, composer, 0)

    /** The drawable resource [id] as a painter, in [composer]'s composition. */
    @JvmStatic
    fun o0(id: Int, changed: Int, composer: Composer): Painter = ComposeCalls.painterResource(id, composer, changed)

    /** The drawable resource [id] as a painter. */
    @Composable
    @JvmStatic
    fun o0(id: Int, changed: Int = 0): Painter = painterResource(id)

    // ---- logging ----

    /** The log tag of [tag]. */
    @JvmStatic
    fun a0(tag: String): String = "TRuntime.$tag"

    /** Logs [format] with [arg] at debug level. */
    @JvmStatic
    fun T(tag: String, format: String, arg: Any?) {
        val logTag = a0(tag)
        if (Log.isLoggable(logTag, Log.DEBUG)) Log.d(logTag, String.format(format, arg))
    }

    /** Logs [message] with [error] at error level. */
    @JvmStatic
    fun V(tag: String, message: String, error: Throwable?) {
        Log.e(a0(tag), message, error)
    }

    /**
     * MaterialTheme(colors, typography, shapes) { content } as the theme's composable lambdas
     * (app.dispatch3.ElevationSection) call it with their composer; a null typography or shapes
     * keeps Material's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun H(
        colors: androidx.compose.material.z_2,
        typography: androidx.compose.material.a1_2?,
        shapes: androidx.compose.material.P0_2?,
        content: androidx.compose.runtime.internal.ComposableLambda?,
        composer: Composer,
        changed: Int,
    ) {
        MaterialCalls.materialTheme(
            colors.colors,
            typography?.let {
                androidx.compose.material.Typography(
                    h1 = it.a, h2 = it.b, h3 = it.c, h4 = it.d, h5 = it.e, h6 = it.f,
                    subtitle1 = it.g, subtitle2 = it.h, body1 = it.i, body2 = it.j,
                    button = it.k, caption = it.l, overline = it.m,
                )
            },
            shapes?.shapes,
            (content ?: { _: Composer, _: Int -> }) as Function2<Composer, Int, Unit>,
            composer,
            changed,
        )
    }
}
