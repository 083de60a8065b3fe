package com.galtevik.scanner.generator.interfaces;

/**
 * Listener for a tapped list row; obj is the item bound to that row.
 */
public interface IRecyclerItemClickListener {
    void itemClickListener(int position, Object obj, String type, String startDate);
}
