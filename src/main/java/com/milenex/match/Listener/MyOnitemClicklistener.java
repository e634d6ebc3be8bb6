/*
 * Item click callback carrying a position, a menu name and a type string.
 */
package com.milenex.match.Listener;

public interface MyOnitemClicklistener {

	void onItemClick(int postion, String menuname, String newType);

}
