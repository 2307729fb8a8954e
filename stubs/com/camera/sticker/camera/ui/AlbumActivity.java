/* Stand-in for a library screen that is not served: a plain screen titled in the manifest. */
package com.camera.sticker.camera.ui;

public class AlbumActivity extends android.app.Activity {
}
