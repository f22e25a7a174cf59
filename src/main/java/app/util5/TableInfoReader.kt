package app.util5

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.widget.EditText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import builtins.StandardNames
import types.captured.CapturedTypeConstructor
import types.captured.CapturedTypeWrapper
import captured.CapturingSubstitution
import chartree.CharNode
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import crashshield.Guard
import descriptors.ClassDescriptor
import descriptors.PackageScopeOwner
import descriptors.TypeParameter
import app.core.DispatchHolder
import extensions.Extension
import extensions.ExtensionType
import featuremanager.FeatureRegistry
import geometry.MapGeometry
import http.ItemMetadata
import icons.AppIcons
import incremental.LookupLocation
import incremental.LookupTracker
import inlineclasses.TypeUtils
import instrument.InstrumentLog
import java.nio.charset.Charset
import kotlin.math.exp
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import logging.Logger
import org.json.JSONArray
import packagefragments.PackageFragmentImpl
import app.ui.effects.PulseSpec
import resolve.DescriptorNames
import schema.ColumnInfo
import schema.ForeignKeyColumn
import schema.ForeignKeyInfo
import schema.TableInfo
import sdk.FacebookConfig
import sdk.FacebookSdk
import search.CharTree
import showcase.ShowcaseScope
import sqlite.SupportDatabase
import tasks.TaskCompletionSource
import theme.ThemeLocals
import theme.ThemeValues
import wrapping.WrapConfig
import wrapping.WrapFactory
import wrapping.WrapRequest
import wrapping.WrapResult

/**
 * Subclasses decide how an adapter is attached for a given class; createMetadataHolder is the one
 * concrete step that ties a factory-built adapter to that choice.
 */
abstract class TableInfoReader {
    /**
     * Called by createMetadataHolder after the adapter exists, so implementations receive a fully
     * built WrapResult along with the request's type.
     */
    abstract fun withAdapter(type: Class<*>?, indices: WrapResult): TableInfoReader
    /**
     * Creates the adapter once and passes that same instance both into the holder and into
     * withAdapter, so the holder and the reader returned by withAdapter share it.
     */
    fun createMetadataHolder(item: WrapRequest, converterFactory: WrapFactory, serializersModule: WrapConfig): DispatchHolder {
        val adapter = converterFactory.create(item, serializersModule)
        return DispatchHolder(17, adapter, withAdapter(item.type, adapter), false)
    }
    /**
     * Looks up the adapter for a class; the contract is left to subclasses.
     */
    abstract fun adapterFor(type: Class<*>): WrapResult

