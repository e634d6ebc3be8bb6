package com.milenex.match;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screen that hosts the main tab fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
