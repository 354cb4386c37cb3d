package com.evberia.uld.wastes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evberia.uld.R;
import com.evberia.uld.api.models.ArtificialDemandDTO;
import com.evberia.uld.api.models.EndUseDTO;
import com.evberia.uld.api.models.LeakDTO;
import com.evberia.uld.api.models.WasteDTO;
import com.evberia.uld.database.DatabaseAccess;
import com.evberia.uld.database.JsonFileDatabaseAccess;
import com.evberia.uld.database.models.EndUses;
import com.evberia.uld.database.models.Wastes;
import com.evberia.uld.denpendancyinjection.BaseApplication;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the tests of the waste screens share: the local files, the home screen and its buttons. */
public final class WastesTestSupport {

    private WastesTestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The local files, read and written with the app's own Gson. */
    public static DatabaseAccess db() {
        return new JsonFileDatabaseAccess(app(), ((BaseApplication) app()).getApplicationComponent().getGson());
    }

    /** A waste as a sync stores it: with its server id, not dirty. */
    public static WasteDTO waste(WasteDTO.TypeEnum type, long id, int number, Long endUseId) {
        WasteDTO dto = new WasteDTO().id(id).type(type).number(number).endUseId(endUseId)
                .status(WasteDTO.StatusEnum.SURVEYED).description("waste " + number);
        if (type == WasteDTO.TypeEnum.LEAK) {
            dto.leak(new LeakDTO().db(40.0).pressure(6.0));
        } else if (type == WasteDTO.TypeEnum.ARTIFICIAL_DEMAND) {
            dto.artificialDemand(new ArtificialDemandDTO().operatingPressure(6.0).nominalPressure(6.0)
                    .flow(10.0).operatingHoursPerYear(8760).isRegulated(false).isTested(false));
        }
        return dto;
    }

    /** Stores leaks, artificial demands and inappropriate uses, each list as it is given. */
    public static void store(WasteDTO... wastes) {
        DatabaseAccess db = db();
        db.saveLeaks(new Wastes(Arrays.stream(wastes).filter(w -> w.getType() == WasteDTO.TypeEnum.LEAK).collect(Collectors.toList())));
        db.saveArtificialDemands(new Wastes(Arrays.stream(wastes).filter(w -> w.getType() == WasteDTO.TypeEnum.ARTIFICIAL_DEMAND).collect(Collectors.toList())));
        db.saveInappropriateUses(new Wastes(Arrays.stream(wastes).filter(w -> w.getType() == WasteDTO.TypeEnum.INAPPROPRIATE_USE).collect(Collectors.toList())));
    }

    public static void storeEndUses(EndUseDTO... endUses) {
        db().saveEndUses(new EndUses(Arrays.asList(endUses)));
    }

    /** Builds and shows the screen that an intent names, the way the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list of a tab of the wastes screen, shown. */
    public static RecyclerView tab(Activity wastesScreen, int tab) {
        ViewPager pager = wastesScreen.findViewById(R.id.wastes_pager);
        pager.setCurrentItem(tab, false);
        ShadowLooper.idleMainLooper();
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    /** The row views of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
