/*
 * Callback pair with argument-free hide and show notifications.
 */
package com.milenex.match.Listener;

public interface OnKeyBoardlistener {
	void hide();

	void show();

}
