/*
 * One-method callback through which the holder asks its listener to reload, with nothing passed or
 * returned.
 */
package com.melbetra.callername.CallerScreen.Utils;

public interface onRefreshListener {
    void onRefresh();
}
