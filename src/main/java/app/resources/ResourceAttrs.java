package app.resources;

public abstract class ResourceAttrs {
  // layoutAttrs and colorAttrs: attr type 0x7f01 (aapt v1 puts attr first), indices pinned in res/values/public.xml

  /**
   * These arrays are public and mutable; all readers share the same instances, so writing an
   * element changes it everywhere.
   */
  public static final int[] layoutAttrs = {
      2130772122,
      2130772123,
      2130772125,
      2130772130,
      2130772131,
      2130772134,
      2130772138,
      2130772139,
      2130772142};

  public static final int[] colorAttrs = {
      2130772596,
      2130772597,
      2130772598,
      2130772599,
      2130772600};

  public static final int[] sizeAttrs = {
      2130772986,
      2130772987,
      2130772988,
      2130772989,
      2130772990};

  public static final int[] shapeAttrs = {
      2130969730,
      2130969731,
      2130969732};
}