    companion object {
        /**
         * Passed as the SharedPreferences mode in attributeCrashToFeature, where 0 is the
         * platform's private mode.
         */
        const val flagNone = 0
        const val zeroValue = 0

        /**
         * Crash attribution does nothing unless this is set to true; it is a plain static field
         * with no synchronization.
         */
        @JvmField
        var debugEnabled = false

        @JvmStatic
        fun readTableInfo(database: SupportDatabase, tableName: String): TableInfo {
            val columns = database.query("PRAGMA table_info(`$tableName`)").use { cursor ->
                if (cursor.columnCount <= 0) {
                    return@use emptyMap<String, ColumnInfo>()
                }
                val nameIndex = cursor.getColumnIndex("name")
                val typeIndex = cursor.getColumnIndex("type")
                val notNullIndex = cursor.getColumnIndex("notnull")
                val pkIndex = cursor.getColumnIndex("pk")
                val defaultValueIndex = cursor.getColumnIndex("dflt_value")

                // Keys are column names, so a duplicate name would keep only the last row's
                // ColumnInfo.
                buildMap<String, ColumnInfo> {
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val type = cursor.getString(typeIndex)
                        val notNull = cursor.getInt(notNullIndex) != 0
                        // SQLite reports 0 for columns outside the primary key and a 1-based
                        // position inside it, so a two-column key gives 1 and 2.
                        val primaryKeyPosition = cursor.getInt(pkIndex)
                        val defaultValue = cursor.getString(defaultValueIndex)
                        put(name, ColumnInfo(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                    }
                }
            }

            // foreign_key_list returns one row per referencing column; rows of one constraint
            // share an id and are numbered by seq starting at 0.
            val foreignKeys = database.query("PRAGMA foreign_key_list(`$tableName`)").use { cursor ->
                val idIndex = cursor.getColumnIndex("id")
                val seqIndex = cursor.getColumnIndex("seq")
                val tableIndex = cursor.getColumnIndex("table")
                val onDeleteIndex = cursor.getColumnIndex("on_delete")
                val onUpdateIndex = cursor.getColumnIndex("on_update")
                // The column reader walks the same cursor, so the cursor must be rewound right
                // after it before the constraint loop can see any rows.
                val foreignKeyColumns = MapGeometry.readForeignKeyColumns(cursor)
                // Position -1 places the cursor before the first row, so the next moveToNext lands
                // on row 0.
                cursor.moveToPosition(-1)
                buildSet {
                    while (cursor.moveToNext()) {
                        // Only the seq 0 row of each constraint creates a ForeignKeyInfo; later
                        // rows of the same id are covered by the column list gathered below.
                        if (cursor.getInt(seqIndex) != 0) continue
                        val id = cursor.getInt(idIndex)
                        val columnNames = ArrayList<String>()
                        val referenceColumnNames = ArrayList<String>()
                        val tmp = ArrayList<ForeignKeyColumn>()
                        // Keeps only the columns whose id matches this constraint and appends them
                        // in the order the reader returned them. A key with id 3 over (a, b) thus
                        // gives from names [a, b] and the matching to names.
                        foreignKeyColumns.forEach { column ->
                            if (column.id == id) {
                                tmp.add(column)
                            }
                        }
                        tmp.forEach { column ->
                            columnNames.add(column.from)
                            referenceColumnNames.add(column.to)
                        }
                        val referenceTable = cursor.getString(tableIndex)
                        val onDelete = cursor.getString(onDeleteIndex)
                        val onUpdate = cursor.getString(onUpdateIndex)
                        add(ForeignKeyInfo(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames))
                    }
                }
            }

            val indexes = database.query("PRAGMA index_list(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    return@use null
                }
                buildSet {
                    while (cursor.moveToNext()) {
                        // SQLite marks indexes made by CREATE INDEX with origin "c"; those made
                        // for UNIQUE or PRIMARY KEY constraints are skipped.
                        if ("c" != cursor.getString(originIndex)) continue
                        val name = cursor.getString(nameIndex)
                        val isUnique = cursor.getInt(uniqueIndex) == 1
                        val indexInfo = MapGeometry.readIndexInfo(database, name, isUnique)
                        // This return leaves the whole use block, dropping indexes already
                        // collected for this table.
                        if (indexInfo == null) {
                            return@use null
                        } else {
                            add(indexInfo)
                        }
                    }
                }
            }

            // The foreign key set may be empty, and the index set may be null as described above.
            return TableInfo(tableName, columns, foreignKeys, indexes)
        }

        /**
         * Binary search for the paragraph whose half-open character range [startIndex, endIndex)
         * holds index. Problems are only logged, never thrown, and a negative value is returned
         * when no paragraph matches. The list must be non-empty and sorted.
         */
        @JvmStatic
        fun findParagraphIndex(paragraphs: List<ParagraphInfo>, index: Int): Int {
            // last() throws on an empty list before any search starts.
            val maxInnerBoundOffset = paragraphs.last().endIndex
            if (index > paragraphs.last().endIndex) {
                Logger.log("Index $index should be less or equal than last line's end $maxInnerBoundOffset")
            }
            // Example with ranges (0,5) and (5,12) and index 7: middle 0 ends at 5, which is at or
            // before 7, so low becomes 1; middle 1 holds 7, so the result is 1.
            var low = 0
            var high = paragraphs.size - 1
            var searchIndex: Int
            while (true) {
                if (low > high) {
                    // Same encoding as the standard binary search, -(insertion point + 1), so
                    // index 12 with the ranges above gives low 2 and returns -3.
                    searchIndex = -(low + 1)
                    break
                }
                searchIndex = (low + high) ushr 1
                val paragraph = paragraphs[searchIndex]
                // Positive means the paragraph lies wholly after index, negative means it ends at
                // or before index, and zero means it contains index.
                val comparison = when {
                    paragraph.startIndex > index -> 1
                    paragraph.endIndex <= index -> -1
                    else -> 0
                }
                if (comparison < 0) {
                    low = searchIndex + 1
                    continue
                }
                if (comparison <= 0) {
                    break
                }
                high = searchIndex - 1
            }
            // Any negative result falls in this branch, so a miss is logged with every range
            // before the negative value is returned to the caller.
            if (searchIndex < 0 || searchIndex >= paragraphs.size) {
                val paragraphsInfo = paragraphs.joinToString {
                    "(${it.startIndex}, ${it.endIndex})"
                }
                Logger.log(
                    "Found paragraph index $searchIndex should be in range [0, ${paragraphs.size}).\n" +
                            "Debug info: index=$index, paragraphs=[$paragraphsInfo]"
                )
            }
            return searchIndex
        }

        // Binary search over the paragraphs' line ranges; returns -(insertion point + 1) when no paragraph holds the line.
        @JvmStatic
        fun findParagraphIndexByLine(paragraphs: List<ParagraphInfo>, lineIndex: Int): Int {
            var low = 0
            var high = paragraphs.size - 1
            while (low <= high) {
                val middle = (low + high) ushr 1
                val paragraph = paragraphs[middle]
                val comparison = when {
                    paragraph.startLineIndex > lineIndex -> 1
                    paragraph.endLineIndex <= lineIndex -> -1
                    else -> 0
                }
                if (comparison < 0) {
                    low = middle + 1
                    continue
                }
                if (comparison <= 0) {
                    return middle
                }
                high = middle - 1
            }
            return -(low + 1)
        }

        /**
         * Returns true for an inline value class other than Result, or for any type TypeUtils says
         * needs flattening. A type parameter is instead judged by recursing on the type that the
         * external helper returns for it.
         */
        @JvmStatic
        fun isBuiltInType(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor != null &&
                ((TypeUtils.isValueClass(descriptor) && TypeUtils.isInlineClass(descriptor) &&
                        DescriptorNames.fqNameUnsafe(descriptor as ClassDescriptor) != StandardNames.RESULT_FQ_NAME) ||
                        TypeUtils.needsFlattening(type))
            ) {
                return true
            }
            // A class descriptor that failed the first test is not a TypeParameter, so this branch
            // only recurses for type parameters; everything else returns false.
            val typeParameter = type.constructor.declarationDescriptor as? TypeParameter
            return typeParameter != null && isBuiltInType(androidx.camera.core.impl.utils.executor.g_2.A(typeParameter))
        }

