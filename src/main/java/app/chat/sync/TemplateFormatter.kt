package app.chat.sync

import java.security.KeyStore
import javax.crypto.SecretKey

/**
 * The template engine's key source: the AES key its "encrypt" filter uses, kept in the Android
 * keystore under "template"; null while none is provisioned (the filter then renders "").
 */
class TemplateFormatter {
    fun getSecretKey(): SecretKey? = try {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.getKey("template", null) as SecretKey?
    } catch (e: Exception) {
        null
    }
}

/** The template service's and app services' name for it. */
typealias EventService = TemplateFormatter
