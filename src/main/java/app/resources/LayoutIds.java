/*
 * Declares three int constants whose values compile into each reading class.
 */
package app.resources;

public final class LayoutIds {
  public static final int LAYOUT_A = 2131427332;
  public static final int LAYOUT_B = 2131427362;
  public static final int LAYOUT_C = 2131427374;
}
