/*
 * Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper, under the short name the event
 * discovery fragments use: the context a Hilt fragment hands out, tied to the fragment, whose
 * layout inflater inflates in this context.
 */
package component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ComponentContextWrapper extends ContextWrapper {
   private final Fragment fragment;
   private final LayoutInflater baseInflater;
   private LayoutInflater inflater;

   public ComponentContextWrapper(Context base, Fragment fragment) {
      super(base);
      this.fragment = fragment;
      this.baseInflater = null;
   }

   public ComponentContextWrapper(LayoutInflater inflater, Fragment fragment) {
      super(inflater.getContext());
      this.fragment = fragment;
      this.baseInflater = inflater;
   }

   public Fragment getFragment() {
      return fragment;
   }

   @Override
   public Object getSystemService(String name) {
      if (LAYOUT_INFLATER_SERVICE.equals(name)) {
         if (inflater == null) {
            LayoutInflater source = baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext());
            inflater = source.cloneInContext(this);
         }
         return inflater;
      }
      return getBaseContext().getSystemService(name);
   }
}
