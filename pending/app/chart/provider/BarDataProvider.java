/*
 * Supplies bar data along with the visible-range methods it inherits.
 */
package app.chart.provider;

import app.chart.data.BarData;

public interface BarDataProvider extends VisibleRangeDataProvider {
  BarData getBarData();
}
