/* Stand-in name: Apache Commons Imaging's image metadata (served), under the short name the chat image viewer uses. */
package metadata

typealias MetadataResult = org.apache.commons.imaging.common.ImageMetadata
