package app.zenmevex

import android.net.Uri
import android.support.v4.media.session.b_2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.config.Config
import app.logging.AppLogger
import app.sync.SelfieRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ZenmeVexViewModel(val selfieRepository: SelfieRepository) : BaseViewModel() {
    val mutableShareUri = Y_2<Uri>()
    /**
     * Observers read shareUri; only this class's extensions write through mutableShareUri.
     */
    val shareUri = b_2.k(mutableShareUri)

    val mutableUploadState = Y_2<Boolean>()
    val uploadState = b_2.k(mutableUploadState)

    /**
     * Keeps the last saved file's Uri after the share event has been delivered.
     */
    var savedUri: Uri? = null
    /** The sheet's navigation arguments (imageUrl, selfieId) and the app context to save the image with. */
    private var handle: SavedStateHandle? = null
    private var context: android.content.Context? = null

    constructor(selfieRepository: SelfieRepository, handle: SavedStateHandle, context: android.content.Context) : this(selfieRepository) {
        this.handle = handle
        this.context = context
    }

    /** Deletes the selfie on the server; once done the upload state closes the sheet. */
    fun deleteSelfie() {
        val selfieId = handle?.get<Long>("selfieId") ?: return
        viewModelScope.launch {
            beginLoading()
            try {
                selfieRepository.selfieApi.deleteSelfie(selfieId, Config.eventId())
                mutableUploadState.k(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.d(e)
            } finally {
                endLoading()
            }
        }
    }

    /** A new selfie replaces this one: the sheet closes (upload state false) for the selfie screen to take it. */
    fun newSelfie() {
        mutableUploadState.k(false)
    }

    /** Saves the selfie image to a file and hands its Uri to the share observers. */
    fun shareSelfie() {
        val context = context ?: return
        viewModelScope.launch { saveSelfie(context, handle?.get<String>("imageUrl")) }
    }
}
