package app.callerid.tasks;

public abstract class ProtectorAttrs {

  /**
   * Values are in ascending order; keep that order when adding entries.
   */
  public static final int[] attrs = {2130969711, 2130969712, 2130969713, 2130969714};

}
