/*
 * Holds the string name of the application's C2D_MESSAGE permission.
 */
package de.selvivo.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="de.selvivo.android.SelvivoMed.permission.C2D_MESSAGE";
  }
}
