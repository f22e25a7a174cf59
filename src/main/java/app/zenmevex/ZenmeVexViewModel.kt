package app.zenmevex

import android.net.Uri
import android.support.v4.media.session.b_2

import androidx.lifecycle.Y_2

import app.base.BaseViewModel
import app.sync.SelfieRepository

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
}
