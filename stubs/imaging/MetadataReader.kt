/* Stand-in: Apache Commons Imaging's metadata reader (served, Imaging.getMetadata) under the short name the chat image viewer calls. */
package imaging

import org.apache.commons.imaging.Imaging
import org.apache.commons.imaging.common.ImageMetadata
import java.io.InputStream

object MetadataReader {
    @JvmStatic
    fun readMetadata(stream: InputStream, fileName: String): ImageMetadata? = Imaging.getMetadata(stream, fileName)
}
