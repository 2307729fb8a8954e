/* Stand-in for a library screen that is not served: a plain screen titled in the manifest. */
package com.martin.ads.omoshiroilib.ui;

public class CameraPreviewActivity extends android.app.Activity {
}
