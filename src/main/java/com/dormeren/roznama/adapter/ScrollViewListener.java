/*
 * Callback for ObservableScrollView scroll changes, giving the new and previous x and y offsets.
 */
package com.dormeren.roznama.adapter;

public interface ScrollViewListener {

    public void onScrollChanged(ObservableScrollView scrollView,
                                int x, int y, int oldx, int oldy);

}
