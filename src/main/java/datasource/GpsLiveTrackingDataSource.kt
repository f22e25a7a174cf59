package datasource

/** The GPS pings of live tracking (app.sync.GpsPingRepository), under the name the GPS tracking service uses. */
typealias GpsLiveTrackingDataSource = app.sync.GpsPingRepository
