package app.resources;

public abstract class ResourceAttrs {

  /**
   * These arrays are public and mutable; all readers share the same instances, so writing an
   * element changes it everywhere.
   */
  public static final int[] layoutAttrs = {
      2130968730,
      2130968731,
      2130968733,
      2130968738,
      2130968739,
      2130968742,
      2130968746,
      2130968747,
      2130968750};

  public static final int[] colorAttrs = {
      2130969204,
      2130969205,
      2130969206,
      2130969207,
      2130969208};

  public static final int[] sizeAttrs = {
      2130969594,
      2130969595,
      2130969596,
      2130969597,
      2130969598};

  public static final int[] shapeAttrs = {
      2130969730,
      2130969731,
      2130969732};
}
