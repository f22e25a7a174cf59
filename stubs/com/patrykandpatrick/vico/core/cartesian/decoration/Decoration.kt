/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.cartesian.decoration

/** Something drawn over a chart (a line or band); nothing is drawn here. */
interface Decoration
