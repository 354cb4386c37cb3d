/*
 * Full-screen viewer for one image whose location string arrives in the EXTRA_IMAGE intent extra.
 * Without that extra it logs an error and closes at once; otherwise the view shows a placeholder
 * drawable while Glide loads the image into it with the same placeholder.
 */
package com.evberia.uld.wastes.images;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evberia.uld.R;
import com.evberia.uld.denpendancyinjection.BaseActivity;

public class DisplayImage extends BaseActivity {
    /**
     * Key under which ImageAdapter passes an image's URI.
     */
    public static final String EXTRA_IMAGE="display_image";
    private static final String TAG = DisplayImage.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        getActivityComponent().inject(this);

        if (getIntent() == null || !getIntent().hasExtra(EXTRA_IMAGE)) {
            Log.e(TAG, "No image was sent to DisplayImage");
            finish();
            return;
        }

        String pathToImage = getIntent().getStringExtra(EXTRA_IMAGE);

        ImageView img = findViewById(R.id.image_display_view);
        img.setImageDrawable(getDrawable(R.drawable.ic_image));
        Glide.with(this)
                .load(pathToImage)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_image))
                .into(img);
    }
}
