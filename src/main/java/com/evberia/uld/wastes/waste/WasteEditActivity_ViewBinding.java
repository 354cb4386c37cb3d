/*
 * Wires WasteEditActivity to its layout: finds the root layout, image list and number field and
 * stores them in the activity's fields, and routes the save and camera buttons to
 * saveButtonClicked and onClickCameraButton. unbind clears the fields and the listeners; calling
 * it a second time throws.
 */
package com.evberia.uld.wastes.waste;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.uld.R;

public class WasteEditActivity_ViewBinding implements Unbinder {
    private WasteEditActivity target;

    private View saveButtonView;

    private View cameraButtonView;

    public WasteEditActivity_ViewBinding(WasteEditActivity target) {
        // Without an explicit source, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WasteEditActivity_ViewBinding(final WasteEditActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the layout lacks the id or the view has
        // another type.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.edit_root, "field 'rootLayout'", ViewGroup.class);
        target.imageCollection = Utils.findRequiredViewAsType(source, R.id.waste_images, "field 'imageCollection'", RecyclerView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.waste_number, "field 'number'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_button, "method 'saveButtonClicked'");
        saveButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap does not
        // save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.waste_camera_button, "method 'onClickCameraButton'");
        cameraButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCameraButton();
            }
        });
    }

    @Override
    public void unbind() {
        WasteEditActivity target = this.target;
        // target doubles as the bound flag; a null value means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.imageCollection = null;
        target.number = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
    }
}
