/*
 * Registers the app user for smart access in one chat. After resolving the user, chat and show, it
 * takes the public half of an RSA key pair held in the Android keystore under the alias "appUser",
 * creating the pair on first use. It sends that key, Base64-encoded, with the user's timeZone, the
 * show's passCode and the chat's publicId to smartAccessApi.registerUser. The reply goes to a
 * SmartAccessCallback in mode 0, which decrypts it with the matching private key and then clears
 * repository.initialized.
 */
package app.chat.sync

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.close.misc.DispatchLambda
import app.dispatch4.ActionLambda
import com.garnoro.close.utils.LogForCrashlyticsException
import java.nio.charset.Charset
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore

class RegisterUserSuspend(private val chatId: Long, private val repository: AppServices, private val callback: ActionLambda, private val resultHandler: Callback) {
    fun run() {
        val repository = repository
        val appUser = repository.lastUpdatedUser
        val chat = repository.getChatById(chatId)
        if (chat != null) {
            val show = repository.getShowById(chat.showId)
            if (appUser != null && show != null) {
                val clus = appUser.timeZone
                val passCode = show.passCode
                val publicId = chat.publicId
                // Lookup and creation run under a lock on repository.eventService, so concurrent
                // runs of this code cannot both find the alias missing and each generate a pair.
                val publicKey: Key? = synchronized(repository.eventService) {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // The keystore must be loaded before it can be queried; the AndroidKeyStore
                    // takes no stream or password, hence null.
                    keyStore.load(null)

                    // The certificate is read only when a key entry exists under "appUser"; its
                    // publicKey is the public half of that pair.
                    var cert: Key? = if (keyStore.getKey("appUser", null) != null) {
                        keyStore.getCertificate("appUser")?.publicKey
                    } else {
                        null
                    }
                    if (cert == null) {
                        ZERO

                        // Creates a 4096-bit RSA pair inside the keystore. OAEP padding with SHA-1
                        // must be allowed because SmartAccessCallback decrypts the server's reply
                        // with RSA/ECB/OAEPPadding and SHA-1.
                        val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
                        kpg.initialize(KeyGenParameterSpec.Builder("appUser", KeyProperties.PURPOSE_ENCRYPT or
                                        KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN or
                                        KeyProperties.PURPOSE_VERIFY)
                                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                                        .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                        .setKeySize(4096)
                                        .build())
                        // genKeyPair stores the pair under the alias. The returned pair is not
                        // used; the public key is read back from a freshly loaded keystore
                        // instead.
                        kpg.genKeyPair()
                        val keyStore2 = KeyStore.getInstance("AndroidKeyStore")
                        keyStore2.load(null)
                        cert = if (keyStore2.getKey("appUser", null) != null) {
                            keyStore2.getCertificate("appUser")?.publicKey
                        } else {
                            null
                        }
                    }
                    cert
                }

                val pubKeyBase64: String? = if (publicKey != null) {
                    // encoded gives the key's X.509 form, and NO_WRAP keeps the Base64 text on a
                    // single line.
                    String(Base64.encode(publicKey.encoded, Base64.NO_WRAP), Charset.forName("UTF-8"))
                } else {
                    null
                }

                if (clus != null) {
                    if (pubKeyBase64 != null) {
                        // Mode 0 makes the callback read the result as
                        // SmartAccessRegisterUserData.
                        repository.smartAccessApi.registerUser(clus, passCode, publicId, pubKeyBase64, SmartAccessCallback(repository, chat, callback, 0), DispatchLambda(repository, resultHandler))
                    } else {
                        // In every failure branch below, no request is sent and so no callback
                        // will run. Each branch logs what was missing and clears initialized
                        // itself.
                        LogForCrashlyticsException("registerUser pub key does not exists", null)
                        ZERO
                        repository.initialized = false
                    }
                } else {
                    LogForCrashlyticsException("registerUser clus does not exists", null)
                    ZERO
                    repository.initialized = false
                }
            } else {
                LogForCrashlyticsException("registerUser app user or show does not exists", null)
                ZERO
                repository.initialized = false
            }
        } else {
            LogForCrashlyticsException("registerUser chat does not exists", null)
            ZERO
            repository.initialized = false
        }
    }
}
