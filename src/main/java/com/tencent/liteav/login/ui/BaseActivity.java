/*
 * Empty base activity that adds nothing to the platform Activity.
 */
package com.tencent.liteav.login.ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
