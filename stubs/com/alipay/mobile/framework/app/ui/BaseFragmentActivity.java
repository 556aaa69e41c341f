/* Stand-in for the host framework's base activity: a support FragmentActivity. */
package com.alipay.mobile.framework.app.ui;

import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
}
