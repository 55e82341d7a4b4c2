package com.bellerel.drive;

/**
 * Build-time flags.
 */
public final class BuildFlags {

  /**
   * Whether this is a debug build.
   */
  public static final boolean DEBUG = true;
}
