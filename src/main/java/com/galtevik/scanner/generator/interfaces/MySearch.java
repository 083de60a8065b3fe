/*
 * Callback handing an implementer the query string to search for.
 */
package com.galtevik.scanner.generator.interfaces;

public interface MySearch {

     void onSearch(String query);
}
