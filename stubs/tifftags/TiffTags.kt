/* Stand-in: Apache Commons Imaging's TIFF tag constants (served) under the short names the chat image viewer reads. */
package tifftags

import org.apache.commons.imaging.formats.tiff.constants.TiffTagConstants
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoShort

object TiffTags {
    @JvmField val ORIENTATION: TagInfoShort = TiffTagConstants.TIFF_TAG_ORIENTATION
}
