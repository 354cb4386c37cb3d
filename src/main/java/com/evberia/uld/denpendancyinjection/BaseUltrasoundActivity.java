/*
 * Base activity for the ultrasound screen that builds a per-activity Dagger component from the
 * application-wide one, the calling activity and a supplied GraphManager. The component field
 * stays null until a subclass calls createActivityComponent, so injection must come after that
 * call.
 */
package com.evberia.uld.denpendancyinjection;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evberia.uld.denpendancyinjection.components.ActivityUltrasoundComponent;
import com.evberia.uld.denpendancyinjection.components.ApplicationComponent;
import com.evberia.uld.denpendancyinjection.components.DaggerActivityUltrasoundComponent;
import com.evberia.uld.denpendancyinjection.modules.ActivityModule;
import com.evberia.uld.denpendancyinjection.modules.GraphManagerModule;
import com.nfx.android.graph.androidgraph.GraphManager;

import lombok.Getter;

public class BaseUltrasoundActivity extends AppCompatActivity {

    @Getter
    private ActivityUltrasoundComponent activityUltrasoundComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call builds a fresh component, replacing any earlier one along with its scoped objects.
     */
    protected void createActivityComponent(GraphManager graphManager) {
         activityUltrasoundComponent = DaggerActivityUltrasoundComponent.builder()
                .applicationComponent(getApplicationComponent())
                .graphManagerModule(new GraphManagerModule(graphManager))
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * This assumes the Application is a BaseApplication, and any other class makes the cast throw.
     */
    private ApplicationComponent getApplicationComponent() {
        return ((BaseApplication)getApplication()).getApplicationComponent();
    }
}
