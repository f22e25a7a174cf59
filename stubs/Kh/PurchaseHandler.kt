/*
 * Short (minified) name under which the Plus subscribe screen injects its purchase handler; its
 * Hilt base fills it with app.billing.PlusPaymentManager, so a type alias of that class.
 */
package Kh

typealias PurchaseHandler = app.billing.PlusPaymentManager