        @JvmStatic
        fun recordPackageLookup(recorder: LookupTracker, from: LookupLocation, scopeOwner: PackageScopeOwner, name: Name) {
            val packageFqName = (scopeOwner as PackageFragmentImpl).fqName.unsafe.value
            name.asString()
            if (recorder == LookupTracker.NO_LOCATION) {
                return
            }
            from.location
        }

        @JvmStatic
        fun recordClassifierLookup(recorder: LookupTracker, from: LookupLocation, scopeOwner: ClassDescriptor, name: Name) {
            if (recorder == LookupTracker.NO_LOCATION) {
                return
            }
            from.location
        }

        /**
         * Completes the task source from a status: the result on success, otherwise an exception
         * chosen by whether the status carries a resolution.
         */
        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
            if (status.isSuccess) {
                source.setResult(result)
                return
            }
            // ResolvableApiException is used only when the status has a resolution, so the caller
            // can start it; other failures get a plain ApiException with the same status.
            source.setException(if (status.hasResolution()) ResolvableApiException(status) else ApiException(status))
        }

        /**
         * Passes the running hash, the constant 31 and the value straight to an external helper
         * and returns its result unchanged.
         */
        @JvmStatic
        fun combineHash(hash: Int, value: Long): Int {
            return com.google.android.gms.internal.play_billing.v1_2.f(hash, 31, value)
        }

        /**
         * Turns each row of a two-dimensional tensor into a probability distribution in place.
         * Rows are shape[0] and row length is shape[1].
         */
        @JvmStatic
        fun softmaxRowsInPlace(logits: DataSource) {
            // When Guard reports the class as disabled the data is left untouched.
            if (Guard.isDisabled(TableInfoReader::class.java)) return
            try {
                val C = logits.shape[0]
                val S = logits.shape[1]
                val data = logits.data
                for (i in 0 until C) {
                    val offset = i * S
                    // The row maximum is subtracted before exp, so the largest term becomes exp(0)
                    // = 1 and large logits cannot overflow. Row [1, 2, 3] becomes exp(-2), exp(-1)
                    // and 1, about 0.135, 0.368 and 1, which sum to 1.503 and normalize to about
                    // 0.09, 0.24 and 0.67.
                    var max = Float.NEGATIVE_INFINITY
                    for (s in 0 until S) {
                        if (data[offset + s] > max) {
                            max = data[offset + s]
                        }
                    }

                    var sum = 0f
                    for (s in 0 until S) {
                        // The loop writes the exponentials back into the data and accumulates
                        // their sum in the same pass.
                        data[offset + s] = exp((data[offset + s] - max).toDouble()).toFloat()
                        sum += data[offset + s]
                    }

                    // The sum is at least 1 because the maximum contributes exp(0), so this
                    // division cannot divide by zero for finite input.
                    for (s in 0 until S) {
                        data[offset + s] /= sum
                    }
                }
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
            }
        }

        /**
         * Computes x times weight plus a bias added to every row. x is [N, K], weight is [K, outF]
         * and bias holds outF values.
         */
        @JvmStatic
        fun linearForward(x: DataSource, weight: DataSource, bias: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val N = x.shape[0]
                val outF = bias.shape[0]
                // If matmul returns null because Guard disabled it, the !! throws inside this try,
                // so the failure is reported and this method also returns null.
                val output = matmul(x, weight)!!

                val outData = bias.data
                val data = output.data
                // The bias is broadcast across rows: element (n, f) gains bias[f], so with bias
                // [1, 2] row [3, 4] becomes [4, 6].
                for (n in 0 until N) for (f in 0 until outF) {
                    data[n * outF + f] += outData[f]
                }
                return output
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Maps each input string to 128 rows of the embedding matrix, giving a [batchSize, 128,
         * embeddingDim] tensor. Each matrix row is one token's vector.
         */
        @JvmStatic
        fun lookupEmbeddings(inputRegions: Array<String>, embeddingMatrix: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val batchSize = inputRegions.size
                val embeddingDim = embeddingMatrix.shape[1]
                // 128 is the fixed token count per input, so every tokenizer result must supply at
                // least 128 indices.
                val output = DataSource(intArrayOf(batchSize, 128, embeddingDim))
                val data = output.data
                val matrix = embeddingMatrix.data

                for (b in 0 until batchSize) {
                    // Each index selects a matrix row. An index past the last row makes arraycopy
                    // throw, which is caught and turns the whole call into null.
                    val regionIndices = TensorUtils.tokenizer.vectorize(inputRegions[b])
                    for (i in 0 until 128) {
                        // Copies one full embedding row of embeddingDim floats into slot i of
                        // batch b. With embeddingDim 4, batch 1 and slot 2 land at offset 1*128*4
                        // + 2*4 = 520.
                        System.arraycopy(
                            matrix,
                            regionIndices[i] * embeddingDim,
                            data,
                            (b * 128 * embeddingDim + i * embeddingDim),
                            embeddingDim
                        )
                    }
                }
                return output
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Joins two-dimensional tensors side by side along the feature axis. Every input must have
         * the same row count as the first.
         */
        @JvmStatic
        fun concatColumns(xs: Array<out DataSource?>): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                // An empty array or a null element throws here or in the loops below, and the
                // catch turns that into a null result.
                val N = xs[0]!!.shape[0]
                var totalF = 0
                for (x in xs) totalF += x!!.shape[1]
                val out = DataSource(intArrayOf(N, totalF))
                val data = out.data
                for (n in 0 until N) {
                    // Each output row receives each input's row in argument order. Inputs [N,3]
                    // and [N,2] give rows of 5: the first input's three values, then the second
                    // input's two.
                    var offset = n * totalF
                    for (x in xs) {
                        val xData = x!!.data
                        val F = x.shape[1]
                        System.arraycopy(xData, n * F, data, offset, F)
                        offset += F
                    }
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Returns a new [cols, rows] tensor; the input is left unchanged.
         */
        @JvmStatic
        fun transpose2d(x: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val rows = x.shape[0]
                val cols = x.shape[1]
                val out = DataSource(intArrayOf(cols, rows))
                val inData = x.data
                val outData = out.data
                for (i in 0 until rows) for (j in 0 until cols) {
                    // Element (i, j) moves to (j, i), so in a 2 by 3 input the value at flat
                    // position 1*3+2 = 5 goes to flat position 2*2+1 = 5 in the 3 by 2 output.
                    outData[j * rows + i] = inData[i * cols + j]
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Input type 0 is the platform's TYPE_NULL, meaning the field has no text input type, so
         * this is true only when some input class is set.
         */
        @JvmStatic
        fun hasInputType(`$this$hasInputType`: EditText): Boolean {
            return `$this$hasInputType`.inputType != 0
        }

        /**
         * Reverses all three axes, turning [N, C, S] into a new [S, C, N] tensor.
         */
        @JvmStatic
        fun permute3d(x: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val N = x.shape[0]
                val C = x.shape[1]
                val S = x.shape[2]
                val out = DataSource(intArrayOf(S, C, N))
                val inData = x.data
                val outData = out.data
                for (n in 0 until N) {
                    for (c in 0 until C) {
                        for (s in 0 until S) {
                            // Element (n, c, s) moves to (s, c, n). With N=2 and C=3, input (1, 2,
                            // 0) goes to output offset 0*6 + 2*2 + 1 = 5.
                            outData[s * N * C + c * N + n] = inData[n * C * S + c * S + s]
                        }
                    }
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Valid one-dimensional convolution with stride 1. The input is treated as [N, length,
         * channels], with length in shape[1] and channels in shape[2]. The weight is [F, channels,
         * S], with F taps and S output filters, and the output is [N, length - F + 1, S].
         */
        @JvmStatic
        fun convolve(x: DataSource, w: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val N = x.shape[0]
                val C = x.shape[1]
                val W = x.shape[2]
                val F = w.shape[0]
                // With input length 10 and 3 taps, the output has 8 positions. A filter longer
                // than the input gives a non-positive size, so the DataSource construction or the
                // loops fail and the catch turns this into null.
                val OutW = C - F + 1
                val S = w.shape[2]
                val out = DataSource(intArrayOf(N, OutW, S))
                val inData = x.data
                val outData = out.data
                val wData = w.data
                for (n in 0 until N) {
                    for (s in 0 until S) {
                        for (wi in 0 until OutW) {
                            var sum = 0f
                            for (f in 0 until F) {
                                for (channel in 0 until W) {
                                    // Each output value sums over all taps and channels: input
                                    // position wi + f and channel times the weight at tap f, the
                                    // same channel and filter s.
                                    sum += inData[n * C * W + (wi + f) * W + channel] * wData[f * W * S + channel * S + s]
                                }
                            }
                            outData[n * OutW * S + wi * S + s] = sum
                        }
                    }
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Applies max(0, v) to every element in place. NaN fails the < 0 test, so it is kept as
         * NaN.
         */
        @JvmStatic
        fun clampNegativesToZero(x: DataSource) {
            if (Guard.isDisabled(TableInfoReader::class.java)) return
            try {
                val dataRef = x.data
                var i = 0
                while (i < dataRef.size) {
                    if (dataRef[i] < 0f) {
                        dataRef[i] = 0f
                    }
                    i++
                }
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
            }
        }

        // Marks every SDK feature whose classes appear in the stack trace and logs the set for analysis.
        @JvmStatic
        fun attributeCrashToFeature(e: Throwable) {
            // When debugEnabled is false this returns at once, without touching the registry,
            // preferences or logs.
            if (!debugEnabled) return
            val featureSet = HashSet<String>()

            e.stackTrace.forEach { element ->
                val className = element.className
                // The shared feature mapping is filled under the registry lock on first use, so
                // concurrent crashes see either an empty map or the complete table, never a
                // half-built one.
                val featureMapping = synchronized(FeatureRegistry.lock) {
                    val mapping = FeatureRegistry.featureMapping
                    // Each feature maps to class-name prefixes. Some entries are package prefixes
                    // ending in a dot and others are single class names, which also match those
                    // classes' nested classes.
                    if (mapping.isEmpty()) {
                        mapping[FeatureManager.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                        mapping[FeatureManager.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                        mapping[FeatureManager.Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                        mapping[FeatureManager.Feature.ErrorReport] =
                            arrayOf("com.facebook.internal.instrument.errorreport.")
                        mapping[FeatureManager.Feature.AnrReport] =
                            arrayOf("com.facebook.internal.instrument.anrreport.")
                        mapping[FeatureManager.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                        mapping[FeatureManager.Feature.SuggestedEvents] =
                            arrayOf("com.facebook.appevents.suggestedevents.")
                        mapping[FeatureManager.Feature.RestrictiveDataFiltering] =
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        mapping[FeatureManager.Feature.IntelligentIntegrity] =
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        mapping[FeatureManager.Feature.ProtectedMode] =
                            arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        mapping[FeatureManager.Feature.MACARuleMatching] =
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        mapping[FeatureManager.Feature.BlocklistEvents] =
                            arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                        mapping[FeatureManager.Feature.FilterRedactedEvents] =
                            arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                        mapping[FeatureManager.Feature.FilterSensitiveParams] =
                            arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                        mapping[FeatureManager.Feature.EventDeactivation] =
                            arrayOf("com.facebook.appevents.eventdeactivation.")
                        mapping[FeatureManager.Feature.OnDeviceEventProcessing] =
                            arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        mapping[FeatureManager.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                        mapping[FeatureManager.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        mapping[FeatureManager.Feature.GPSARATriggers] =
                            arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                        mapping[FeatureManager.Feature.GPSPACAProcessing] =
                            arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                        mapping[FeatureManager.Feature.GPSTopicsObservation] =
                            arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                    }
                    mapping
                }
                var feature = FeatureManager.Feature.Unknown
                // The first prefix match in the map's iteration order decides the feature for a
                // frame. Frames matching nothing stay Unknown and are ignored.
                search@ for ((key, prefixes) in featureMapping) {
                    for (prefix in prefixes) {
                        if (className.startsWith(prefix, false)) {
                            feature = key
                            break@search
                        }
                    }
                }
                // Every matched frame writes a marker under the feature's key in the private
                // preferences file. apply saves asynchronously, and a feature hit by several
                // frames is written again each time.
                if (feature != FeatureManager.Feature.Unknown) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", flagNone)
                        .edit()
                        .putString(feature.toKey(), "18.1.3")
                        .apply()
                    featureSet.add(feature.toString())
                }
            }

            // An analysis log is written only when automatic app event logging is enabled and at
            // least one feature was matched.
            if (!FacebookConfig.isAutoLogAppEventsEnabled() || !featureSet.isNotEmpty()) return
            val features = JSONArray(featureSet)

            val instrumentData = InstrumentLog()
            instrumentData.type = InstrumentData.Type.Analysis
            // The timestamp is in whole seconds and is used both in the record and in the file
            // name, so two crashes within the same second produce the same name.
            val timestamp = System.currentTimeMillis() / 1000
            instrumentData.timestamp = timestamp
            instrumentData.featureNames = features

            // StringBuffer builds a name such as analysis_log_1700000000.json from the prefix, the
            // seconds and the extension.
            val builder = StringBuffer("analysis_log_")
            builder.append(timestamp.toString())
            builder.append(".json")

            instrumentData.filename = builder.toString()
            instrumentData.save()
        }

        /**
         * Adds b along the last axis of a three-dimensional x in place, so b needs at least
         * shape[2] values.
         */
        @JvmStatic
        fun addInPlace(x: DataSource, b: DataSource) {
            if (Guard.isDisabled(TableInfoReader::class.java)) return
            try {
                val N = x.shape[0]
                val C = x.shape[1]
                val F = x.shape[2]
                val xData = x.data
                val bData = b.data
                for (n in 0 until N) {
                    for (c in 0 until C) {
                        for (f in 0 until F) {
                            // Element (n, c, f) gains b[f], the same bias for every n and c. With
                            // F = 2, b = [1, -1] and a row [5, 5], the row becomes [6, 4].
                            xData[n * C * F + c * F + f] += bData[f]
                        }
                    }
                }
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
            }
        }

        /**
         * Reshapes x in place to [shape[0], product of the remaining dims]. The element count is
         * unchanged, so the data is copied over as-is.
         */
        @JvmStatic
        fun flattenToMatrix(x: DataSource) {
            if (Guard.isDisabled(TableInfoReader::class.java)) return
            try {
                // Tensors with one or zero dimensions are already flat enough and are left
                // unchanged.
                if (x.shape.size <= 1) return
                var features = 1
                var i = 1
                while (i < x.shape.size) {
                    features *= x.shape[i]
                    i++
                }
                val N = x.shape[0]
                // The shape is replaced before the new size is computed, so shapeSize sees the
                // two-dimensional form: [2, 3, 4] becomes [2, 12] with 24 elements.
                x.shape = intArrayOf(N, features)
                val newCount = TensorUtils.shapeSize(x.shape)
                val newData = FloatArray(newCount)
                // Copies up to the smaller of the old size and the new count into a fresh array
                // before swapping data and size on x.
                System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, newCount))
                x.data = newData
                x.size = newCount
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
            }
        }

        /**
         * Max pooling with stride 1 along axis 1. Input [N, length, channels] gives [N, length -
         * poolWidth + 1, channels].
         */
        @JvmStatic
        fun maxPool1d(x: DataSource, poolWidth: Int): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val N = x.shape[0]
                val C = x.shape[1]
                val W = x.shape[2]
                // With input length 6 and pool width 2, there are 5 output positions. A width
                // larger than the length gives a non-positive size and the catch returns null.
                val outW = C - poolWidth + 1
                val out = DataSource(intArrayOf(N, outW, W))
                val inData = x.data
                val outData = out.data
                for (n in 0 until N) for (w in 0 until W) for (o in 0 until outW) {
                    // The output starts at negative infinity so the first compared input always
                    // wins. Positions o..o+poolWidth-1 are then folded with max, so window [1, 3]
                    // gives 3.
                    outData[(n * outW + o) * W + w] = Float.NEGATIVE_INFINITY
                    for (p in 0 until poolWidth) {
                        outData[(n * outW + o) * W + w] =
                            Math.max(outData[(n * outW + o) * W + w], inData[(n * C + o + p) * W + w])
                    }
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Plain triple-loop product of x [M, K] and w [K, N] into a new [M, N] tensor. K comes
         * from w's shape, so x must have at least K columns per row.
         */
        @JvmStatic
        fun matmul(x: DataSource, w: DataSource): DataSource? {
            if (Guard.isDisabled(TableInfoReader::class.java)) return null
            try {
                val M = x.shape[0]
                val K = w.shape[0]
                val N = w.shape[1]
                val out = DataSource(intArrayOf(M, N))
                val xData = x.data
                val wData = w.data
                val outData = out.data
                for (m in 0 until M) for (n in 0 until N) {
                    // The output slot is reset before accumulating, so the sum starts from zero.
                    // Element (m, n) is the dot product of row m of x and column n of w.
                    outData[m * N + n] = 0f
                    for (k in 0 until K) {
                        outData[m * N + n] += xData[m * K + k] * wData[k * N + n]
                    }
                }
                return out
            } catch (t: Throwable) {
                Guard.report(TableInfoReader::class.java, t)
                return null
            }
        }

        /**
         * Appends to nodes one CharNode per distinct character found at position index among the
         * group's entries, then recurses per character. An entry's frequency marks the depth at
         * which it ends.
         */
        @JvmStatic
        fun <T> buildCharTreeLevel(
            nodes: ArrayList<CharNode>,
            group: List<T>,
            index: Int,
            frequency: (T) -> Int,
            getSymbolByCharacterIndex: (T, Int) -> Char
        ) {
            // groupBy keeps first-seen order of characters, so sibling nodes follow the order of
            // the input list.
            val charBuckets = group.groupBy { entry -> getSymbolByCharacterIndex.invoke(entry, index) }

            for ((char, entries) in charBuckets) {
                val nextIndex = index + 1

                val subtree = ArrayList<CharNode>()
                // Only entries whose frequency exceeds the next depth go deeper; this stops the
                // recursion once every entry in a bucket has ended. With frequency as length, "ab"
                // under 'a' recurses to a 'b' node, while "a" does not.
                buildCharTreeLevel(
                    subtree,
                    entries.filter { frequency.invoke(it) > nextIndex },
                    nextIndex,
                    frequency,
                    getSymbolByCharacterIndex
                )
                subtree.trimToSize()
                // Entries whose frequency equals the next depth end here and are stored on this
                // node. An entry with a smaller frequency never reaches this depth, because the
                // parent's filter excluded it.
                val nodeElements = entries.filter { frequency.invoke(it) == nextIndex }
                nodes += CharNode(char, nodeElements, subtree)
            }
        }

        /**
         * Adjusts one type argument against the type parameter it fills: it keeps the argument,
         * unwraps it to a plain projection, or wraps it as a captured type.
         */
        @JvmStatic
        fun substituteProjection(argument: TypeProjection, aliasParameterDescriptor: TypeParameter?): TypeProjection {
            // With no parameter, or an argument that is already invariant, there is nothing to
            // reconcile and the argument is returned as-is.
            if (aliasParameterDescriptor == null || argument.projectionKind == Variance.INVARIANT) return argument
            // When the argument's variance equals the parameter's declared variance, the
            // projection is redundant and the type is used as a plain projection.
            if (aliasParameterDescriptor.variance == argument.projectionKind) {
                // A star projection's type is read lazily through a wrapped type with no locking,
                // so it is computed only when first needed.
                if (argument.isStarProjection) {
                    return TypeProjectionImpl(
                        LazyWrappedType(LockBasedStorageManager.NO_LOCKS) {
                            argument.type
                        }
                    )
                }
                return TypeProjectionImpl(argument.type)
            }
            // Variances that disagree are kept as a captured type built from the original
            // projection.
            return TypeProjectionImpl(
                CapturedTypeWrapper(argument, CapturedTypeConstructor(argument), false, TypeAttributes.Empty)
            )
        }

        /**
         * Applies substituteProjection to every argument of an indexed substitution. Any other
         * substitution is wrapped in a CapturingSubstitution instead.
         */
        @JvmStatic
        fun substituteTypes(o: TypeSubstitution): TypeSubstitution {
            if (o is IndexedParametersSubstitution) {
                val parameters = o.parameters

                val arguments = o.arguments

                // zip stops at the shorter list, so extra arguments or parameters are dropped from
                // the new argument array.
                val substitutedArgs = arguments
                    .zip(parameters)
                    .map { (argument, param) ->
                        substituteProjection(argument, param)
                    }
                    .toTypedArray()

                return IndexedParametersSubstitution(parameters, substitutedArgs, true)
            } else {
                // Substitutions without parameter lists cannot be adjusted argument by argument,
                // so they are wrapped as a whole.
                return CapturingSubstitution(o, 0)
            }
        }

        /**
         * Compares a and b by each selector in turn, so later selectors only break ties left by
         * earlier ones.
         */
        @JvmStatic
        fun compareByAll(a: Comparable<*>, b: Comparable<*>, vararg comparisons: (Comparable<*>) -> Comparable<*>?): Int {
            // At least one selector is required; none throws IllegalArgumentException.
            require(comparisons.isNotEmpty())
            comparisons.forEach {
                val aValue = it(a) as Comparable<Any>?
                val bValue = it(b) as Comparable<Any>?
                val comparisonResult = compareNullable(aValue, bValue)
                // The first non-zero comparison decides. With selectors for last name and then
                // first name, equal last names fall through to the first-name comparison.
                if (comparisonResult != 0) return comparisonResult
            }
            return 0
        }

        /**
         * Adds a charset parameter only when the lowercased content type is exactly "text"; any
         * other type is returned unchanged.
         */
        @JvmStatic
        fun withCharsetIfNeeded(contentType: ItemMetadata, charset: Charset): ItemMetadata {
            val type = contentType.contentType.lowercase()
            // The lowercase call makes "TEXT" and "text" behave alike.
            if (type != "text") {
                return contentType
            }
            return contentType.withCharset(MapGeometry.charsetName(charset))
        }

        /**
         * Returns null when the charset parameter is absent, and also when the named charset is
         * malformed or unsupported.
         */
        @JvmStatic
        fun charsetFromContentType(contentType: ItemMetadata): Charset? {
            val charset = contentType.parameter("charset") ?: return null
            // Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException,
            // and both extend IllegalArgumentException, so one catch covers both.
            try {
                return Charset.forName(charset)
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        /**
         * Orders null before any non-null value; two nulls, or the same instance twice, compare
         * equal.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // The identity check also covers the case where both arguments are null.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        /**
         * Returns the one extension whose type matches. It throws IllegalStateException if two
         * match or if none does.
         */
        @JvmStatic
        fun findSingleExtension(extensions: Collection<Extension>, extensionType: ExtensionType): Extension {
            // The fold carries the match found so far, so a second match throws as soon as it is
            // reached, without scanning the rest of the collection.
            val handlingExtension = extensions
                .fold<Extension, Extension?>(null) { previousExtension, currentExtension ->
                    if (currentExtension.type == extensionType) {
                        if (previousExtension != null) {
                            throw IllegalStateException("Multiple extensions handle the same extension type: $extensionType")
                        }
                        currentExtension
                    } else {
                        previousExtension
                    }
                } ?: throw IllegalStateException("No extensions handle the extension type: $extensionType")
            return handlingExtension
        }

        /**
         * Builds a CharTree over all entries under a root node holding the NUL character and no
         * entries. Entries end at the depth given by their frequency.
         */
        @JvmStatic
        fun <T> buildCharTree(data: List<T>, frequency: (T) -> Int, getSymbolByCharacterIndex: (T, Int) -> Char): CharTree {
            // An empty list throws NoSuchElementException here, before any tree building.
            val entryWithHighestFrequency = data.maxByOrNull { frequency.invoke(it) }
                ?: throw NoSuchElementException("Unable to build char tree from an empty list")

            frequency.invoke(entryWithHighestFrequency)
            // An entry with frequency 0 would never be attached to a node, so such entries are
            // rejected with IllegalArgumentException.
            require(data.all { frequency.invoke(it) != 0 }) { "There should be no empty entries" }

            val nodes = ArrayList<CharNode>()
            buildCharTreeLevel(
                nodes, data, 0,
                frequency, getSymbolByCharacterIndex
            )
            nodes.trimToSize()

            // The root's character is a placeholder; the real first characters sit in its child
            // nodes.
            return CharTree(CharNode('\u0000', emptyList<T>(), nodes))
        }

        /**
         * Converts dp to pixels with the system display metrics and truncates toward zero: at
         * density 2.625, 10 dp becomes 26.25 and then 26.
         */
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
        }

        /**
         * Sets span over s..e, first removing any span of the same class that covers exactly s..e
         * with exclusive-exclusive flags, so repeated calls do not stack duplicates.
         */
        @JvmStatic
        inline fun SpannableStringBuilder.replaceSpan(span: Any, s: Int, e: Int) {
            // getSpans returns every overlapping span of that class. The start, end and flag
            // checks narrow this to exact duplicates, so partly overlapping spans stay.
            getSpans(s, e, span.javaClass).forEach { existingSpan ->
                if (getSpanStart(existingSpan) == s && getSpanEnd(existingSpan) == e && getSpanFlags(existingSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    removeSpan(existingSpan)
                }
            }
            // The new span is always attached, even when no old span was removed.
            setSpan(span, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Draws a clickable 40 dp row with a white border, a home icon, a bold label and a square
         * logo tile at the trailing end.
         */
        @Composable
        @JvmStatic
        fun splashButton(modifier: Modifier, onClick: () -> Unit) {
            Row(
                modifier = modifier
                    .border(1.dp, Color.White, RoundedCornerShape(5))
                    .height(40.dp)
                    .clickable { onClick() },
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = AppIcons.home(),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = Color.White
                )
                Text(
                    text = stringResource(id = R.string.home),
                    color = Color.White,
                    style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.ExtraBold)
                )
                // The tile's height equals the row's 40 dp height, and only its end corners are
                // rounded, so it sits flush inside the bordered row's right edge.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = MaterialTheme.colors.secondaryVariant,
                            shape = RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
                        )
                        .padding(horizontal = 2.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.splash_logo),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        /**
         * Always renders content inside a ShowcaseScope, and only while showcasing also passes
         * state, enabled and the completion callback to an external helper.
         */
        @Composable
        @JvmStatic
        fun showcaseOverlay(
            showcasing: Boolean,
            onShowCaseCompleted: () -> Unit,
            state: PulseSpec = remember { PulseSpec() },
            enabled: Boolean,
            content: @Composable ShowcaseScope.() -> Unit
        ) {
            // The scope is rebuilt only when a different state instance arrives, so recompositions
            // with the same state reuse it.
            val scope = remember(state) {
                ShowcaseScope(state)
            }
            scope.content()

            // The helper is called only on compositions where showcasing is true, after the
            // content has been emitted.
            if (showcasing) {
                android.support.v4.media.session.b_2.e(state, enabled, onShowCaseCompleted)
            }
        }

        /**
         * Reads the theme values provided by the nearest ThemeLocals provider. It must run inside
         * a composition.
         */
        @Composable
        @JvmStatic
        fun currentLocalTheme(): ThemeValues {
            return ThemeLocals.LocalThemeValues.current
        }
    }
}
