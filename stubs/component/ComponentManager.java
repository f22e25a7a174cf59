/*
 * Stand-in for Hilt's FragmentComponentManager, under the short name the event discovery
 * fragments use. The app builds its components itself (no Hilt code generation), so a fragment's
 * component is the one its activity holds, or else the application's.
 */
package component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

import java.lang.reflect.Method;

public final class ComponentManager implements GeneratedComponentManager<Object> {
   private final Fragment fragment;
   private Object component;

   public ComponentManager(Fragment fragment) {
      this.fragment = fragment;
   }

   /** The component of the fragment's host, looked up on first use and then kept. */
   @Override
   public Object generatedComponent() {
      if (component == null) {
         Object found = fromHost(fragment.requireActivity());
         if (found == null) {
            found = fromHost(fragment.requireContext().getApplicationContext());
         }
         if (found == null) {
            throw new IllegalStateException("No component holder found for " + fragment);
         }
         component = found;
      }
      return component;
   }

   /** The host's component: through Hilt's interface, or a generatedComponent() of another name's holder. */
   private static Object fromHost(Object host) {
      if (host instanceof GeneratedComponentManager) {
         return ((GeneratedComponentManager<?>) host).generatedComponent();
      }
      if (host == null) {
         return null;
      }
      try {
         Method method = host.getClass().getMethod("generatedComponent");
         return method.invoke(host);
      } catch (ReflectiveOperationException e) {
         return null;
      }
   }

   /** The activity that the context wraps, or the innermost context that wraps nothing. */
   public static Context unwrap(Context context) {
      Context current = context;
      while (current instanceof ContextWrapper && !(current instanceof Activity)) {
         Context base = ((ContextWrapper) current).getBaseContext();
         if (base == null) {
            return current;
         }
         current = base;
      }
      return current;
   }
}
