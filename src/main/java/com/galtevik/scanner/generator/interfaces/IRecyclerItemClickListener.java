package com.galtevik.scanner.generator.interfaces;

/**
 * Listener for a tapped list row: item is what the tap acts on (the row's id, result or tag),
 * action names the tap and type is the row's type.
 */
public interface IRecyclerItemClickListener {
    void itemClickListener(int position, Object item, String action, String type);
}
