package com.milenex.match;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens. Each screen sets its own layout and binds its own views.
 */
public class BaseActivity extends FragmentActivity {
}
