/*
 * Loads number data for two string arguments, which are passed on to the service.
 */
package com.zennebex.enterprise.ui.index.stats;

public interface NumberModel {

    void loadNumber(String startDate, String endDate);
}
