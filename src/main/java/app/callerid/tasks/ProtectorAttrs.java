package app.callerid.tasks;

public abstract class ProtectorAttrs {

  /**
   * Values are in ascending order; keep that order when adding entries.
   */
  public static final int[] attrs = {2130773103, 2130773104, 2130773105, 2130773106}; // attr type 0x7f01 (aapt v1), ids pinned in res/values/public.xml

}
