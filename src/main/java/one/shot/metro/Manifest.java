/*
 * Holds the launcher's install-shortcut permission string as a compile-time constant.
 */
package one.shot.metro;

public final class Manifest {
    public static final class permission {
        public static final String INSTALL_SHORTCUT="com.android.launcher.permission.INSTALL_SHORTCUT";
    }
}
