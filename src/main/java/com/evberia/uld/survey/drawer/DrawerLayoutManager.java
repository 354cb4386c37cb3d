/*
 * Controls the survey screen's side drawer. It binds the drawer views with ButterKnife, opens the
 * drawer half a second after construction, and closes it two seconds after construction. Each of
 * the two drawer buttons swaps its own preference fragment into the drawer's preference container.
 * Pressing the same button again unchecks the radio group and removes that fragment.
 * previousCheckedId records which button was last left checked, so a repeat press can be told
 * apart from a switch to the other button.
 */
package com.evberia.uld.survey.drawer;

import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.uld.R;

public class DrawerLayoutManager {

	private static final int DELAYED_DRAWER_OPEN_MS = 500;
    private static final int DELAYED_DRAWER_CLOSE_MS = 2000;
    private final FragmentManager fragmentManager;
    /**
     * Starts at 0, which no resource id equals, so the first press on either button adds a
     * fragment.
     */
    private int previousCheckedId = 0;

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
	@BindView(R.id.drawer) View drawer;
	@BindView(R.id.drawer_radio) RadioGroup drawerRadioGroup;

	public DrawerLayoutManager(FragmentManager fragmentManager, View surveyView) {
		this.fragmentManager = fragmentManager;
		ButterKnife.bind(this, surveyView);
		Handler drawerHandler = new Handler();
		// Both delays are counted from construction, so the drawer stays open for about 1.5
		// seconds.
		drawerHandler.postDelayed(delayedDrawerOpenRunnable(), DELAYED_DRAWER_OPEN_MS);
		drawerHandler.postDelayed(delayedDrawerCloseRunnable(), DELAYED_DRAWER_CLOSE_MS);
    }

    @OnClick(R.id.signal_drawer_button)
    void onClickFftPreferences(View view) {
        radioButtonClicked(view.getId(), FftPreferences.class, "FftPreferences");
    }

    @OnClick(R.id.trigger_drawer_button)
    void onClickTriggerPreferences(View view) {
        radioButtonClicked(view.getId(), TriggerPreferences.class, "TriggerPreferences");
    }

    private void radioButtonClicked(int viewId, Class fragmentType, String fragmentTag) {
        if (previousCheckedId == viewId) {
            drawerRadioGroup.clearCheck();
            removePreferenceFragment(fragmentTag);
	    } else {
            replacePreferenceFragment(fragmentType, fragmentTag);
        }
        // The value is read back from the group instead of being copied from viewId. After
        // clearCheck the group reports -1, so a third press on the same button shows its fragment
        // again.
        previousCheckedId = drawerRadioGroup.getCheckedRadioButtonId();
    }

    private void replacePreferenceFragment(Class fragmentType, String fragmentTag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An existing fragment under the tag is reused. Otherwise a new one is created by
        // reflection, which needs a public no-argument constructor.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            try {
                fragment = (Fragment) fragmentType.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Replace drops whatever fragment currently fills the container, so switching buttons
        // shows one preference list at a time.
        transaction.replace(R.id.drawer_preference_list, fragment, fragmentTag);
        transaction.commit();
    }

    private void removePreferenceFragment(String fragmentTag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragmentManager.findFragmentByTag(fragmentTag));
        transaction.commit();
    }

	public void show() {
		drawer.setVisibility(View.VISIBLE);
	}

	public void hide() {
		drawer.setVisibility(View.GONE);
	}

	public void openDrawer() {
		drawerLayout.openDrawer(GravityCompat.START);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}

	private Runnable delayedDrawerCloseRunnable() {
		return () -> drawerLayout.closeDrawer(GravityCompat.START);
	}

	private Runnable delayedDrawerOpenRunnable() {
		return () -> drawerLayout.openDrawer(GravityCompat.START);
	}

	public boolean isDrawerOpen() {
		return drawerLayout.isDrawerOpen(GravityCompat.START);
	}
}
