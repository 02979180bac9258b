/*
 * Holds seven public static final int arrays of fixed integer ids, with one, two or five entries
 * each. Any code that reads these fields gets the same shared arrays.
 */
package com.fenbelix.edf;

public final class StyleableIds {

  //region attrs
  public static final int[] primaryAttrIds = new int[] {2130968896, 2130968925, 2130969053, 2130969281, 2130969316};
  public static final int[] secondaryAttrIds = new int[] {2130969315};
  public static final int[] tertiaryAttrIds = new int[] {2130969200};
  public static final int[] quaternaryAttrIds = new int[] {2130968680};
  public static final int[] quinaryAttrIds = new int[] {2130969292};
  public static final int[] senaryAttrIds = new int[] {2130969119};
  public static final int[] septenaryAttrIds = new int[] {2130968942, 2130969152};
  //endregion
}
