/*
 * Handles a successful smart-access server reply for one chat. Mode 0 treats the value as a
 * register-user result, and any other mode treats it as an encrypted status string. For
 * registration, it unwraps an AES key with the app user's RSA private key, stores it in the
 * Android keystore as "smartAccess", decrypts the payload with it and saves the user code as the
 * chat property sa.user_code. Status handling reads that stored key back, so it only succeeds
 * after a registration, and writes each status entry as an sa.* chat property plus a flow-storage
 * flag. callback runs only on success; the failures checked here are logged instead.
 */
package app.chat.sync

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import app.dispatch4.ActionLambda
import app.model.Chat
import app.model.PropertyGetter
import app.slider.ConstantLambda
import com.squareup.moshi.Moshi
import com.garnoro.close.model.transfer.SmartAccessKeyValue
import com.garnoro.close.model.transfer.SmartAccessRegisterUserData
import com.garnoro.close.model.transfer.SmartAccessStatusData
import com.garnoro.close.model.transfer.SmartAccessUserData
import com.garnoro.close.utils.LogForCrashlyticsException
import java.io.IOException
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

class SmartAccessCallback(private val repository: AppServices, private val chat: Chat, private val callback: ActionLambda, private val mode: Int): (Any) -> Unit {

    /**
     * The cast must match the mode; a value of any other type throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                registerUserSuccess(value as SmartAccessRegisterUserData)
            }
            else -> {
                retrieveStatusSuccess(value as String)
            }
        }
    }

    private fun registerUserSuccess(resultObject: SmartAccessRegisterUserData) {
        val repository = repository
        val chat = chat
        val callback = callback

        // The AES key is decrypted with the app user's private key; the payload is then decrypted with that AES key
        val crypted = resultObject.crypted
        // crypted carries the Base64 AES key encrypted to the public key that RegisterUserSuspend
        // sent.
        if (crypted != null) {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)

            // This is the alias RegisterUserSuspend generates; getKey returns null when there is
            // no entry.
            val privateKey = keyStore.getKey("appUser", null) as PrivateKey?

            val aesKeyBase64: String? = if (privateKey != null) {
                val cipher: Cipher? = try {
                    Cipher.getInstance("RSA/ECB/OAEPPadding").apply {
                        // Both the OAEP digest and MGF1 are pinned to SHA-1, so only ciphertext
                        // produced with those same settings decrypts.
                        init(Cipher.DECRYPT_MODE, privateKey, OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
                    }
                } catch (e: Exception) {
                    // If the cipher cannot be created, aesKeyBase64 stays null, and that case is
                    // logged further down.
                    ZERO
                    null
                }
                if (cipher != null) {
                    val textCrypted = Base64.decode(crypted, Base64.NO_WRAP)
                    // The decrypted bytes are Base64 text of the raw AES key, which is decoded a
                    // second time below.
                    String(cipher.doFinal(textCrypted), Charsets.UTF_8)
                } else {
                    null
                }
            } else {
                null
            }
            if (aesKeyBase64 != null) {
                val aesKey = Base64.decode(aesKeyBase64, Base64.NO_WRAP)
                // The whole decoded array becomes the key, so its length sets the AES size: 16, 24
                // or 32 bytes give 128, 192 or 256 bits.
                val aesSecretKey: SecretKey = SecretKeySpec(aesKey, 0, aesKey.size, "AES")

                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)

                // setEntry overwrites an existing alias, so each registration replaces the
                // previous smartAccess key. The key is limited to encrypt and decrypt, with GCM
                // and no padding.
                keyStore.setEntry("smartAccess", KeyStore.SecretKeyEntry(aesSecretKey),
                                KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or
                                                KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .build())

                // The key used is the entry read back from the keystore rather than aesSecretKey,
                // so decryption goes through the stored, restricted key.
                val saKey = keyStore.getKey("smartAccess", null) as SecretKey


                val payload = resultObject.payload
                if (payload != null) {
                    val userJson = EventService.decrypt(payload, saKey)
                    if (userJson != null) {
                        val userData: SmartAccessUserData? = try {
                            val moshi = Moshi.Builder().build()
                            // fromJson may also return null, for example on a JSON null literal,
                            // and that ends in the missing-code branch.
                            moshi.adapter(SmartAccessUserData::class.java).fromJson(userJson)
                        } catch (e: IOException) {
                            LogForCrashlyticsException("Error reading json for SmartAccessUserData", e)
                            ZERO
                            null
                        }
                        val jsonUserCode: String? = userData?.code
                        if (jsonUserCode != null) {
                            repository.chatProperties.setProperty(chat, "sa.user_code", jsonUserCode)
                            // callback runs only after sa.user_code has been stored, so it can
                            // read it.
                            callback.invoke()
                        } else {
                            LogForCrashlyticsException("registerUser user code could not be found after json parsing", null)
                        }
                    } else {
                        LogForCrashlyticsException("registerUser user code could not be found via decryption with sa key", null)
                    }
                } else {
                    LogForCrashlyticsException("registerUser user code could not be found no payload filled in", null)
                }

            } else {
                LogForCrashlyticsException("registerUser aesKeyBase64 could not be found via decryption via private key", null)
            }
        } else {
            LogForCrashlyticsException("registerUser aesKeyBase64 could not be found via no crypted filled in", null)
        }
        // Reached after success and after every logged failure; only an exception thrown earlier
        // skips it.
        repository.initialized = false
    }


    private fun retrieveStatusSuccess(resultObject: String) {
        val repository = repository
        val chat = chat
        val callback = callback

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // This is null until a registration has stored the key; in that case the call only logs.
        val saKey = keyStore.getKey("smartAccess", null) as SecretKey?
        if (saKey != null) {
            val userJson: String? = EventService.decrypt(resultObject, saKey)
            if (userJson != null) {
                val userData: SmartAccessStatusData? = try {
                    val moshi = Moshi.Builder().build()
                    moshi.adapter(SmartAccessStatusData::class.java).fromJson(userJson)
                } catch (e: IOException) {
                    LogForCrashlyticsException("Error reading json for SmartAccessUserData", e)
                    ZERO
                    null
                }
                val status: List<SmartAccessKeyValue>? = userData?.status
                // An empty status list counts as a failure: nothing is written and callback is not
                // invoked.
                if (userData != null && status != null && status.isNotEmpty()) {
                    val chatPropertiesUpdate: HashMap<String, String> = HashMap()
                    for (keyValue in status) {
                        repository.chatProperties.setProperty(chat, "sa.${keyValue.key}", keyValue.value)
                        // Example: key "door" with value "pending" stores sa.door=pending and
                        // sa.door.received_in_app=no. Any other value, such as "open", gives yes.
                        chatPropertiesUpdate["sa.${keyValue.key}.received_in_app"] = if (keyValue.value != "pending") { "yes" } else { "no" }
                    }
                    // The received_in_app flags are collected during the loop and written to the
                    // show's flow storage in one call.
                    repository.chatService.flowStorage.setShowFlowStorageValues(chat.id, chat.showId, chatPropertiesUpdate, ConstantLambda, PropertyGetter)
                    callback.invoke()
                } else {
                    LogForCrashlyticsException("retrieveStatusSuccess status data could not be found after json parsing", null)
                }
            } else {
                LogForCrashlyticsException("retrieveStatusSuccess status data could not be found via decryption with sa key", null)
            }
        } else {
            LogForCrashlyticsException("retrieveStatusSuccess status there is no sa key", null)
        }
    }

}
