/* An option of a single-choice list (app/text/MultiActionFunction.kt kind 19 hands it to the selection callback). */
package models

interface OptionType
