package app.weather

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import days.BundleFactory
import java.time.ZonedDateTime

class DayHeaderContent(
    private val times: List<ZonedDateTime>,
    private val date: ZonedDateTime,
    private val onDaySelected: (ZonedDateTime) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val time = times[index]
        // The full calendar date is compared, so the same day number in another month or year
        // does not count as selected.
        val isSelected = date.toLocalDate() == time.toLocalDate()
        BundleFactory.DayItem(time, isSelected) {
            onDaySelected(time)
        }
    }
}
