/*
 * Exposes chart data, a maximum visible count and a highlight distance.
 */
package app.chart.provider;

import app.chart.data.ChartData;

public interface ChartDataProvider {
  ChartData getData();

  int getMaxVisibleCount();

  float getMaxHighlightDistance();
}
