package app.detail

/** A row of the splits timings table: a split's timing ([TimingsData]) or a sport's inline header. */
abstract class TimingsTableItem
