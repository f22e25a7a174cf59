// Stand-in name: the Vico chart's marker (com.patrykandpatrick.vico, served) under its short name
// qa.f_2; the chart screens only hand it around as the marker drawn at chosen x values.
package qa

typealias f_2 = com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
