/*
 * Callbacks for page scroll progress, page selection and scroll-state changes.
 */
package app.pager;

public interface OnPageChangeListener {
  void onPageScrolled(float offset, int offsetPx);

  void onPageSelected(int position);

  void onPageScrollStateChanged(int state);
}
