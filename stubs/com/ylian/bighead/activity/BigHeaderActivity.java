/* Stand-in for a library screen that is not served: a plain screen titled in the manifest. */
package com.ylian.bighead.activity;

public class BigHeaderActivity extends android.app.Activity {
}
