/*
 * Callback reporting a chosen title, its type id and its position.
 */
package com.milenex.match.Listener;

public interface CustomTitleChickListener {
    void customTitleChickListener(String title, int typeId, int position);
}
