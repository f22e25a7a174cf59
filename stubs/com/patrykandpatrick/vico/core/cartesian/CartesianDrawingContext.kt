/* Stand-in for the Vico chart library (P11): what a decoration draws with (the stand-in draws nothing). */
package com.patrykandpatrick.vico.core.cartesian

interface CartesianDrawingContext
