/*
 * Callback receiving the Advisory item that was expanded.
 */
package io.sellavo.ui.airspace.views;

import io.sellavo.pojo.airspace.Advisory;

public interface ItemExpandedListener {
    void onItemExpandedListener(Advisory item);
}
