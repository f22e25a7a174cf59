// Stand-in for a library-internal source read by app/di/factories/LambdaProvider.kt (else kind): its
// settings hold the job whose value is the current tickets.
package tracking

class TrackingDataSource(val settings: Settings) {
    class Settings(var ticketsState: Any?)
}
