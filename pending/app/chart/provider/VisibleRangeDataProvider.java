/*
 * Narrows getData to BarLineData and adds the highest and lowest visible x values.
 */
package app.chart.provider;

import app.chart.data.BarLineData;

public interface VisibleRangeDataProvider extends ChartDataProvider {
  BarLineData getData();

  float getHighestVisibleX();

  float getLowestVisibleX();
}
