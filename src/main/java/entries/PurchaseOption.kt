package entries

/** A Plus product offered on the subscribe screen, under the name its purchase options list uses. */
typealias PurchaseOption = app.display.TracxPlusPurchaseOption
