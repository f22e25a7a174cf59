/* Stand-in name: the generated adapters' writer helper under the short package `jsonhelpers`. */
package jsonhelpers

typealias JsonWriterHelper = json.JsonWriterHelper
