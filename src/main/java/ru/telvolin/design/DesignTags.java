package ru.telvolin.design;

/**
 * Not meant to be instantiated; it only exposes a static name constant.
 */
public abstract class DesignTags {

  /**
   * Canonical name of this class
   */
  public static final String className = DesignTags.class.getCanonicalName();
}
