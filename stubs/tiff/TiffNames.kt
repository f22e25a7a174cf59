/* Stand-in names: Apache Commons Imaging's TIFF/EXIF metadata and field (served), under the short names the chat image viewer uses. */
package tiff

typealias TiffMetadata = org.apache.commons.imaging.formats.tiff.TiffImageMetadata
typealias TagField = org.apache.commons.imaging.formats.tiff.TiffField
