/*
 * Supplies line data along with the visible-range methods it inherits.
 */
package app.chart.provider;

import app.chart.data.LineData;

public interface LineDataProvider extends VisibleRangeDataProvider {
  LineData getLineData();
}
