/*
 * Shows the wastes of the assessment as tabs, each backed by a page from WastesTabsAdapter that
 * gets the same filter and mode. onCreate injects the fields, binds the views, reads the intent
 * extras, links the tabs to the pager and titles the action bar with the linked assessment or an
 * "unsaved" label. When a tag's content is passed in, openTaggedWaste looks up that waste in the
 * local JSON store by type and number and opens its edit screen through WastesFragmentPage.
 */
package com.evberia.uld.wastes.list;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evberia.uld.R;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseActivity;
import com.evberia.uld.denpendancyinjection.modules.preference.AssessmentPreference;
import com.evberia.uld.wastes.waste.nfc.NfcContent;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

/**
 * The wastes of the local assessment in three tabs. "wastes_mode" (EDIT when absent) decides what a
 * tap opens, "wastes_initial_filter" limits every tab, and "wastes_nfc_content" ("TYPE:number" from
 * a tag) opens that waste at once.
 */
public class WastesActivity extends BaseActivity {

    @Inject Gson gson;
    @Inject AssessmentPreference assessmentRef;

    @BindView(R.id.wastes_tabs) TabLayout tabs;
    @BindView(R.id.wastes_pager) ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, as assessmentRef is read for the title further down.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_wastes);
        // Binding only works after setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        String modeName = getIntent().getStringExtra("wastes_mode");
        // valueOf throws IllegalArgumentException for a name that matches no Mode constant.
        WastesFragmentPage.Mode mode = modeName == null ? WastesFragmentPage.Mode.EDIT : WastesFragmentPage.Mode.valueOf(modeName);
        // May be null when the extra is absent; the tabs adapter receives it unchanged.
        WasteFilter initialFilter = getIntent().getParcelableExtra("wastes_initial_filter");

        pager.setAdapter(new WastesTabsAdapter(getSupportFragmentManager(), initialFilter, mode));
        // Tab titles and selection now follow the pager's adapter.
        tabs.setupWithViewPager(pager);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With no assessment linked, assessmentRef.get() is null and the title falls back to
            // assessment_unsaved.
            actionBar.setTitle(Optional.ofNullable(assessmentRef.get())
                    .map(a -> a.title)
                    .orElse(getString(R.string.assessment_unsaved)));
        }

        // Only on the first start, so coming back from the opened waste shows the list.
        if (savedInstanceState == null && getIntent().hasExtra("wastes_nfc_content")) {
            openTaggedWaste(mode, NfcContent.toEntity(getIntent().getStringExtra("wastes_nfc_content")));
        }
    }

    /**
     * The tag holds the waste's type and number (not its id).
     */
    private void openTaggedWaste(WastesFragmentPage.Mode mode, NfcContent content) {
        // Invalid tag content ends here without any message to the user.
        if (!content.isValid()) return;

        // A fresh store access is built on each call, using the injected Gson so that it reads the
        // same JSON format as the rest of the app.
        DatabaseAccess databaseAccess = new JsonFileDatabaseAccess(this, gson);
        Wastes wastes;
        switch (content.getWasteType()) {
            case LEAK:
                wastes = databaseAccess.getLeaks();
                break;
            case ARTIFICIAL_DEMAND:
                wastes = databaseAccess.getArtificialDemands();
                break;
            // Every type other than LEAK or ARTIFICIAL_DEMAND, including inappropriate use, reads
            // the inappropriate-use store.
            default:
                wastes = databaseAccess.getInappropriateUses();
        }

        // Objects.equals also matches when both numbers are null; findOne returns null when no
        // waste matches.
        Wastes.Waste waste = wastes.findOne(w -> Objects.equals(w.dto.getNumber(), content.getTagId()));
        if (waste == null) {
            Toast.makeText(this, R.string.nfc_waste_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // The same helper the list pages use, so the mode picks the same screen that a tap in the
        // list would open.
        WastesFragmentPage.openWasteEditActivity(mode, waste, this);
    }
}
