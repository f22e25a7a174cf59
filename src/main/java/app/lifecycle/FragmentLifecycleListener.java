package app.lifecycle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callbacks in the short form the app's listeners override: created and view
 * created without the saved state, and every callback with a fragment manager that may be null.
 */
public abstract class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {

    public void onFragmentCreated(@Nullable FragmentManager fm, @NonNull Fragment f) {
    }

    public void onFragmentViewCreated(@Nullable FragmentManager fm, @NonNull Fragment f, @NonNull View v) {
    }

    @Override
    public void onFragmentViewDestroyed(@Nullable FragmentManager fm, @NonNull Fragment f) {
    }

    @Override
    public void onFragmentDestroyed(@Nullable FragmentManager fm, @NonNull Fragment f) {
    }

    @Override
    public final void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        onFragmentCreated(fm, f);
    }

    @Override
    public final void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        onFragmentViewCreated(fm, f, v);
    }
}
