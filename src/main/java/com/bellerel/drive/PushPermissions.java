package com.bellerel.drive;

/**
 * Fully qualified permission strings used for receiving push messages.
 */
public final class PushPermissions {

  /**
   * The permission string is prefixed with this app's package name.
   */
  public static final class MiPushPermission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.bellerel.drive.permission.MIPUSH_RECEIVE";
  }
}
