package livedata

/** The latest values of two LiveData sources as a pair: app.livedata.LiveDataUtils (combine). */
typealias LiveDataCombiner = app.livedata.LiveDataUtils
