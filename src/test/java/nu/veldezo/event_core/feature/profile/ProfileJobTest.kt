package nu.veldezo.event_core.feature.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdEnvironment
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.register.RegisterActivity
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import sportid.SportIdServer

/**
 * The profile, account and settings jobs run from the app's start: the launcher starts the
 * app for event 733 (features "rankings", "profile"), the test taps or navigates as the app does.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    private fun api(profile: String = PROFILE, routes: Map<String, String> = emptyMap()) = ApiStandIn(
        mapOf(EVENT to ApiStandIn.event(EVENT, "Lagos City Marathon", features = listOf("rankings", "profile"))),
        routes = mapOf("POST profile" to profile, "GET profile" to profile, "GET events/$EVENT/profile" to profile, "POST events/$EVENT/profile" to profile,
            "GET events/$EVENT/timeline" to ApiStandIn.emptyTimeline(EVENT)) + routes,
    )

    /**
     * Signed in as the user does it: the signed-out profile's sign-in opens the SportID login, the
     * account signs in there at the sign-in service ([sportId]) and the login's OK returns to the
     * profile, which then shows my profile for this event.
     */
    internal fun signIn(main: FragmentActivity, sportId: SportIdServer, email: String = "ada@example.org", password: String = "secret1") {
        // Starts on the Profile tab. The anonymous profile has to be shown before its login button
        // can be looked up, so the wait comes first.
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(R.id.login)!!.performClick()
        // Used as a plain pause: the condition never holds, so the wait only lets the click's
        // queued work, including the activity start, run.
        AppStart.idleUntil(2000) { false }
        // Robolectric does not run the started LoginActivity by itself. The intent is taken from
        // the main screen's queue, and the activity is built from it here, so it sees the same
        // extras.
        val started = startedFor(main, LoginActivity::class.java)
        // setup() takes the activity through create, start and resume, so the fragment in
        // R.id.content has a view whose form can be filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        form.findViewById<VeldezoInput>(R.id.email)!!.editText.setText(email)
        form.findViewById<VeldezoInput>(R.id.password)!!.editText.setText(password)
        form.findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        // Finishing shows the login has set its result; the result code is only read after that.
        AppStart.idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // The started intent is passed back so Robolectric can pair the result with the request
        // the main screen made. Without this step the profile never learns of the sign-in.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
        // Signing in can also send the app somewhere other than my profile. With onboarded below 2
        // it lands on the setup wizard, and with no role on the role choice, so leaving the
        // profile destination also ends the wait.
        AppStart.idleUntil { childShown(main) is EventProfileFragment || AppStart.navHost(main).navController.currentDestination?.id != R.id.profile }
    }

    /** The app started against [api] and the sign-in service, with Ada's account there. */
    private fun <T> withSportId(api: ApiStandIn, block: (FragmentActivity, SportIdServer) -> T): T = SportIdServer().use { sportId ->
        SportIdEnvironment.baseUrl = sportId.baseUrl
        // Account 1 matches the credentials signIn types by default, so callers that keep those
        // defaults sign in successfully.
        sportId.accounts += SportIdServer.Account(1, "ada@example.org", "secret1", "Ada", "Runner", "1990-04-01", null, null)
        // The app is launched only after the server is up, its base URL set and the account added.
        // The block runs while the server is open, and use closes it once the block returns or
        // throws.
        block(AppStart.launch(api, EVENT), sportId)
    }

    /**
     * Taps a bottom-bar item by view id on the main activity. The null assertion fails the test if
     * the id is not in the layout.
     */
    private fun tapTab(main: FragmentActivity, id: Int) {
        main.findViewById<android.view.View>(id)!!.performClick()
    }

    /**
     * The first child fragment of the current screen, which the profile screen swaps between the
     * anonymous and the event profile. It is null while no screen or child exists.
     */
    private fun childShown(main: FragmentActivity): Fragment? =
        AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * Prints diagnostics only and never asserts. It shows the screen, its first child, the
     * destination label, the screen's texts, and each received request with its body cut to 200
     * characters.
     */
    private fun report(job: String, main: FragmentActivity, api: ApiStandIn) {
        val screen = AppStart.screen(main)
        println("$job: screen=$screen child=${childShown(main)} dest=${AppStart.navHost(main).navController.currentDestination?.label}")
        println("$job: texts=${screen?.view?.let(AppStart::texts)}")
        println("$job: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(200) }}")
    }

    /** Job 45: the bottom bar's Profile tab, signed out: the anonymous profile. */
    @Test
    fun profileTabSignedOut() = api().use { api ->
        val main = AppStart.launch(api, EVENT)
        tapTab(main, R.id.profile)
        // The anonymous child is created after the tab's navigation settles, so the assertion
        // below waits for it first.
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        report("job45-anon", main, api)
        assertTrue(childShown(main) is AnonymousProfileFragment)
    }

    /** Job 45: the bottom bar's Profile tab, signed in: my profile for this event. */
    @Test
    fun profileTabSignedIn() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        // signIn also stops when navigation leaves the profile. With the default PROFILE
        // (onboarded 2) it should stay there, and this wait pins that down before the assertion.
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        report("job45", main, api)
        assertTrue(childShown(main) is EventProfileFragment)
        // The start number arrives with the profile load, after the fragment is shown, so the text
        // is awaited before it is asserted. The value comes from PROFILE's event_settings.
        AppStart.idleUntil { "1234" in AppStart.texts(AppStart.screen(main)!!.requireView()) }
        assertTrue("my start number shows", "1234" in AppStart.texts(AppStart.screen(main)!!.requireView()))
        val nav = AppStart.navHost(main).navController
        // Each triple holds a profile button, the text it must show and the destination it must
        // open. The loop returns to the profile after each one, so the entries do not depend on
        // one another.
        for ((button, label, dest) in listOf(
            Triple(R.id.editProfileButton, "Edit profile", R.id.settingsEditProfileFragment),
            Triple(R.id.qrButton, "My QR code", R.id.profileQrBottomSheetFragment),
            Triple(R.id.followingContainer, "Following", R.id.favoritesFragment),
            Triple(R.id.followersContainer, "Followers", R.id.followersFragment),
            Triple(R.id.settingsButton, "Settings", R.id.settingsFragment),
        )) {
            // After the previous pop the profile child is recreated, so it is waited for again
            // before its button is looked up.
            AppStart.idleUntil { childShown(main) is EventProfileFragment }
            val view = childShown(main)!!.requireView().findViewById<android.view.View>(button)!!
            // A view can exist yet be hidden or zero-sized. Requiring it to be shown, with
            // positive width and height, makes this a tap a real user could make.
            assertTrue("$label is laid out (${view.width}x${view.height})", view.isShown && view.width > 0 && view.height > 0)
            assertTrue("$label in ${AppStart.texts(view)}", label in AppStart.texts(view))
            view.performClick()
            AppStart.idleUntil { nav.currentDestination?.id == dest }
            println("job45: $label -> ${nav.currentDestination?.label}")
            assertEquals(label, dest, nav.currentDestination?.id)
            // With inclusive false the pop returns to the profile destination and keeps it, so the
            // next button is found on a fresh profile.
            nav.popBackStack(R.id.profile, false)
        }
        // The view check matters here: after the last pop the child can be attached before its
        // view is created.
        AppStart.idleUntil { childShown(main) is EventProfileFragment && childShown(main)!!.view != null }
        val logout = childShown(main)!!.requireView().findViewById<android.view.View>(R.id.logoutButton)!!
        assertTrue("Log out" in AppStart.texts(logout))
        logout.performClick()
        // The confirmation dialog appears after queued work, so a 1000 ms pause is used instead of
        // a condition.
        AppStart.idleUntil(1000) { false }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // Log out must ask first. The latest dialog has to be showing, and the lowercase phrase
        // must appear as a substring of one of its texts.
        assertTrue("log out asks first", dialog != null && dialog.isShowing && AppStart.texts(dialog.window!!.decorView).any { "log out" in it })
    } }

    /**
     * Job 48: a signed-in profile half onboarded opens the profile setup wizard; its photo step
     * takes a picked image through the cropper, uploads it and moves on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun profileSetupWizard() = api(PROFILE.replace("\"onboarded\":2", "\"onboarded\":1"),
        mapOf("POST events/$EVENT/profile/avatar" to PROFILE.replace("\"avatar_url\":null", "\"avatar_url\":\"https://img.example/ada.jpg\""))).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        val nav = AppStart.navHost(main).navController
        // PROFILE with onboarded 1 makes the sign-in land on the setup wizard rather than the
        // profile. The wait also needs the wizard's view before its pages are read.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.profileSetupFragment && AppStart.screen(main)?.view != null }
        AppStart.idleUntil(1000) { false }
        report("job48", main, api)
        val setup = AppStart.screen(main)!!
        // No page of the wizard may show an OK label; the failure message lists the texts found.
        assertTrue("no step says OK: ${AppStart.texts(setup.requireView())}", "OK" !in AppStart.texts(setup.requireView()))
        // the page the pager shows: the setup's resumed step
        fun page() = setup.childFragmentManager.fragments.single { it.isResumed }.requireView()
        // Choosing participant and submitting the role step must send the role to the API. It must
        // also move the pager to the start-number step, which is recognised below by its
        // no-start-number text.
        page().findViewById<android.view.View>(R.id.toggleParticipant)!!.performClick()
        page().findViewById<android.view.View>(R.id.buttonSubmit)!!.performClick()
        AppStart.idleUntil { api.received.any { "\"role\":\"participant\"" in it.body } && "I have no start number" in AppStart.texts(page()) }
        // Saves a picture of the screen for inspection. The NATIVE graphics mode on this test
        // makes the views render real pixels.
        AppStart.png(main, "profile-setup-start-number")
        // "What is my start number?" opens its help sheet
        val info = setup.requireView().findViewById<android.view.View>(R.id.startNumberInfo)!!
        // getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
        // the help link can be seen, not only that it exists. The link is looked up in the
        // wizard's own view, not the page's.
        assertTrue("What is my start number? is laid out", info.getGlobalVisibleRect(android.graphics.Rect()) && "What is my start number?" in AppStart.texts(info))
        info.performClick()
        // The help opens as a bottom-sheet destination. shownView reads the dialog's window, where
        // a sheet's content lives.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.startNumberInfoBottomSheetFragment }
        AppStart.idleUntil { "Your start number" in AppStart.texts(shownView(main)) }
        assertTrue(AppStart.texts(shownView(main)).toString(), "Your start number" in AppStart.texts(shownView(main)))
        // Popping the sheet returns to the wizard on the same step.
        nav.popBackStack()
        // the start number typed as a participant is sent, and the wizard goes on
        AppStart.idleUntil { nav.currentDestination?.id == R.id.profileSetupFragment }
        // The start number is sent only after the input settles, so the looper clock is moved
        // forward on the next line rather than waiting on a condition.
        page().findViewById<android.widget.EditText>(R.id.editTextField)!!.setText("7781")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // a pause in the typing
        // The pager moving on to the privacy step shows the start number was accepted; the request
        // itself is checked next.
        AppStart.idleUntil { setup.childFragmentManager.fragments.single { it.isResumed } is nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment }
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"start_number\":\"7781\"" in it.body })
        // The privacy step needs no input here, so Next goes straight on.
        page().findViewById<android.view.View>(R.id.next)!!.performClick()
        // the photo step: its title, my initials on the photo, Next
        AppStart.idleUntil { setup.childFragmentManager.fragments.single { it.isResumed } is nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment }
        // A pause so the image step finishes layout before its view sizes are checked.
        AppStart.idleUntil(1000) { false }
        for (id in listOf(R.id.title, R.id.photo, R.id.avatarInitials, R.id.next)) {
            val view = page().findViewById<android.view.View>(id)!!
            assertTrue("${view.resources.getResourceEntryName(id)} is laid out", view.isShown && view.width > 0 && view.height > 0)
        }
        // The initials are the first letters of PROFILE's first and last names, shown while
        // avatar_url is null.
        assertTrue(AppStart.texts(page()).toString(), AppStart.texts(page()).containsAll(listOf("Add a profile picture", "AR", "Next")))
        // Next stays enabled with no photo chosen, so the photo step can be skipped.
        assertTrue("Next skips the photo", page().findViewById<android.view.View>(R.id.next)!!.isEnabled)
        AppStart.png(main, "profile-setup-photo")
        // the photo opens the gallery; the picked image goes through the cropper and is uploaded
        val picked = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        // A 4 x 4 JPEG is enough, since the crop result below is made by hand and the file only
        // has to exist and decode.
        picked.outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        page().findViewById<android.view.View>(R.id.photo)!!.performClick()
        // Other activities may start before the gallery, so the queue is read until the
        // GET_CONTENT intent appears.
        var gallery = shadowOf(main).nextStartedActivityForResult
        while (gallery.intent.action != Intent.ACTION_GET_CONTENT) gallery = shadowOf(main).nextStartedActivityForResult
        // The gallery's answer is a file URI pointing at the picture written above.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // The cropper is not run. Only its intent is taken, and a finished crop result pointing at
        // the same file is sent back under the extra key the cropper library reads.
        val crop = startedFor(main, com.canhub.cropper.CropImageActivity::class.java)
        val cropped = com.canhub.cropper.CropImage.ActivityResult(android.net.Uri.fromFile(picked), android.net.Uri.fromFile(picked), null, floatArrayOf(), android.graphics.Rect(), 0, android.graphics.Rect(), 1)
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", cropped))
        // The notifications step resumes only after the upload, which the avatar route passed to
        // api() answers with a profile that has an avatar_url.
        AppStart.idleUntil { setup.childFragmentManager.fragments.any { it.isResumed && it is nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment } }
        println("job48: after the photo: ${AppStart.texts(page())}")
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile/avatar") })
        assertTrue("Finish" in AppStart.texts(page()))
        // Finish on the last step completes onboarding and navigates to the share-profile screen.
        page().findViewById<android.view.View>(R.id.next)!!.performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.profileSetupShareProfileFragment }
        println("job48: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(80) }}")
        // The wizard must have sent both of these requests: the role participant earlier, and
        // onboarded 2, the value the default PROFILE holds.
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"role\":\"participant\"" in it.body })
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"onboarded\":2" in it.body })
        assertEquals(R.id.profileSetupShareProfileFragment, nav.currentDestination?.id)
    } }

    /** Job 49: a new profile is onboarded from the role choice. */
    @Test
    fun onboarding() = api(PROFILE.replace("\"onboarded\":2", "\"onboarded\":0").replace("\"role\":\"participant\"", "\"role\":null")).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        // With onboarded 0 and a null role, the sign-in ends on the role choice instead of the
        // profile.
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.onboardingRoleFragment && AppStart.screen(main)?.view != null }
        report("job49", main, api)
        val roles = AppStart.screen(main)!!.requireView()
        val next = roles.findViewById<android.view.View>(R.id.buttonNext)!!
        // Next starts disabled. The same view object is then polled until it turns enabled after a
        // role is picked.
        assertTrue("Next waits for a role", !next.isEnabled)
        val runner = roles.findViewById<android.view.View>(R.id.roleRunner)!!
        assertTrue("Participant" in AppStart.texts(runner) && runner.width > 0 && runner.height > 0)
        runner.performClick()
        AppStart.idleUntil { next.isEnabled }
        next.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.profileSetupFragment }
        assertEquals(R.id.profileSetupFragment, AppStart.navHost(main).navController.currentDestination?.id)
    } }

    /**
     * Job 49: the timeline, its welcome seen before, starts a new user's onboarding at the role
     * choice; a supporter names themself, and "Create profile" saves the name and goes on to the timeline.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun onboardingFromTimeline() = ApiStandIn(mapOf(612L to ApiStandIn.event(612, "Accra Harbour 10K", features = listOf("rankings", "profile"))),
        routes = mapOf("GET events/612/timeline" to """{"id":612,"pagination":null,"header":[],"shortcuts":[],"updates":[{"type":"general","id":4,""" +
                """"image_url":null,"title":"Bibs at the harbour gate","subtitle":"From 6 am","sponsored":false,"published_from":"2026-09-01T10:00:00+00:00"}]}""",
            "PATCH events/612/settings" to """{"role":"supporter","start_number":null,"newsletter":false,"general_updates":true,""" +
                """"live_tracking_updates":true,"onboarded":1,"first_name":"Yaw Boateng"}""")).use { api ->
        RuntimeEnvironment.getApplication().getSharedPreferences("event", 0).edit().putString("welcome_shown", "612").commit()
        // Launched signed out for event 612. The welcome preference was written with commit just
        // above, so it is stored before the app reads it, and the welcome is treated as already
        // seen.
        val main = AppStart.launch(api, 612)
        val nav = AppStart.navHost(main).navController
        // A new user's timeline opens onboarding at the role choice. The view is awaited before
        // its buttons are looked up.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingRoleFragment && AppStart.screen(main)?.view != null }
        report("job49-timeline", main, api)
        val roles = AppStart.screen(main)!!.requireView()
        // The supporter card carries the id roleSpectator; the label checked is the one the user
        // sees.
        val supporter = roles.findViewById<android.view.View>(R.id.roleSpectator)!!
        assertTrue("Supporter in ${AppStart.texts(supporter)}", "Supporter" in AppStart.texts(supporter) && supporter.width > 0 && supporter.height > 0)
        supporter.performClick()
        val next = roles.findViewById<android.view.View>(R.id.buttonNext)!!
        AppStart.idleUntil { next.isEnabled }
        next.performClick()
        // A supporter goes on to the name screen rather than the profile setup.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.onboardingAnonymousNameFragment && AppStart.screen(main)?.view != null }
        val nameScreen = AppStart.screen(main)!!.requireView()
        nameScreen.findViewById<VeldezoInput>(R.id.input)!!.editText.setText("Yaw Boateng")
        val create = nameScreen.findViewById<android.view.View>(R.id.buttonCreateProfile)!!
        AppStart.png(main, "profile-onboarding-name")
        assertTrue("Create profile in ${AppStart.texts(create)}", "Create profile" in AppStart.texts(create) && create.isShown && create.width > 0 && create.height > 0)
        create.performClick()
        // Create profile saves through PATCH settings, which the route given above answers, then
        // navigates to the timeline. The update's title shows the timeline has actually loaded.
        AppStart.idleUntil { nav.currentDestination?.id == R.id.timeline && AppStart.screen(main)?.view?.let { "Bibs at the harbour gate" in AppStart.texts(it) } == true }
        report("job49-name", main, api)
        // The request must carry both the typed name and onboarded 1.
        assertTrue(api.received.any { it.method == "PATCH" && it.path.endsWith("events/612/settings") && "\"first_name\":\"Yaw Boateng\"" in it.body && "\"onboarded\":1" in it.body })
        assertEquals(R.id.timeline, nav.currentDestination?.id)
        assertTrue("Bibs at the harbour gate" in AppStart.texts(AppStart.screen(main)!!.requireView()))
    }

    /** Signed in, my profile's [button] is tapped: the screen [dest] it opens, then [then]. */
    private fun fromProfile(
        button: Int, dest: Int, job: String, routes: Map<String, String> = emptyMap(),
        then: (FragmentActivity, ApiStandIn) -> Unit = { _, _ -> },
    ) = api(routes = routes).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        // signIn may stop on a destination other than the profile; this wait pins the profile
        // before its button is used.
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(button)!!.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == dest && AppStart.screen(main)?.view != null }
        // A 3000 ms pause so the destination's content loads before report prints it and then
        // runs.
        AppStart.idleUntil(3000) { false }
        report(job, main, api)
        assertEquals(dest, AppStart.navHost(main).navController.currentDestination?.id)
        then(main, api)
    } }

    /** Signed out, the profile's [button] starts the account screen [cls] for a result: that screen, set up, and its form. */
    private fun <T : FragmentActivity> accountScreen(api: ApiStandIn, button: Int, cls: Class<T>): Pair<T, android.view.View> {
        // A fresh launch on each call. No sign-in server is set up here, so callers set
        // SportIdEnvironment.baseUrl themselves first.
        val main = AppStart.launch(api, EVENT)
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(button)!!.performClick()
        AppStart.idleUntil(2000) { false }
        // As in signIn, the started activity is built by hand from the intent the main screen
        // started for a result.
        val screen = Robolectric.buildActivity(cls, startedFor(main, cls)).setup().get()
        // Returns the activity paired with the view of its R.id.content fragment, the form that
        // callers fill.
        return screen to screen.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
    }

    /**
     * Request code of the last intent startedFor matched; it stays -1 until a match is found.
     */
    private var lastRequestCode = -1

    /** The intent the main screen started for a result to [cls] (other starts, as permission requests, skipped). */
    private fun startedFor(main: FragmentActivity, cls: Class<*>): Intent {
        // Drains the main screen's queue of activities started for a result, so intents it skips
        // are gone for later calls. When the queue runs out, it fails with an AssertionError
        // naming the class.
        while (true) {
            val next = shadowOf(main).nextStartedActivityForResult ?: throw AssertionError("${cls.name} was not started")
            // Matches on the component's class name only, so an intent with no component, such as
            // a permission request, is skipped.
            if (next.intent.component?.className == cls.name) { lastRequestCode = next.requestCode; return next.intent }
        }
    }

    /**
     * Searches depth-first, children in order, and returns the view itself if it is an EditText,
     * else the first EditText found, or null. It is used where the input is wrapped inside another
     * view.
     */
    private fun firstEditText(view: android.view.View): android.widget.EditText? {
        if (view is android.widget.EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Returns what the top fragment of the nav host shows, since dialogs and bottom sheets sit
     * there. A DialogFragment's content lives in its dialog's window, so that decor view is
     * returned; otherwise it is the fragment's view. This throws if the host has no fragment.
     */
    private fun shownView(main: FragmentActivity): android.view.View {
        val top = AppStart.navHost(main).childFragmentManager.fragments.last()
        return (top as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: top.requireView()
    }

    /** Job 46: my QR code. */
    @Test
    fun profileQr() = fromProfile(R.id.qrButton, R.id.profileQrBottomSheetFragment, "job46") { main, _ ->
        val sheet = shownView(main)
        val qr = sheet.findViewById<android.widget.ImageView>(R.id.qrCode)!!
        // The QR bitmap is made after the sheet opens, so the drawable is awaited.
        AppStart.idleUntil { qr.drawable != null }
        val bitmap = (qr.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // Every pixel is copied into one array, row by row, so the check below can find pure black
        // and pure white anywhere in the image.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue("a QR image (${bitmap.width}x${bitmap.height})", qr.isShown && qr.width > 0 && android.graphics.Color.BLACK in pixels && android.graphics.Color.WHITE in pixels)
        // The sheet also shows the profile's full name as PROFILE gives it.
        assertTrue("Ada Runner" in AppStart.texts(sheet))
    }

    /** Job 47: connect my start number. */
    @Test
    fun startNumber() = fromProfile(R.id.connectStartNrButton, R.id.profileStartNumberBottomSheetFragment, "job47") { main, api ->
        val sheet = shownView(main)
        // The phoneNumber view wraps the input, and firstEditText finds the EditText inside it.
        val input = firstEditText(sheet.findViewById(R.id.phoneNumber)!!)!!
        input.setText("777")
        // A pause so the entered number settles before the action button is tapped.
        AppStart.idleUntil(1000) { false }
        sheet.findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        // Substring match: any POST to the event profile whose body contains 777 counts.
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "777" in it.body } }
        println("job47: received=${api.received.map { it.method + " " + it.path + " " + it.body }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "777" in it.body })
    }

    /** Job 50: the settings hub. */
    @Test
    fun settings() = fromProfile(R.id.settingsButton, R.id.settingsFragment, "job50") { main, _ ->
        settingsRow(main, "Preferences")
        // settingsRow has already waited for the list to fill in, so this text check sees the
        // finished list.
        println("job50: list=${AppStart.texts(shownView(main))}")
        assertTrue("Preferences" in AppStart.texts(shownView(main)))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Both legal rows must open a page through an ACTION_VIEW intent; each is checked in turn.
        for (row in listOf("Privacy policy", "Terms of use")) {
            settingsRow(main, row).performClick()
            // The intent may have been started on the application or on the activity, so both
            // queues are tried, the application's first.
            val opened = app.nextStartedActivity ?: shadowOf(main).nextStartedActivity
            println("job50: $row -> $opened")
            assertEquals(row, Intent.ACTION_VIEW, opened?.action)
        }
        // Feedback shows a dialog asking how to send it. The pause lets it appear, and it is
        // dismissed so the next row can be tapped.
        settingsRow(main, "Feedback").performClick()
        AppStart.idleUntil(500) { false }
        assertTrue("feedback asks how", org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        settingsRow(main, "Edit profile").performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertEquals(R.id.settingsEditProfileFragment, AppStart.navHost(main).navController.currentDestination?.id)
    }

    /** The settings list's row titled [title], scrolled into the list (scanned again while the list fills in). */
    private fun settingsRow(main: FragmentActivity, title: String): android.view.View {
        // Set inside the wait block and read once the wait ends. found!! below fails if the wait
        // ended without a match.
        var found: android.view.View? = null
        AppStart.idleUntil {
            // the list comes 200 ms after the profile and settings are combined (a main-looper delay, on its clock)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            // The screen's view is fetched again on each round, since the list can be rebuilt.
            val root = AppStart.screen(main)!!.requireView()
            val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)!!
            var position = 0
            // Scrolls one position at a time until the title is bound or every item has been
            // tried. With an empty or missing adapter the loop does not run.
            while (withText(root, title) == null && position < (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position++)
                // A short pause lets the RecyclerView lay out the row just scrolled to before the
                // next search.
                AppStart.idleUntil(100) { false }
            }
            found = withText(root, title)
            found != null
        }
        var row: android.view.View = found!!
        // Walks up from the matched TextView to the list's direct child, the whole row that a user
        // taps.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        return row
    }

    /** Job 56: change password, from edit profile's password entry: the new password, entered twice, is saved. */
    @Test
    fun changePassword() = fromProfile(R.id.editProfileButton, R.id.settingsEditProfileFragment, "job56b") { main, api ->
        val nav = AppStart.navHost(main).navController
        // The password screen is reached by its navigation action, not by a row tap.
        nav.navigate(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment)
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfilePasswordFragment && AppStart.screen(main)?.view != null }
        val form = AppStart.screen(main)!!.requireView()
        form.findViewById<VeldezoInput>(R.id.fieldPassword)!!.editText.setText("secret2")
        form.findViewById<VeldezoInput>(R.id.fieldPasswordConfirm)!!.editText.setText("secret2")
        form.findViewById<android.view.View>(R.id.save)!!.performClick()
        // The new password is matched anywhere in a body; the assertion then also requires a
        // password key.
        AppStart.idleUntil { api.received.any { "secret2" in it.body } }
        println("job56b: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(120) }}")
        assertTrue(api.received.any { "\"password\"" in it.body && "secret2" in it.body })
    }

    /**
     * Job 52: edit profile lists my profile's fields; each row opens its screen, which shows the
     * profile's value. A new first name, date of birth and gender are saved through their screens
     * to the event profile, and the list shows the new date and gender.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun editProfile() = fromProfile(R.id.editProfileButton, R.id.settingsEditProfileFragment, "job52") { main, api ->
        val nav = AppStart.navHost(main).navController
        // Texts of the current screen, read fresh on each call.
        fun list() = AppStart.texts(AppStart.screen(main)!!.requireView())
        // The list must show the profile's name, e-mail, start number, gender and role as PROFILE
        // gives them.
        for (field in listOf("Ada Runner", "ada@example.org", "1234", "Female", "Participant")) assertTrue("$field in ${list()}", field in list())
        /** Taps the list's row showing [text]; the screen [dest] it opens, once it shows [shows]. */
        fun open(text: String, dest: Int, vararg shows: String): android.view.View {
            // Each call starts from the list. Popping with inclusive false returns to edit
            // profile, or does nothing when the list is already shown.
            nav.popBackStack(R.id.settingsEditProfileFragment, false)
            // The row's text has to be bound before it can be found. The screen type check rules
            // out a stale screen during the pop.
            AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment && text in list() }
            var row: android.view.View = withText(AppStart.screen(main)!!.requireView(), text)!!
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
            row.performClick()
            // Waits until the destination matches and the opened screen shows every text in shows.
            // With no shows, all() on an empty array is true, so only the destination counts.
            AppStart.idleUntil { nav.currentDestination?.id == dest && AppStart.screen(main)?.view?.let { view -> shows.all { it in AppStart.texts(view) } } == true }
            // The picture is named after the destination's resource entry name.
            AppStart.png(main, "profile-edit-" + main.resources.getResourceEntryName(dest))
            println("job52: $text -> ${AppStart.texts(AppStart.screen(main)!!.requireView())}")
            shows.forEach { assertTrue("$it in ${AppStart.texts(AppStart.screen(main)!!.requireView())}", it in AppStart.texts(AppStart.screen(main)!!.requireView())) }
            return AppStart.screen(main)!!.requireView()
        }
        // The name row is found by the full name, as the list shows it.
        val form = open("Ada Runner", R.id.settingsEditProfileNameFragment)
        form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.fieldFirstNameLayout)!!.editText!!.setText("Adele")
        form.findViewById<android.view.View>(R.id.save)!!.performClick()
        // the saved name closes the form
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"first_name\":\"Adele\"" in it.body })
        // a later save that fails leaves the form open (the earlier success does not close it)
        val again = open("Ada Runner", R.id.settingsEditProfileNameFragment)
        api.fail("POST events/$EVENT/profile", 500)
        again.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.fieldFirstNameLayout)!!.editText!!.setText("Ada")
        again.findViewById<android.view.View>(R.id.save)!!.performClick()
        AppStart.idleUntil { api.received.any { it.method == "POST" && "\"first_name\":\"Ada\"" in it.body } }
        // Gives the form 2000 ms to close by mistake; staying on the form is the expected outcome.
        AppStart.idleUntil(2000) { nav.currentDestination?.id != R.id.settingsEditProfileNameFragment }
        assertEquals("the failed save closed the form", R.id.settingsEditProfileNameFragment, nav.currentDestination?.id)
        // Saves succeed again from here on.
        api.recover("POST events/$EVENT/profile")
        // The e-mail screen has to show the current address and a Save label before its input is
        // used.
        val email = open("ada@example.org", R.id.settingsEditProfileEmailFragment, "ada@example.org", "Save")
        (AppStart.screen(main) as nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment).binding.textInputEmail.editText!!.setText("ada@run.example")
        // Save is found by its exact text rather than by an id.
        withText(email, "Save")!!.performClick()
        // the saved e-mail closes its screen
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertTrue(api.received.any { it.method == "POST" && "\"email\":\"ada@run.example\"" in it.body })
        assertEquals(R.id.settingsEditProfileFragment, nav.currentDestination?.id)
        // These three screens are only opened and checked for their labels and current values;
        // nothing is saved on them.
        open("Participant", R.id.settingsEditProfileRoleFragment, "Participant", "Volunteer", "Supporter", "Save")
        open("Password", R.id.settingsEditProfilePasswordFragment, "New password", "New password again", "Save")
        open("1234", R.id.settingsEditProfileStartNumberFragment, "1234", "Save", "Cancel")
        // the date: picked in the field's date dialog and saved; the list shows the new date
        val date = open("Date of birth", R.id.settingsEditProfileDateOfBirthFragment, "1990-04-01", "Save")
        // Tapping the date field opens a DatePickerDialog, which is then taken as the latest
        // dialog.
        date.findViewById<VeldezoInput>(R.id.dateOfBirth)!!.editText.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months count from zero, so the 4 here shows as month 5 in the text awaited
        // below.
        picker.updateDate(1991, 4, 2)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idleUntil { "1991-05-02" in AppStart.texts(date) }
        // The GET profile answer is swapped before saving, so the list reloaded after the save
        // shows the new date.
        api.put("GET profile", PROFILE.replace("1990-04-01", "1991-05-02"))
        withText(date, "Save")!!.performClick()
        AppStart.idleUntil { api.received.any { "\"date_of_birth\":\"1991-05-02\"" in it.body } }
        // The list shows dates in the locale's short style, so the row text is built with the same
        // formatter.
        open(util.DateFormatter.formatLocalDate(java.time.LocalDate.of(1991, 5, 2), java.time.format.FormatStyle.SHORT), R.id.settingsEditProfileDateOfBirthFragment, "1991-05-02")
        // the gender: Male from the field's pop-up, saved; the list shows it
        val gender = open("Female", R.id.settingsEditProfileGenderFragment, "Female", "Save")
        gender.findViewById<VeldezoInput>(R.id.gender)!!.editText.performClick()
        // The field opens a pop-up list. The pause lets it attach as a window before pickFromPopup
        // reads the window list.
        AppStart.idleUntil(500) { false }
        pickFromPopup("Male")
        // As with the date, the GET answer changes before the save so the reloaded list can show
        // the new gender.
        api.put("GET profile", PROFILE.replace("1990-04-01", "1991-05-02").replace("\"female\"", "\"male\""))
        gender.findViewById<android.view.View>(R.id.textInputGender)!!.performClick()
        AppStart.idleUntil { api.received.any { "\"gender\":\"male\"" in it.body } }
        println("job52: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(120) }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"date_of_birth\":\"1991-05-02\"" in it.body })
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/$EVENT/profile") && "\"gender\":\"male\"" in it.body })
        // The list row now reads Male, and opening it confirms the saved value came back.
        open("Male", R.id.settingsEditProfileGenderFragment, "Male")
    }

    /** Taps the row reading [text] of the pop-up menu shown last (the last window's list). */
    private fun pickFromPopup(text: String) {
        // Pop-ups are separate windows that the activity's view tree cannot reach. The window
        // manager's list of root views is read by reflection instead.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val window = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<android.view.View>).last()
        // The last root view is taken as the pop-up shown most recently; the row is found by its
        // exact text.
        var row = withText(window, text)!!
        while (row.parent !is android.widget.ListView) row = row.parent as android.view.View
        val list = row.parent as android.widget.ListView
        // performItemClick calls the list's item listener as a tap would, with the row's position
        // in the list and an id of 0.
        list.performItemClick(row, list.getPositionForView(row), 0)
    }

    /**
     * Searches depth-first, in child order, for a TextView whose whole text equals text, and
     * returns null when none matches. Buttons match too, since they are TextViews.
     */
    private fun withText(view: android.view.View, text: String): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Job 54: signed out, the profile's sign-in opens the SportID login; signing in there returns OK to the profile. */
    @Test
    fun signInFromProfile() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        report("job54", main, api)
        // signIn only waits for the profile or for another destination; this assertion requires
        // the profile itself.
        assertTrue(childShown(main) is EventProfileFragment)
    } }

    /**
     * Job 55 and 53: the profile's create-account opens the SportID registration (with the event's
     * look and legal links); a registration that needs the e-mail confirmed returns the address,
     * and the profile shows where the validation mail went.
     */
    @Test
    fun registerThenEmailValidation() = api().use { api ->
        val main = AppStart.launch(api, EVENT)
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        // Create account starts the registration for a result, which is found in the queue the
        // same way as the login.
        childShown(main)!!.requireView().findViewById<android.view.View>(R.id.createAccountButton)!!.performClick()
        AppStart.idleUntil(2000) { false }
        val started = startedFor(main, RegisterActivity::class.java)
        println("job55: extras=${started.extras?.keySet()}")
        // The sign-in server opens after the start was captured but before the registration
        // activity is built, so the form talks to this server.
        SportIdServer().use { sportId ->
            SportIdEnvironment.baseUrl = sportId.baseUrl
            val register = Robolectric.buildActivity(RegisterActivity::class.java, started).setup().get()
            fillRegistration(register.supportFragmentManager.findFragmentById(R.id.content)!!.requireView(), "lin@example.org")
            AppStart.idleUntil { register.isFinishing }
            // Exactly one account must exist, holding the typed names, e-mail and birth date.
            assertEquals(listOf("lin@example.org Lin Okafor 1988-02-11"), sportId.accounts.map { it.email + " " + it.firstName + " " + it.lastName + " " + it.dateOfBirth })
            assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
            // The registration's own result code and intent are forwarded, so the main screen
            // receives the address that intent carries.
            shadowOf(main).receiveResult(started, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        }
        // Once the result arrives, the validation screen replaces the profile as the main screen.
        AppStart.idleUntil { AppStart.screen(main) is EmailValidationFragment && AppStart.screen(main)?.view != null }
        report("job53", main, api)
        assertTrue(AppStart.screen(main) is EmailValidationFragment)
        // The screen names the address the mail went to.
        assertTrue(AppStart.texts(AppStart.screen(main)!!.requireView()).any { "lin@example.org" in it })
    }

    /** Fills the registration [form] as a user does (names, [email], password, birth date, the two ticks) and taps register. */
    private fun fillRegistration(form: android.view.View, email: String) {
        form.findViewById<VeldezoInput>(R.id.firstNameInput)!!.editText.setText("Lin")
        form.findViewById<VeldezoInput>(R.id.lastNameInput)!!.editText.setText("Okafor")
        form.findViewById<VeldezoInput>(R.id.emailInput)!!.editText.setText(email)
        form.findViewById<VeldezoInput>(R.id.passwordInput)!!.editText.setText("pass99x")
        // The birth date is picked in the dialog the field opens, not typed.
        form.findViewById<VeldezoInput>(R.id.dateOfBirthInput)!!.editText.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Months count from zero, so 1 is the second month, which matches the date asserted in
        // registerThenEmailValidation.
        picker.updateDate(1988, 1, 11)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Both ticks have to be set before register is tapped.
        form.findViewById<android.widget.CheckBox>(R.id.termsCheckBox)!!.isChecked = true
        form.findViewById<android.widget.CheckBox>(R.id.agePermissionCheckBox)!!.isChecked = true
        // A pause so the form can react to the filled fields before register is tapped.
        AppStart.idleUntil(1000) { false }
        form.findViewById<android.view.View>(R.id.registerButton)!!.performClick()
    }

    /** Job 54: a wrong password: the service refuses, and the sign-in screen shows its message and stays open. */
    @Test
    fun signInWrongPassword() = api().use { api ->
        SportIdServer().use { sportId ->
            SportIdEnvironment.baseUrl = sportId.baseUrl
            // The same account as in withSportId, but here the app is opened signed out through
            // accountScreen.
            sportId.accounts += SportIdServer.Account(1, "ada@example.org", "secret1", "Ada", "Runner", "1990-04-01", null, null)
            val (login, form) = accountScreen(api, R.id.login, LoginActivity::class.java)
            form.findViewById<VeldezoInput>(R.id.email)!!.editText.setText("ada@example.org")
            form.findViewById<VeldezoInput>(R.id.password)!!.editText.setText("wrong99")
            form.findViewById<android.view.View>(R.id.submitButton)!!.performClick()
            // The refusal is shown as a toast, and its text must mention credentials.
            AppStart.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            println("job54: toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
            assertTrue("${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("credentials") == true)
            // The login stays open so the user can try again.
            assertTrue(!login.isFinishing)
        }
    }

    /** Job 51: the settings hub's sub-screens (appearance, features, units, PIN code, about). */
    @Test
    fun settingsSubScreens() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        val nav = AppStart.navHost(main).navController
        childShown(main)!!.requireView().findViewById<android.view.View>(R.id.settingsButton)!!.performClick()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsFragment && AppStart.screen(main)?.view != null }
        // Moves the main looper forward 300 ms so the hub's delayed list can appear.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val shown = mutableListOf<String>()
        // the hub's rows are tapped; the features and PIN screens have no row in the hub's list
        // (ResultMapper), so their actions are taken as the code's other callers take them
        for ((row, dest) in listOf(
            "Appearance" to R.id.settingsAppearanceFragment,
            R.id.action_settingsFragment_to_settingsFeaturesFragment to R.id.settingsFeaturesFragment,
            "Units" to R.id.settingsUnitsFragment,
            R.id.action_settingsFragment_to_settingsPinCodeFragment to R.id.settingsPinCodeFragment,
            "About this version" to R.id.aboutBottomSheetFragment,
        )) {
            // Each round starts once the hub's view is back after the previous pop.
            AppStart.idleUntil { AppStart.screen(main)?.view != null }
            // A String entry is a row tapped in the list; an Int entry is a navigation action
            // taken directly.
            if (row is String) settingsRow(main, row).performClick() else nav.navigate(row as Int)
            AppStart.idleUntil { nav.currentDestination?.id == dest }
            // A pause so the sub-screen loads before its texts are printed.
            AppStart.idleUntil(1500) { false }
            val top = AppStart.navHost(main).childFragmentManager.fragments.lastOrNull()
            // A dialog fragment's content is in its dialog window, so its texts are read there
            // when the fragment has no view.
            println("job51: ${nav.currentDestination?.label} top=$top texts=${top?.view?.let(AppStart::texts) ?: (top as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let(AppStart::texts)}")
            // Only a destination that was actually reached is counted.
            if (nav.currentDestination?.id == dest) shown += nav.currentDestination?.label.toString()
            // Returns to the hub, keeping it, before the next entry.
            nav.popBackStack(R.id.settingsFragment, false)
            AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsFragment }
        }
        report("job51", main, api)
        // 5 is one per entry in the list above, so every sub-screen must have been reached.
        assertEquals(5, shown.size)
    } }

    /** Job 56: from the sign-in screen, forgot password asks the SportID service for a reset mail. */
    @Test
    fun forgotPassword() = api().use { api ->
        SportIdServer().use { sportId ->
            SportIdEnvironment.baseUrl = sportId.baseUrl
            // The login screen is opened signed out; only its form is needed.
            val (_, form) = accountScreen(api, R.id.login, LoginActivity::class.java)
            form.findViewById<android.view.View>(R.id.forgotPasswordButton)!!.performClick()
            // Forgot password starts an activity normally, not for a result, so its intent is read
            // from the application's queue.
            val forgotIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            println("job56: started=$forgotIntent")
            @Suppress("UNCHECKED_CAST")
            val forgotClass = Class.forName(forgotIntent.component!!.className) as Class<Activity>
            val forgot = Robolectric.buildActivity(forgotClass, forgotIntent).setup().get() as androidx.fragment.app.FragmentActivity
            val forgotForm = forgot.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
            forgotForm.findViewById<VeldezoInput>(R.id.email)!!.editText.setText("ada@example.org")
            forgotForm.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
            AppStart.idleUntil { sportId.mails.isNotEmpty() }
            println("job56: mails=${sportId.mails} finishing=${forgot.isFinishing}")
            // Exactly one mail must have gone out: a reset, to the typed address.
            assertEquals(listOf("reset" to "ada@example.org"), sportId.mails.map { it.kind to it.email })
        }
    }

    /**
     * Job 57: the profile photo from edit profile: an image picked (the step the gallery answers
     * with) goes through the crop screen and is uploaded as the profile's avatar.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun profilePhotoUpload() = fromProfile(R.id.editProfileButton, R.id.settingsEditProfileFragment, "job57") { main, api ->
        val picked = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        // A solid red 240 x 160 JPEG, wider than tall, so the crop window's size shows whether a
        // square is kept.
        picked.outputStream().use { out ->
            android.graphics.Bitmap.createBitmap(240, 160, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        }
        val editProfile = AppStart.screen(main) as nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
        // startCrop is called directly with the file's URI, the step that follows the gallery's
        // answer.
        editProfile.startCrop(android.net.Uri.fromFile(picked))
        // The crop screen is started for a result. Its intent is taken from the queue, and the
        // activity is built by hand.
        val crop = startedFor(main, com.canhub.cropper.CropImageActivity::class.java)
        // The host has no GL to ask for the largest texture (its native EGL is missing, an Error the
        // cropper does not catch): the cropper gets the 2048 it falls back to when that query fails.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        // The texture size is set before this activity is built, so it is in place from the
        // cropper's first load.
        val cropper = Robolectric.buildActivity(com.canhub.cropper.CropImageActivity::class.java, crop).setup().get()
        val cropView = cropper.findViewById<com.canhub.cropper.CropImageView>(com.canhub.cropper.R.id.cropImageView)!!
        // Waits for the crop rectangle, which exists once the image is loaded, and for the Crop
        // button to be shown.
        AppStart.idleUntil { cropView.cropRect != null && withText(cropper.window.decorView, "Crop")?.isShown == true }
        AppStart.png(cropper, "job57-crop")
        println("job57: crop screen ${cropView.width}x${cropView.height} image=${cropView.imageUri} texts=${AppStart.texts(cropper.window.decorView)}")
        assertTrue(cropView.isShown && cropView.width > 0 && cropView.height > 0)
        // The crop window keeps the square the edit-profile screen asked for (the picture is 240x160).
        assertEquals(160, cropView.cropRect!!.width())
        assertEquals(160, cropView.cropRect!!.height())
        withText(cropper.window.decorView, "Crop")!!.performClick()
        AppStart.idleUntil { cropper.isFinishing }
        // The cropper's own result code and intent are forwarded to the main screen, which then
        // uploads the cropped file.
        shadowOf(main).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Any POST whose path contains avatar counts.
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path.contains("avatar") } }
        println("job57: received=${api.received.map { it.method + " " + it.path }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.contains("avatar") })
    }

    /**
     * Shared test data: the event id and the profile JSON that every profile route answers with by
     * default.
     */
    companion object {
        /**
         * A Long, matching the key type of the event map in api().
         */
        const val EVENT = 733L
        /**
         * Tests build variants with String.replace on exact substrings such as the onboarded
         * value, role, gender and avatar_url. Changing the spacing or quoting inside those pairs
         * would silently leave the variants unchanged. With onboarded 2 the default sign-in ends
         * on the profile, while 1 and 0 send it to the wizard and the role choice.
         */
        const val PROFILE = """{"id":7,"first_name":"Ada","last_name":"Runner","date_of_birth":"1990-04-01T00:00:00Z",""" +
            """"email":"ada@example.org","country":"AU","pincode":null,"gender":"female","avatar_url":null,""" +
            """"is_private":false,"newsletter":false,"event_settings":{"role":"participant","start_number":"1234",""" +
            """"newsletter":true,"general_updates":true,"live_tracking_updates":false,"onboarded":2},""" +
            """"participant":null,"following_count":3,"followers_count":5}"""
    }
}
