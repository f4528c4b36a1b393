/*
 * Declares four int constants whose values compile into each reading class.
 */
package app.resources;

public final class DrawableIds {
  public static final int DRAWABLE_A = 2130837532;
  public static final int DRAWABLE_B = 2130837533;
  public static final int DRAWABLE_C = 2130837534;
  public static final int DRAWABLE_D = 2130837535;
}
