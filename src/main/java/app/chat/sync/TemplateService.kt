/*
 * Expands {app.<name>} placeholders in text for one chat. renderTemplate hands each placeholder's
 * inner text to renderValue. renderValue splits off an optional '|' filter chain and resolves the
 * name from chat data, stored chat values, the current time or an installed-app check. It then
 * passes the result to applyFilter, which applies one filter and recurses on the rest, so filters
 * run left to right. Encrypting filters go through encryptWithAesKey. Failures are logged and
 * yield an empty string or the unfiltered value instead of throwing.
 */
package app.chat.sync

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.utils.LogForCrashlyticsException
import java.net.URLEncoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class TemplateService(
    private val application: Application,
    private val chatService: ChatRepository,
    private val chatStorageService: ChatStatusStore,
    private val keyProvider: EventService
) {

    // Matches placeholders of the form {app.<name>}
    private val placeholderPattern = Regex("\\{app\\.([^}]+)\\}")

    fun renderTemplate(input: String, chatId: Long): String {
        // One Date per call, so every currentDateTime placeholder in the same input shows the same
        // instant.
        val now = Date()
        return placeholderPattern.replace(input) { matchResult ->
            renderValue(matchResult.groupValues[1], chatId, now)
        }
    }

    fun renderValue(rawValue: String, chatId: Long, currentDate: Date): String {
        // Text after the first '|' is a chain of filters applied to the value
        val (valueSource, filterSource) = if (rawValue.contains("|"))
            // Example: "currentDateTime|iso|urlEncode" gives valueSource "currentDateTime" and
            // filterSource "iso|urlEncode".
            rawValue.split("|", limit = 2).let { it[0] to it[1] }
        else
            rawValue to null

        // Unknown names resolve to an empty string.
        val result: Any = when {
            valueSource.startsWith("user.") -> {
                // A user.<key> value is looked up under the chat's showId. A missing chat or
                // missing stored entry gives "".
                val userId = chatService.chatDao.getChat(chatId)?.showId
                if (userId != null) {
                    val value = valueSource.removePrefix("user.")
                    chatStorageService.chatStorageDao.findChatStorage(chatId, value, userId)?.value ?: ""
                } else {
                    ""
                }
            }
            valueSource == "currentDateTime" -> {
                currentDate
            }
            // True when some installed app handles the configured URL scheme. The result is a
            // Boolean, so it renders as "true" or "false".
            valueSource == "isCoronaCheckInstalled" -> {
                val uri = application.resources
                    .getString(R.string.close_corona_check_scheme)
                    .plus("://")
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(uri)
                i.resolveActivity(application.packageManager) != null
            }
            valueSource == "chat.publicId" -> {
                val chat = chatService.chatDao.getChat(chatId)
                chat?.publicId ?: ""
            }
            else -> ""
        }

        if (filterSource != null) return applyFilter(result, filterSource).toString()
        return result.toString()
    }

    fun applyFilter(value: Any, rawFilter: String): Any {
        // Example: "iso|urlEncode" applies iso here and passes "urlEncode" to the recursive call.
        val (filter, nextFilter) = if (rawFilter.contains("|"))
            rawFilter.split("|", limit = 2).let { it[0] to it[1] }
        else
            rawFilter to null

        val filtered: Any = when (filter) {
            "urlEncode" -> {
                URLEncoder.encode(value.toString(), "utf-8")
            }
            "iso" -> {
                // A non-Date value is logged and passed on unchanged, so later filters in the
                // chain still run.
                if (value !is Date) {
                    LogForCrashlyticsException(
                        "template engine could not use iso function. Value was not a date",
                        null
                    )
                    value
                } else {
                    // Formats in UTC, so the literal +00:00 suffix matches the time shown.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'", Locale.ENGLISH).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(value)
                }
            }
            "encrypt" -> {
                // URL-safe Base64 without padding
                value.toString()
                    .let { encryptWithAesKey(it, keyProvider.getSecretKey()) }
                    .replace("+", "-", ignoreCase = false)
                    .replace("/", "_", ignoreCase = false)
                    .replace("=", "", ignoreCase = false)
            }
            "saEncrypt" -> {
                // Reads the key stored under the alias "smartAccess" in the Android Keystore. A
                // missing alias gives null, which encryptWithAesKey turns into "".
                val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                val key = keyStore.getKey("smartAccess", null)
                encryptWithAesKey(value.toString(), key as SecretKey?)
            }
            else -> {
                // Unknown filter names leave the value unchanged.
                value
            }
        }

        if (nextFilter != null) return applyFilter(filtered, nextFilter)
        return filtered
    }

    /**
     * Returns unwrapped Base64 of the encrypted value. A null key, an empty value or any cipher
     * failure is logged and yields "".
     */
    fun encryptWithAesKey(value: String, key: SecretKey?): String {
        val encryptedString = if (key != null) {
            if (value.length > 0) {
                val encrypted = try {
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    // The cipher picks a fresh IV on init. Its parameters are read back so the IV
                    // can be prepended to the output.
                    val spec = cipher.parameters.getParameterSpec(GCMParameterSpec::class.java)
                    val ciphertext = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
                    // doFinal returns the encrypted bytes followed by a tag of tLen/8 bytes (16
                    // for a 128-bit tag). These slices put that trailing tag right after the IV,
                    // so the output order is IV, tag, then the encrypted bytes.
                    val blockSize = spec.tLen / 8
                    val tagBytes = ciphertext.copyOfRange(0, ciphertext.size - blockSize)
                    val cipherBytes = ciphertext.copyOfRange(ciphertext.size - blockSize, ciphertext.size)
                    Base64.encodeToString(spec.iv.plus(cipherBytes).plus(tagBytes), Base64.NO_WRAP)
                } catch (e: Exception) {
                    null
                }
                if (encrypted == null) {
                    LogForCrashlyticsException("template engine could not encrypt with aes key", null)
                }
                encrypted
            } else {
                LogForCrashlyticsException("template engine could not encrypt with aes key. Value is empty", null)
                null
            }
        } else {
            LogForCrashlyticsException("template engine could not encrypt with aes key. No key found", null)
            null
        }
        return encryptedString ?: ""
    }

}
