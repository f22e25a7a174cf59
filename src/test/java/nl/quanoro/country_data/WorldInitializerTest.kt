package nl.quanoro.country_data

import android.app.Application
import app.country.Countries
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nl.quanoro.country_data.model.Continent
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The country data, loaded by its startup initializer when the process starts: the manifest's
 * AndroidX Startup provider names it. Robolectric starts no manifest providers by itself, so the
 * test starts that provider as the process start does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorldInitializerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun startTheStartupProvider() {
        Robolectric.setupContentProvider(
            InitializationProvider::class.java,
            "com.mylaps.eventapp.blackmoressydneyrunningfestival.androidx-startup",
        )
        // The provider found the initializer through the manifest and ran it.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(WorldInitializer::class.java))
        // It runs once per process, and an earlier test in this process may have replaced the
        // lists since, so the data is loaded again here.
        WorldInitializer().create(app)
    }

    @Test
    fun countriesAreLoadedAtStartAndFoundByEitherCode() {
        val netherlands = World.getCountryFrom("nl")
        assertEquals("Netherlands", netherlands.name)
        assertEquals("NLD", netherlands.alpha3)
        assertEquals(Continent.EUROPE, netherlands.continent)
        // No flag drawable per country here: the globe stands in.
        assertEquals(R.drawable.flag_globe, netherlands.flagResource)
        assertSame(netherlands, World.getCountryFrom("NLD"))
        assertEquals(Continent.SOUTH_AMERICA, World.getCountryFrom("BR").continent)
        assertEquals("EUR", Countries.countryMap.getValue("NL").code)

        val names = World.getAllCountries().map { it.name }
        assertTrue(names.size > 200)
        assertEquals(names.sortedWith(java.text.Collator.getInstance(java.util.Locale.ENGLISH)), names)
    }

    @Test
    fun unknownCodesGiveTheWorldEntry() {
        assertSame(Countries.WORLD, World.getCountryFrom("zz"))
    }
}
