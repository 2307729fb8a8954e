/* Stand-in for a library photo editor that is not served: titled with the image_path it got. */
package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.os.Bundle;

public class EditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("image_path"));
    }
}
