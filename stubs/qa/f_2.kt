// stand-in: the chart library's marker (vico charts are not on the class path); replaces qa.f_2.
// The chart screens only hand it around as the marker drawn at chosen x values.
package qa

open class f_2
