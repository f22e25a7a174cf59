/*
 * Creates view models in one of three ways, selected by kind. Kind 0 matches the requested class
 * against an array of initializers and calls the match with the extras. Kind 1 builds a component
 * from the held factory and owner and fills a table that maps class-name keys to providers. It
 * then calls a provider or passes an assisted factory to a callback taken from the extras, and
 * attaches a closeable to the result. Any other kind builds an activity-level model from an
 * application context and the extras.
 */
@file:Suppress("UNCHECKED_CAST")

package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s0_2
import androidx.lifecycle.z0_2
import java.io.Closeable

class ViewModelFactory(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : ViewModelProvider.Factory {

    /**
     * Selects kind 0, with the initializer array as the payload.
     */
    constructor(initializers: Array<ModelInitializer>) : this(0, initializers)

    override fun <T : z0_2> b(modelClass: Class<T>, extras: CopiedExtras): T =
        when (kind) {
            0 -> {
                val kClass = com.google.common.util.concurrent.b_2.r(modelClass)
                val initializers = payload as Array<ModelInitializer>
                // find returns the first initializer whose modelClass equals the converted class,
                // so the earliest duplicate wins; if none matches, an IllegalArgumentException is
                // thrown.
                val initializer = initializers.find { it.modelClass == kClass }
                (initializer?.let { it.initializer(extras) } ?: throw IllegalArgumentException(
                    "No initializer set for given class ${kClass.f()}"
                )) as T
            }
            1 -> {
                // A new object is made for each call, and its a() runs when the closeable attached
                // below is closed.
                val retainedLifecycle = nb.h_2()
                val factory = payload as M.l_2
                // The extras passed in are converted by s0_2.e before they reach the component.
                val defaultExtras = s0_2.e(extras)
                val defaultFactory = factory.b
                val owner = factory.c
                val component = Uh.h_2(
                    defaultFactory as Uh.f_2,
                    owner as Uh.b_2,
                    defaultExtras
                )
                // entryPoint supplies the providers for the table below, one field for each key.
                val entryPoint = d4.a_2.o(nb.e_2::class.java, component) as Uh.h_2
                // The 69 matches the number of m calls that follow and is passed to t_2.c under
                // the label expectedSize.
                val size = 69
                com.google.common.collect.t_2.c(size, "expectedSize")
                val capacity = B1.a_2(size)
                // Keys are compared with modelClass.name below, so a provider is found only when
                // its key string equals the requested class's name.
                capacity.m("Jf.e", entryPoint.c)
                capacity.m("Mf.f", entryPoint.d)
                capacity.m("Bg.n", entryPoint.e)
                capacity.m("Eg.o", entryPoint.f)
                capacity.m("Bg.D", entryPoint.g)
                capacity.m("Nf.d", entryPoint.h)
                capacity.m("Of.g", entryPoint.i)
                capacity.m("Fh.q", entryPoint.j)
                capacity.m("Qf.h", entryPoint.k)
                capacity.m("Rf.u", entryPoint.l)
                capacity.m("Tf.k", entryPoint.m)
                capacity.m("Sf.s", entryPoint.n)
                capacity.m("Vf.m", entryPoint.o)
                capacity.m("Wf.t", entryPoint.p)
                capacity.m("bg.E", entryPoint.q)
                capacity.m("yg.k", entryPoint.r)
                capacity.m("zg.j", entryPoint.s)
                capacity.m("dg.j", entryPoint.t)
                capacity.m("eg.i", entryPoint.u)
                capacity.m("Gh.B", entryPoint.v)
                capacity.m("ig.E", entryPoint.w)
                capacity.m("jg.j", entryPoint.x)
                capacity.m("kg.k", entryPoint.y)
                capacity.m("og.m", entryPoint.z)
                capacity.m("ng.d", entryPoint.A)
                capacity.m("pg.g", entryPoint.B)
                capacity.m("qg.Q", entryPoint.C)
                capacity.m("Og.f", entryPoint.D)
                capacity.m("Qg.s", entryPoint.E)
                capacity.m("Qg.G", entryPoint.F)
                capacity.m("Qg.S", entryPoint.G)
                capacity.m("Qg.c0", entryPoint.H)
                capacity.m("Qg.k0", entryPoint.I)
                capacity.m("Qg.q0", entryPoint.J)
                capacity.m("Qg.C0", entryPoint.K)
                capacity.m("Rg.r", entryPoint.L)
                capacity.m("Mg.N", entryPoint.M)
                capacity.m("Tg.k", entryPoint.N)
                capacity.m("Hh.l", entryPoint.O)
                capacity.m("Wg.g", entryPoint.P)
                capacity.m("Xg.k", entryPoint.Q)
                capacity.m("Hg.l", entryPoint.R)
                capacity.m("Fg.T", entryPoint.S)
                capacity.m("Zg.j", entryPoint.T)
                capacity.m("Yg.D", entryPoint.U)
                capacity.m("ch.E", entryPoint.V)
                capacity.m("dh.i", entryPoint.W)
                capacity.m("Vg.e", entryPoint.X)
                capacity.m("ag.i", entryPoint.Y)
                capacity.m("yg.J", entryPoint.Z)
                capacity.m("Yg.Q", entryPoint.a0)
                capacity.m("fh.l", entryPoint.b0)
                capacity.m("eh.z", entryPoint.c0)
                capacity.m("ih.e", entryPoint.d0)
                capacity.m("jh.s", entryPoint.e0)
                capacity.m("sh.d", entryPoint.f0)
                capacity.m("th.i", entryPoint.g0)
                capacity.m("uh.c", entryPoint.h0)
                capacity.m("hh.q", entryPoint.i0)
                capacity.m("wh.y", entryPoint.j0)
                capacity.m("xh.l", entryPoint.k0)
                capacity.m("xh.n", entryPoint.l0)
                capacity.m("zh.j", entryPoint.m0)
                capacity.m("Bh.k0", entryPoint.n0)
                capacity.m("Fh.P", entryPoint.o0)
                capacity.m("Gh.s1", entryPoint.p0)
                capacity.m("Lg.t", entryPoint.q0)
                capacity.m("Jh.i", entryPoint.r0)
                capacity.m("Ih.G", entryPoint.s0)

                val key = modelClass.name
                // A class name with no key in the table leaves provider null, and the checks below
                // decide what happens next.
                val provider = capacity.b().get(key) as Yc.a_2<*>?
                val callback = extras.entries[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.d] as Function1<Any?, Any?>?
                d4.a_2.o(nb.e_2::class.java, component)
                // The static B0_2.g lookup by modelClass decides which of the two paths below is
                // taken.
                val assistedFactory = com.google.common.collect.B0_2.g.get(modelClass)

                // Without an assisted factory, a callback is an error and a provider is required.
                // With an assisted factory, a provider is an AssertionError, and the callback must
                // be present to build the model from that factory.
                val viewModel = when {
                    assistedFactory == null -> {
                        when {
                            callback != null -> error(
                                A1.s_2.j(
                                    modelClass,
                                    StringBuilder("Found creation callback but class "),
                                    " does not have an assisted factory specified in @HiltViewModel."
                                )
                            )
                            provider != null -> provider.get()
                            else -> error(
                                A1.s_2.j(
                                    modelClass,
                                    StringBuilder("Expected the @HiltViewModel-annotated class "),
                                    " to be available in the multi-binding of @HiltViewModelMap but none was found."
                                )
                            )
                        }
                    }
                    provider != null -> throw AssertionError(
                        A1.s_2.j(
                            modelClass,
                            StringBuilder("Found the @HiltViewModel-annotated class "),
                            " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    )
                    callback != null -> callback.invoke(assistedFactory)
                    else -> error(
                        A1.s_2.j(
                            modelClass,
                            StringBuilder("Found @HiltViewModel-annotated class "),
                            " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    )
                } as z0_2

                // Closing this closeable runs retainedLifecycle.a().
                val closeable = Closeable { retainedLifecycle.a() }
                // Closes right away if the view model is already cleared, else keeps it for later.
                val viewModelImpl = viewModel.a_3
                // When a_3 is null nothing is attached, so retainedLifecycle.a() is not run from
                // here.
                if (viewModelImpl != null) {
                    if (viewModelImpl.d) {
                        J2.b_2.a(closeable)
                    } else {
                        // The add to c happens while holding the lock on a, which orders it with
                        // other code that locks the same object.
                        synchronized(viewModelImpl.a) {
                            viewModelImpl.c.add(closeable)
                        }
                    }
                }
                viewModel as T
            }
            else -> {
                // The payload must be an o.i_2, and only its applicationContext is used.
                val applicationContext = (payload as o.i_2).applicationContext
                val context = kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2(15, false)
                // The extras are stored in the new context's b field before it is passed to
                // ob.d_2.
                context.b = extras
                // The provider comes from an entry point on the object that E5.l_2.p builds from
                // the application context.
                val activityCreatorProvider = d4.a_2.o(
                    ob.c_2::class.java,
                    E5.l_2.p(applicationContext)
                ) as Uh.f_2

                val activityViewModel = ob.d_2(Uh.b_2(activityCreatorProvider.c), context)
                activityViewModel as T
            }
        }
}
