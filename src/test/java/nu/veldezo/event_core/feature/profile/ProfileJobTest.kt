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
 * P8's jobs (profile, account and settings) run from the app's start: the launcher starts the
 * app for event 183 (features "rankings", "profile"), the test taps or navigates as the app does.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    private fun api(profile: String = PROFILE, routes: Map<String, String> = emptyMap()) = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf("POST profile" to profile, "GET profile" to profile, "GET events/183/profile" to profile) + routes,
    )

    /**
     * Signed in as the user does it: the signed-out profile's sign-in opens the SportID login, the
     * account signs in there at the sign-in service ([sportId]) and the login's OK returns to the
     * profile, which then shows my profile for this event.
     */
    private fun signIn(main: FragmentActivity, sportId: SportIdServer) {
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(R.id.login)!!.performClick()
        AppStart.idleUntil(2000) { false }
        val started = startedFor(main, LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        form.findViewById<VeldezoInput>(R.id.email)!!.editText.setText("ada@example.org")
        form.findViewById<VeldezoInput>(R.id.password)!!.editText.setText("secret1")
        form.findViewById<android.view.View>(R.id.submitButton)!!.performClick()
        AppStart.idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
        AppStart.idleUntil { childShown(main) is EventProfileFragment || AppStart.navHost(main).navController.currentDestination?.id != R.id.profile }
    }

    /** The app started against [api] and the sign-in service, with Ada's account there. */
    private fun <T> withSportId(api: ApiStandIn, block: (FragmentActivity, SportIdServer) -> T): T = SportIdServer().use { sportId ->
        SportIdEnvironment.baseUrl = sportId.baseUrl
        sportId.accounts += SportIdServer.Account(1, "ada@example.org", "secret1", "Ada", "Runner", "1990-04-01", null, null)
        block(AppStart.launch(api), sportId)
    }

    private fun tapTab(main: FragmentActivity, id: Int) {
        main.findViewById<android.view.View>(id)!!.performClick()
    }

    private fun childShown(main: FragmentActivity): Fragment? =
        AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull()

    private fun report(job: String, main: FragmentActivity, api: ApiStandIn) {
        val screen = AppStart.screen(main)
        println("P8 $job: screen=$screen child=${childShown(main)} dest=${AppStart.navHost(main).navController.currentDestination?.label}")
        println("P8 $job: texts=${screen?.view?.let(AppStart::texts)}")
        println("P8 $job: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(200) }}")
    }

    /** Job 45: the bottom bar's Profile tab, signed out: the anonymous profile. */
    @Test
    fun profileTabSignedOut() = api().use { api ->
        val main = AppStart.launch(api)
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        report("job45-anon", main, api)
        assertTrue(childShown(main) is AnonymousProfileFragment)
    }

    /** Job 45: the bottom bar's Profile tab, signed in: my profile for this event. */
    @Test
    fun profileTabSignedIn() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        report("job45", main, api)
        assertTrue(childShown(main) is EventProfileFragment)
        AppStart.idleUntil { "1234" in AppStart.texts(AppStart.screen(main)!!.requireView()) }
        assertTrue("my start number shows", "1234" in AppStart.texts(AppStart.screen(main)!!.requireView()))
    } }

    /** Job 48: a signed-in profile half onboarded opens the profile setup wizard. */
    @Test
    fun profileSetupWizard() = api(PROFILE.replace("\"onboarded\":2", "\"onboarded\":1")).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.profileSetupFragment }
        report("job48", main, api)
        assertEquals(R.id.profileSetupFragment, AppStart.navHost(main).navController.currentDestination?.id)
    } }

    /** Job 49: a new profile is onboarded from the role choice. */
    @Test
    fun onboarding() = api(PROFILE.replace("\"onboarded\":2", "\"onboarded\":0").replace("\"role\":\"participant\"", "\"role\":null")).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.onboardingRoleFragment }
        report("job49", main, api)
        assertEquals(R.id.onboardingRoleFragment, AppStart.navHost(main).navController.currentDestination?.id)
    } }

    /** Job 49: the timeline, its welcome seen before, starts a new user's onboarding at the role choice. */
    @Test
    fun onboardingFromTimeline() = ApiStandIn(mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile")))).use { api ->
        RuntimeEnvironment.getApplication().getSharedPreferences("event", 0).edit().putString("welcome_shown", "183").commit()
        val main = AppStart.launch(api)
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.onboardingRoleFragment }
        report("job49-timeline", main, api)
        assertEquals(R.id.onboardingRoleFragment, AppStart.navHost(main).navController.currentDestination?.id)
    }

    private fun fromProfile(
        action: Int, dest: Int, job: String, routes: Map<String, String> = emptyMap(),
        then: (FragmentActivity, ApiStandIn) -> Unit = { _, _ -> },
    ) = api(routes = routes).use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        AppStart.navHost(main).navController.navigate(action)
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == dest && AppStart.screen(main)?.view != null }
        AppStart.idleUntil(3000) { false }
        report(job, main, api)
        assertEquals(dest, AppStart.navHost(main).navController.currentDestination?.id)
        then(main, api)
    } }

    /** Signed out, the profile's [button] starts the account screen [cls] for a result: that screen, set up, and its form. */
    private fun <T : FragmentActivity> accountScreen(api: ApiStandIn, button: Int, cls: Class<T>): Pair<T, android.view.View> {
        val main = AppStart.launch(api)
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(button)!!.performClick()
        AppStart.idleUntil(2000) { false }
        val screen = Robolectric.buildActivity(cls, startedFor(main, cls)).setup().get()
        return screen to screen.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
    }

    private var lastRequestCode = -1

    /** The intent the main screen started for a result to [cls] (other starts, as permission requests, skipped). */
    private fun startedFor(main: FragmentActivity, cls: Class<*>): Intent {
        while (true) {
            val next = shadowOf(main).nextStartedActivityForResult ?: throw AssertionError("${cls.name} was not started")
            if (next.intent.component?.className == cls.name) { lastRequestCode = next.requestCode; return next.intent }
        }
    }

    private fun firstEditText(view: android.view.View): android.widget.EditText? {
        if (view is android.widget.EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun shownView(main: FragmentActivity): android.view.View {
        val top = AppStart.navHost(main).childFragmentManager.fragments.last()
        return (top as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: top.requireView()
    }

    /** Job 46: my QR code. */
    @Test
    fun profileQr() = fromProfile(R.id.action_profile_to_profileQrBottomSheetFragment, R.id.profileQrBottomSheetFragment, "job46")

    /** Job 47: connect my start number. */
    @Test
    fun startNumber() = fromProfile(R.id.action_profile_to_profileStartNumberBottomSheetFragment, R.id.profileStartNumberBottomSheetFragment, "job47") { main, api ->
        val sheet = shownView(main)
        val input = firstEditText(sheet.findViewById(R.id.phoneNumber)!!)!!
        input.setText("777")
        AppStart.idleUntil(1000) { false }
        sheet.findViewById<android.view.View>(R.id.actionButton)!!.performClick()
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path.endsWith("events/183/profile") && "777" in it.body } }
        println("P8 job47: received=${api.received.map { it.method + " " + it.path + " " + it.body }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/183/profile") && "777" in it.body })
    }

    /** Job 50: the settings hub. */
    @Test
    fun settings() = fromProfile(R.id.action_profile_to_settingsFragment, R.id.settingsFragment, "job50") { main, _ ->
        // the list comes 200 ms after the profile and settings are combined (a main-looper delay)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        println("P8 job50: list=${AppStart.texts(shownView(main))}")
        assertTrue("Preferences" in AppStart.texts(shownView(main)))
    }

    /** Job 56: change password, from edit profile's password entry: the new password, entered twice, is saved. */
    @Test
    fun changePassword() = fromProfile(R.id.action_profile_to_editProfile, R.id.settingsEditProfileFragment, "job56b") { main, api ->
        val nav = AppStart.navHost(main).navController
        nav.navigate(R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment)
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfilePasswordFragment && AppStart.screen(main)?.view != null }
        val form = AppStart.screen(main)!!.requireView()
        form.findViewById<VeldezoInput>(R.id.fieldPassword)!!.editText.setText("secret2")
        form.findViewById<VeldezoInput>(R.id.fieldPasswordConfirm)!!.editText.setText("secret2")
        form.findViewById<android.view.View>(R.id.save)!!.performClick()
        AppStart.idleUntil { api.received.any { "secret2" in it.body } }
        println("P8 job56b: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(120) }}")
        assertTrue(api.received.any { "\"password\"" in it.body && "secret2" in it.body })
    }

    /**
     * Job 52: edit profile lists my profile's fields; the name row opens the name form, and a new
     * first name is saved to the event profile.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    fun editProfile() = fromProfile(R.id.action_profile_to_editProfile, R.id.settingsEditProfileFragment, "job52") { main, api ->
        val texts = AppStart.texts(AppStart.screen(main)!!.requireView())
        for (field in listOf("Ada Runner", "ada@example.org", "1234")) assertTrue("$field in $texts", field in texts)
        var row: android.view.View = withText(AppStart.screen(main)!!.requireView(), "Ada Runner")!!
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
        row.performClick()
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfileNameFragment && AppStart.screen(main)?.view != null }
        val form = AppStart.screen(main)!!.requireView()
        form.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.fieldFirstNameLayout)!!.editText!!.setText("Adele")
        form.findViewById<android.view.View>(R.id.save)!!.performClick()
        AppStart.idleUntil { api.received.any { "Adele" in it.body } }
        println("P8 job52: received=${api.received.map { it.method + " " + it.path + " " + it.body.take(120) }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.endsWith("events/183/profile") && "\"first_name\":\"Adele\"" in it.body })
    }

    private fun withText(view: android.view.View, text: String): android.view.View? {
        if (view is android.widget.TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Job 55: the profile's create-account opens the SportID registration; the filled form registers the account at the sign-in service. */
    @Test
    fun registerFromProfile() = api().use { api ->
        SportIdServer().use { sportId ->
            SportIdEnvironment.baseUrl = sportId.baseUrl
            val (register, form) = accountScreen(api, R.id.createAccountButton, RegisterActivity::class.java)
            form.findViewById<VeldezoInput>(R.id.firstNameInput)!!.editText.setText("Grace")
            form.findViewById<VeldezoInput>(R.id.lastNameInput)!!.editText.setText("Hopper")
            form.findViewById<VeldezoInput>(R.id.emailInput)!!.editText.setText("grace@example.org")
            form.findViewById<VeldezoInput>(R.id.passwordInput)!!.editText.setText("secret12")
            form.findViewById<VeldezoInput>(R.id.dateOfBirthInput)!!.editText.performClick()
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            picker.updateDate(1985, 11, 9)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            form.findViewById<android.widget.CheckBox>(R.id.termsCheckBox)!!.isChecked = true
            form.findViewById<android.widget.CheckBox>(R.id.agePermissionCheckBox)!!.isChecked = true
            AppStart.idleUntil(1000) { false }
            form.findViewById<android.view.View>(R.id.registerButton)!!.performClick()
            AppStart.idleUntil { register.isFinishing }
            println("P8 job55: accounts=${sportId.accounts.map { it.email + " " + it.firstName + " " + it.lastName + " " + it.dateOfBirth }}")
            assertEquals(listOf("grace@example.org Grace Hopper 1985-12-09"), sportId.accounts.map { it.email + " " + it.firstName + " " + it.lastName + " " + it.dateOfBirth })
            assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        }
    }

    /** Job 54: signed out, the profile's sign-in opens the SportID login; signing in there returns OK to the profile. */
    @Test
    fun signInFromProfile() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        report("job54", main, api)
        assertTrue(childShown(main) is EventProfileFragment)
    } }

    /**
     * Job 55 and 53: the profile's create-account opens the SportID registration (with the event's
     * look and legal links); a registration that needs the e-mail confirmed returns the address,
     * and the profile shows where the validation mail went.
     */
    @Test
    fun registerThenEmailValidation() = api().use { api ->
        val main = AppStart.launch(api)
        tapTab(main, R.id.profile)
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        childShown(main)!!.requireView().findViewById<android.view.View>(R.id.createAccountButton)!!.performClick()
        AppStart.idleUntil(2000) { false }
        val started = startedFor(main, RegisterActivity::class.java)
        println("P8 job55: extras=${started.extras?.keySet()}")
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("extra_email", "ada@example.org"))
        AppStart.idleUntil { AppStart.screen(main) is EmailValidationFragment && AppStart.screen(main)?.view != null }
        report("job53", main, api)
        assertTrue(AppStart.screen(main) is EmailValidationFragment)
        assertTrue(AppStart.texts(AppStart.screen(main)!!.requireView()).any { "ada@example.org" in it })
    }

    /** Job 51: the settings hub's sub-screens (appearance, features, units, PIN code, about). */
    @Test
    fun settingsSubScreens() = api().use { api -> withSportId(api) { main, sportId ->
        signIn(main, sportId)
        AppStart.idleUntil { childShown(main) is EventProfileFragment }
        val nav = AppStart.navHost(main).navController
        nav.navigate(R.id.action_profile_to_settingsFragment)
        AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsFragment && AppStart.screen(main)?.view != null }
        val shown = mutableListOf<String>()
        for ((action, dest) in listOf(
            R.id.action_settingsFragment_to_settingsAppearanceFragment to R.id.settingsAppearanceFragment,
            R.id.action_settingsFragment_to_settingsFeaturesFragment to R.id.settingsFeaturesFragment,
            R.id.action_settingsFragment_to_settingsUnitsFragment to R.id.settingsUnitsFragment,
            R.id.action_settingsFragment_to_settingsPinCodeFragment to R.id.settingsPinCodeFragment,
            R.id.action_settingsFragment_to_aboutBottomSheetFragment to R.id.aboutBottomSheetFragment,
        )) {
            nav.navigate(action)
            AppStart.idleUntil { nav.currentDestination?.id == dest }
            AppStart.idleUntil(1500) { false }
            val top = AppStart.navHost(main).childFragmentManager.fragments.lastOrNull()
            println("P8 job51: ${nav.currentDestination?.label} top=$top texts=${top?.view?.let(AppStart::texts) ?: (top as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let(AppStart::texts)}")
            if (nav.currentDestination?.id == dest) shown += nav.currentDestination?.label.toString()
            nav.popBackStack(R.id.settingsFragment, false)
            AppStart.idleUntil { nav.currentDestination?.id == R.id.settingsFragment }
        }
        report("job51", main, api)
        assertEquals(5, shown.size)
    } }

    /** Job 56: from the sign-in screen, forgot password asks the SportID service for a reset mail. */
    @Test
    fun forgotPassword() = api().use { api ->
        SportIdServer().use { sportId ->
            SportIdEnvironment.baseUrl = sportId.baseUrl
            val (_, form) = accountScreen(api, R.id.login, LoginActivity::class.java)
            form.findViewById<android.view.View>(R.id.forgotPasswordButton)!!.performClick()
            val forgotIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            println("P8 job56: started=$forgotIntent")
            @Suppress("UNCHECKED_CAST")
            val forgotClass = Class.forName(forgotIntent.component!!.className) as Class<Activity>
            val forgot = Robolectric.buildActivity(forgotClass, forgotIntent).setup().get() as androidx.fragment.app.FragmentActivity
            val forgotForm = forgot.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
            forgotForm.findViewById<VeldezoInput>(R.id.email)!!.editText.setText("ada@example.org")
            forgotForm.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
            AppStart.idleUntil { sportId.mails.isNotEmpty() }
            println("P8 job56: mails=${sportId.mails} finishing=${forgot.isFinishing}")
            assertEquals(listOf("reset" to "ada@example.org"), sportId.mails.map { it.kind to it.email })
        }
    }

    /**
     * Job 57: the profile photo from edit profile: an image picked (the step the gallery answers
     * with) goes through the crop screen and is uploaded as the profile's avatar.
     */
    @Test
    fun profilePhotoUpload() = fromProfile(R.id.action_profile_to_editProfile, R.id.settingsEditProfileFragment, "job57") { main, api ->
        val picked = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        picked.outputStream().use { out ->
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
        }
        val editProfile = AppStart.screen(main) as nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
        editProfile.startCrop(android.net.Uri.fromFile(picked))
        val crop = startedFor(main, com.canhub.cropper.CropImageActivity::class.java)
        val cropper = Robolectric.buildActivity(com.canhub.cropper.CropImageActivity::class.java, crop).setup().get()
        shadowOf(main).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path.contains("avatar") } }
        println("P8 job57: received=${api.received.map { it.method + " " + it.path }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.contains("avatar") })
    }

    companion object {
        const val PROFILE = """{"id":7,"first_name":"Ada","last_name":"Runner","date_of_birth":"1990-04-01T00:00:00Z",""" +
            """"email":"ada@example.org","country":"AU","pincode":null,"gender":"female","avatar_url":null,""" +
            """"is_private":false,"newsletter":false,"event_settings":{"role":"participant","start_number":"1234",""" +
            """"newsletter":true,"general_updates":true,"live_tracking_updates":false,"onboarded":2},""" +
            """"participant":null,"following_count":3,"followers_count":5}"""
    }
}
