/*
 * Forwards launch to MainActivity. onCreate sets up a splash screen, with one variant from Android
 * 12 (API 31) onward and another below it. It then runs dependency setup through initOnCreate,
 * starts MainActivity and finishes. The component manager is created lazily and serves both b()
 * and initOnCreate. initOnCreate stores a holder whose extras field onDestroy clears.
 */
package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import builders.ComponentBuilder
import app.dispatch5.c_2
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import di.ActivityComponentImpl
import injection.InjectionListener
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2
import nu.veldezo.event_core.feature.main.MainActivity
import o.i_2
import qb.b_2
import r9.p_2
import splashscreen.SplashScreenListener

@SuppressLint("CustomSplashScreen")
class SplashActivity : i_2(), b_2 {

    @JvmField
    var savedStateHandleHolder: l_2? = null

    @Volatile
    @JvmField
    var componentManager: ob.b_2? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered at construction, before any lifecycle callback runs.
        o(InjectionListener(this, 2))
    }

    override fun b(): Any = componentManager().b()

    /**
     * Built anew on each read: it wraps the platform default factory in HiltViewModelFactory with
     * the component's view-model keys.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegateFactory = super.defaultViewModelProviderFactory
            // Throws ClassCastException if the looked-up component is not an
            // ActivityComponentImpl.
            val component = d4.a_2.o(nb.a_2::class.java, this) as ActivityComponentImpl
            val viewModelKeys = component.viewModelKeys()
            val componentBuilder = ComponentBuilder(22, component.singletonComponent, component.retainedComponent, false)
            return HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(delegateFactory), componentBuilder)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup splash screen window
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                k2.b_2(this)
            }

            else -> {
                c_2(this)
            }
        }.apply {
            o()
            u(SplashScreenListener())
        }
        // super.onCreate runs inside initOnCreate, so the splash setup above happens before it.
        initOnCreate(savedInstanceState)

        // Open main activity
        val intent = Intent(this, MainActivity::class.java).apply {
            // Clear the activities above the main activity
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Copy extras from the current intent
            putExtras(intent)
            // Pass along the data of the incoming intent
            putExtra("extra_deep_link", intent.data)
        }
        // Inside apply the local intent is not yet in scope, so intent there is the activity's
        // incoming intent, whose extras and data are forwarded.
        startActivity(intent)

        // Close the splash screen activity
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when initOnCreate skipped setup because the application is not a b_2, and then
        // nothing is cleared.
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.b = null
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    fun componentManager(): ob.b_2 {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, the
        // locked check stops two threads from each creating one, and @Volatile publishes the
        // finished instance.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ob.b_2(this, 0)
                }
            }
        }
        return componentManager!!
    }

    fun initOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is b_2) {
            val retainedManager = componentManager().d as ob.b_2
            val owner = retainedManager.b
            val context = retainedManager.d as i_2
            val factory = I2.c_2(2, context)
            val viewModelStore = owner.viewModelStore
            val creationExtras = owner.defaultViewModelCreationExtras
            val provider = p_2(viewModelStore, factory, creationExtras)
            // The key uses the same string as ViewModelProvider's default key for this class, so
            // repeated lookups on the same store return the same view model and holder.
            val modelClass = com.google.common.util.concurrent.b_2.r(ob.d_2::class.java)
            val qualifiedName = modelClass.f()
            if (qualifiedName == null) {
                throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            }
            val holder = (provider.o("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as ob.d_2).c
            savedStateHandleHolder = holder
            // Hand the creation extras to the holder when it has none yet
            if (holder.b == null) {
                holder.b = defaultViewModelCreationExtras
            }
            return
        }
    }
}
