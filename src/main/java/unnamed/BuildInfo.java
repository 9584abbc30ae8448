/*
 * Fixed build constants describing a release, non-debug build with an empty version name and
 * flavor and a version code of -1.
 */
package unnamed;

public final class BuildInfo {
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.core";
  public static final boolean DEBUG = false;

}
