/* Stand-in name: Apache Commons Imaging's JPEG metadata (served), under the short name the chat image viewer reads EXIF through. */
package jpeg

typealias JpegMetadata = org.apache.commons.imaging.formats.jpeg.JpegImageMetadata
