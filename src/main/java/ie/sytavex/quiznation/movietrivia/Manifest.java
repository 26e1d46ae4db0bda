/*
 * Holds the app's C2D_MESSAGE permission name as a string constant under Manifest.permission.
 */
package ie.sytavex.quiznation.movietrivia;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE ="ie.sytavex.quiznation.movietrivia.permission.C2D_MESSAGE";
    }
}
