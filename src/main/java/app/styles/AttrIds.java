/*
 * Groups attribute ids into fixed arrays for styled-attribute lookups. TypedArray indexes follow
 * array order, so reordering entries shifts every index read against them. Each array is kept in
 * ascending order, as obtainStyledAttributes expects.
 */
package app.styles;

public abstract class AttrIds {

  public static final int[] sizeAttrs = new int[] {
      16843173,
      16843551,
      16844359,
      2130968632,
      2130969308
  };
  
  public static final int[] shapeAttrs = new int[] {
      2130969180,
      2130969181,
      2130969182,
      2130969183,
      2130969184,
      2130969185,
      2130969186,
      2130969187
  };
  
  public static final int[] textAttrs = new int[] {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130969178,
      2130969188,
      2130969189,
      2130969190,
      2130970049
  };
  
  public static final int[] paddingAttrs = new int[] {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
  };
  
  /**
   * Its first id also opens sizeAttrs, so both arrays read that attribute at index 0.
   */
  public static final int[] dividerAttrs = new int[] {
      16843173,
      16844052
  };
}
