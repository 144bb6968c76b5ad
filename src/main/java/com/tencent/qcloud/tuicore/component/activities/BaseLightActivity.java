/*
 * Empty base activity that adds nothing to the platform Activity.
 */
package com.tencent.qcloud.tuicore.component.activities;

import android.app.Activity;

public class BaseLightActivity extends Activity {
}
