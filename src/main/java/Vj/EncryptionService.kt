package Vj

import android.util.Base64
import app.chat.sync.TemplateFormatter
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Reads back what the template engine's "encrypt" filter wrote (TemplateService.encryptWithAesKey):
 * Base64 of the 12-byte IV, then the 16-byte GCM tag, then the ciphertext, under the "template" key.
 * The chat screen uses it for a link's encrypted chat hash.
 */
class EncryptionService(private val keyProvider: TemplateFormatter = TemplateFormatter()) {

    /** The plain text, or null when there is no key or the value does not decrypt. */
    fun decrypt(value: String): String? {
        val key = keyProvider.getSecretKey() ?: return null
        return try {
            val bytes = Base64.decode(value, Base64.DEFAULT)
            if (bytes.size < IV_LENGTH + TAG_LENGTH) return null
            val iv = bytes.copyOfRange(0, IV_LENGTH)
            val tag = bytes.copyOfRange(IV_LENGTH, IV_LENGTH + TAG_LENGTH)
            val body = bytes.copyOfRange(IV_LENGTH + TAG_LENGTH, bytes.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH * 8, iv))
            String(cipher.doFinal(body.plus(tag)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val IV_LENGTH = 12
        const val TAG_LENGTH = 16
    }
}
