/*
 * Chart style names app/util3/ListUtils.kt (rememberChartLabel) uses, on the Vico chart library's
 * components (com.patrykandpatrick.vico, served): TextStyle = the marker label's TextComponent,
 * CachedStyle = the guideline's LineComponent.
 */
package chart

typealias TextStyle = com.patrykandpatrick.vico.core.common.component.TextComponent

typealias CachedStyle = com.patrykandpatrick.vico.core.common.component.LineComponent
