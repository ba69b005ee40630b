/*
 * Plain mutable record of one page: item, position, selection flag and two offsets.
 */
package app.pager;

public final class ItemState {
  public float offset;
  public float offsetPx;
  public boolean selected;
  public Object item;
  public int position;
}
