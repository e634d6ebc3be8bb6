/*
 * Two click callbacks, myOnClick and onNoDoubleClick, each receiving the clicked View.
 */
package com.milenex.match.Listener;

import android.view.View;

public interface NoDoubleClickUtil {

	void myOnClick(View view);

	void onNoDoubleClick(View view);
}
