package app.points

/** A point found on a scanned frame, shown by the viewfinder: zxing's ResultPoint. */
typealias ResultPointItem = com.google.zxing.ResultPoint
