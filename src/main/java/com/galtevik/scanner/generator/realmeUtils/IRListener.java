/*
 * Callback for a tapped list item, giving its position, object and type.
 */
package com.galtevik.scanner.generator.realmeUtils;

public interface IRListener {
    void onRecyclerItemClickListener(int pos, Object obj, String type);
}
