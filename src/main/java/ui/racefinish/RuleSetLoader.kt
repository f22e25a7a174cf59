/*
 * Reads a downloaded file into named float arrays, renames them through the RuleSet cache mapping,
 * builds a RuleSet and attaches it to each given rule file. Any failure along the way leaves the
 * result null and touches no rule file: a truncated file, a parse error, a missing mapping or a
 * disabled Safety flag. A rule file with a URL but no local copy is downloaded first and attached
 * from the download's callback. Every other rule file is attached straight from its path in
 * RuleFileStore's directory.
 */
package ui.racefinish

import e5.FileCallback
import e5.FileDownloadTask
import f5.RuleFile
import f5.RuleFileStore
import f5.RuleSet
import f5.ShapedArray
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject
import p5.Safety

internal class RuleSetLoader(
    private val files: ArrayList<RuleFile>,
    ) : FileCallback {

    override fun load(input: File) {
        val apiMetadata = RuleSet.cache
        // File layout: 4-byte little-endian header length, a JSON header mapping array names
        // to shapes, then the float data of each array in sorted name order.
        val shapedArrays: HashMap<String, ShapedArray>? = if (!Safety.isDisabled(RuleFileStore::class.java)) {
            try {
                run parse@{
                    val stream = FileInputStream(input)
                    // available() is taken as the whole file length. The byte array is sized to it
                    // and filled with readFully.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Fewer than four bytes cannot hold the length prefix, so the parse gives up
                    // with null.
                    if (available < 4) {
                        return@parse null
                    }
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = header.getInt()
                    // offset now points just past the header: for a 100-byte header the first data
                    // block starts at byte 104.
                    var offset = headerLength + 4
                    if (available < offset) {
                        return@parse null
                    }
                    val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                    val names = json.names()
                    val count = names.length()
                    val keys = arrayOfNulls<String>(count)
                    for (i in 0 until count) {
                        keys[i] = names.getString(i)
                    }
                    // The data blocks follow in sorted name order, so reading them in any other
                    // order would give bytes to the wrong arrays.
                    if (count > 1) {
                        Arrays.sort(keys)
                    }
                    val shapes = HashMap<String, ShapedArray>()
                    for (key in keys) {
                        if (key != null) {
                            val shapeElements = json.getJSONArray(key)
                            val elements = shapeElements.length()
                            val shapeSize = IntArray(elements)
                            var shape = 1
                            for (i in 0 until elements) {
                                shapeSize[i] = shapeElements.getInt(i)
                                shape *= shapeSize[i]
                            }
                            // Each element is a 4-byte float, so a shape of [3, 4] gives 12
                            // elements and 48 bytes. offset moves forward by that much for each
                            // array.
                            val size = shape * 4
                            val end = offset + size
                            // A block that runs past the end of the file makes the whole parse
                            // null rather than returning a partial map.
                            if (end > available) {
                                return@parse null
                            }
                            val shapeBytes = ByteBuffer.wrap(bytes, offset, size)
                            shapeBytes.order(ByteOrder.LITTLE_ENDIAN)
                            val shapedArray = ShapedArray(shapeSize)
                            shapeBytes.asFloatBuffer().get(shapedArray.values, 0, shape)
                            shapes[key] = shapedArray
                            offset = end
                        }
                    }
                    shapes
                }
            } catch (exception: Exception) {
                null
            } catch (throwable: Throwable) {
                Safety.logError(RuleFileStore::class.java, throwable)
                null
            }
        } else {
            null
        }

        val array: HashMap<String, ShapedArray>? = if (shapedArrays == null) {
            null
        } else {
            // mapping is null when RuleSet is disabled or when reading its cache throws. Either
            // case ends the rename with null.
            val mapping = if (!Safety.isDisabled(RuleSet::class.java)) {
                try {
                    RuleSet.cache
                } catch (error: Throwable) {
                    Safety.logError(RuleSet::class.java, error)
                    null
                }
            } else {
                null
            }
            run rename@{
                if (mapping == null) {
                    return@rename null
                }
                val shapes = HashMap<String, ShapedArray>()
                for ((name, value) in shapedArrays) {
                    var key = name
                    // A name found in the mapping is replaced by its mapped name, and a null
                    // mapped value aborts the whole rename. Names absent from the mapping keep
                    // their own name.
                    if (mapping.containsKey(name)) {
                        key = mapping[name] ?: return@rename null
                    }
                    shapes[key] = value
                }
                shapes
            }
        }
        val ruleSet: RuleSet? = if (array != null) {
            try {
                // If constructing the RuleSet throws, there is also nothing to attach.
                RuleSet(array)
            } catch (error: Exception) {
                null
            }
        } else {
            null
        }
        if (ruleSet != null) {
            for (ruleFile in files) {
                // For a rule file named "pace" at version 3, the local file name is "pace_3_rule".
                val fileName = "${ruleFile.name}_${ruleFile.version}_rule"
                val url = ruleFile.url
                val callback = object : FileCallback {
                    override fun load(input: File) {
                        ruleFile.attach(ruleSet, input)
                    }
                }
                val file = File(RuleFileStore.dir(), fileName)
                // A download replaces the direct attach here: its callback attaches once the file
                // is fetched, and continue skips the call below.
                if (url != null && !file.exists()) {
                    FileDownloadTask(url, file, callback).execute()
                    continue
                }
                // Reached when the file already exists or the rule file has no URL. In the second
                // case the path is passed on even if nothing exists there.
                callback.load(file)
            }
        }
    }

}
