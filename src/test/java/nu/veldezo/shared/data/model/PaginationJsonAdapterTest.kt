/*
 * Reads the REST API's paging envelope with a Moshi that has no adapters added. A complete
 * envelope must give the expected Pagination, and an unknown "extra" key must be skipped. A write
 * then read again must give an equal value. A missing or null required field must throw
 * JsonDataException instead of yielding a default.
 */
package nu.veldezo.shared.data.model

import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paging envelope of the REST API, read through the generated adapters that Moshi finds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter(Pagination::class.java)

    @Test
    fun readsThePagingEnvelope() {
        val page = adapter.fromJson(
            """{"total":42,"count":20,"per_page":20,"current_page":1,"total_pages":3,
               "links":{"next":"https://x/events?page=2","previous":null},"extra":true}"""
        )!!
        // Snake-case keys map onto the constructor in order, and the null "previous" link stays
        // null.
        assertEquals(Pagination(42, 20, 20, 1, 3, Links("https://x/events?page=2", null)), page)
        assertEquals(page, adapter.fromJson(adapter.toJson(page)))
    }

    @Test
    fun missingOrNullRequiredFieldsAreRejected() {
        assertThrows(JsonDataException::class.java) {
            // "total_pages" is absent here; every other key is present.
            adapter.fromJson("""{"total":1,"count":1,"per_page":1,"current_page":1,"links":{}}""")
        }
        assertThrows(JsonDataException::class.java) {
            // "total" is present but null, which counts as rejected just like a missing key.
            adapter.fromJson("""{"total":null,"count":1,"per_page":1,"current_page":1,"total_pages":1,"links":{}}""")
        }
    }
}
