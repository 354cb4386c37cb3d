package com.evberia.uld.leakcalculator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evberia.uld.R;
import com.evberia.uld.helper.FragmentPagesAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The pump-up, emptying and chart pages in tabs. It holds the unit system they show, switched from
 * the options menu.
 */
public class LeakCalculator extends AppCompatActivity {

    /**
     * "SI" or "US". FragPumpUp reads it when its view is made, the others only when told of a change.
     * The pump-up and emptying pages also read it in every calculation.
     */
    String language = "SI";

    /**
     * The compressor power in kW. In US units it is typed in hp (1 hp = 0.7457 kW), so the energy
     * comes out in kWh, the unit the electricity cost is priced in.
     */
    double kilowatts(double power) {
        return "US".equals(language) ? power * 0.7457 : power;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leak_calculator);
        Fragment[] pages = {new FragPumpUp(), new FragEmptying(), new FragChart()};
        int[] titles = {R.string.pump_up, R.string.emptying, R.string.leak_chart};
        ViewPager pager = findViewById(R.id.leak_calculator_pager);
        // Every page keeps its view, so the pump-up timer runs on while another page shows.
        pager.setOffscreenPageLimit(pages.length - 1);
        pager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(), this, pages, titles));
        ((TabLayout) findViewById(R.id.leak_calculator_tabs)).setupWithViewPager(pager);
    }

    /**
     * Runs before the page's view is made, also for a page the system restores.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment instanceof FragPumpUp) ((FragPumpUp) fragment).setOnAttachListener(this);
        if (fragment instanceof FragEmptying) ((FragEmptying) fragment).setOnAttachListener(this);
        if (fragment instanceof FragChart) ((FragChart) fragment).setOnAttachListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_leak_calculator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.units_si:
                language = "SI";
                break;
            case R.id.units_us:
                language = "US";
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.getView() == null) continue;
            if (page instanceof FragPumpUp) ((FragPumpUp) page).setOnChangeLanguageListener();
            if (page instanceof FragEmptying) ((FragEmptying) page).setOnChangeLanguageListener();
            if (page instanceof FragChart) ((FragChart) page).setOnChangeLanguageListener();
        }
        return true;
    }
}
