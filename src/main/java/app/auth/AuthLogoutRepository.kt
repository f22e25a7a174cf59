/*
 * Logs the user out in two stages. When clearAll is set and U1_2.Z() gives a non-null token
 * holder, the server logout is called with its access and refresh tokens, and the outcome is
 * logged. The auth repository and both preference stores are then cleared. fetchToken only
 * forwards to the repository and wraps the reply with toResult.
 */
package app.auth

import com.google.android.gms.internal.measurement.U1_2

import logging.AppLogger

import nu.veldezo.shared.data.network.Status

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import app.auth3.AuthRepository

import retrofit2.Retrofit

import util.toResult

object AuthLogoutRepository : KoinComponent {
    private val authRepository: AuthRepository by inject()
    private val sportIdRetrofit: Retrofit by inject(named("sport_id"))

    suspend fun logout(clearAll: Boolean) {
        if (clearAll) {
            U1_2.Z()?.let {
                try {
                    // Any exception here is caught and logged, so a failed or unreachable server
                    // call never stops the local clearing below.
                    val result = authRepository.logout(it.accessToken, it.refreshToken)
                    when (result.status) {
                        Status.SUCCESS -> AppLogger.logger.logDebug("#LOGOUT# - Successful")
                        Status.ERROR -> AppLogger.logger.logDebug("#LOGOUT#\n${result.error?.message}")
                        else -> throw NoWhenBranchMatchedException()
                    }
                } catch (e: Exception) {
                    AppLogger.logger.logErrorException(e)
                }
            }
        }
        // Local state is cleared whether or not the server call ran or succeeded, and also when
        // clearAll is false.
        authRepository.clear()
        U1_2.defaultPreferences.edit().clear().apply()
        U1_2.shouldBackupPreferences.edit().clear().apply()
    }

    suspend fun fetchToken(token: String) =
        authRepository.fetchToken(token).toResult()
}
