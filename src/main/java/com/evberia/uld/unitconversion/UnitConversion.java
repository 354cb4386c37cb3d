/*
 * Shows five unit converter fragments in a ViewPager with tabs. Each tab's title is taken from the
 * entry at the same index in titles, so the two arrays must keep the same length and order.
 */
package com.evberia.uld.unitconversion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evberia.uld.R;
import com.evberia.uld.helper.FragmentPagesAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * The flow, power, pressure, specific power and temperature converters in tabs.
 */
public class UnitConversion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_conversion);
        Fragment[] pages = {new FragFlow(), new FragPower(), new FragPressure(), new FragSpecific(), new FragTemp()};
        int[] titles = {R.string.flow, R.string.power, R.string.pressure, R.string.specific_power, R.string.temperature};
        ViewPager pager = findViewById(R.id.unit_conversion_pager);
        // Every page keeps its view and what was typed in it.
        pager.setOffscreenPageLimit(pages.length - 1);
        pager.setAdapter(new FragmentPagesAdapter(getSupportFragmentManager(), this, pages, titles));
        ((TabLayout) findViewById(R.id.unit_conversion_tabs)).setupWithViewPager(pager);
    }
}
