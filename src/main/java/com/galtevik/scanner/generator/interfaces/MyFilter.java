/*
 * Callback receiving type, date-range and created-type filter strings, or a reset.
 */
package com.galtevik.scanner.generator.interfaces;

public interface MyFilter {
     void onFilterApply(String type,String startDate,String endDate,String createdType);
     void onResetFilter();
}
