package com.evberia.uld.denpendancyinjection;

import androidx.fragment.app.Fragment;

import com.evberia.uld.denpendancyinjection.components.DaggerFragmentComponent;
import com.evberia.uld.denpendancyinjection.components.FragmentComponent;

/**
 * Base of the fragments injected by FragmentComponent, built on the application's component the
 * first time it is asked for.
 */
public class BaseFragment extends Fragment {

    private FragmentComponent fragmentComponent;

    public FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = DaggerFragmentComponent.builder()
                    .applicationComponent(((BaseApplication) requireActivity().getApplication()).getApplicationComponent())
                    .build();
        }
        return fragmentComponent;
    }
}
