package nu.veldezo.event_core.feature.share_result

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.files.FileStore
import java.io.File

/**
 * The share result card shown full screen (the file of the "bitmapPath" extra, as the event page
 * cropped it); a tap offers that JPEG to the apps that take images.
 */
class ShareEventOverlayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("bitmapPath")
        val bitmap = path?.let(BitmapFactory::decodeFile)
        val image = ImageView(this).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(bitmap)
        }
        setContentView(image)
        if (bitmap != null) {
            image.setOnClickListener { share(File(path!!)) }
        }
    }

    private fun share(file: File) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, FileStore.uriForFile(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }
}
