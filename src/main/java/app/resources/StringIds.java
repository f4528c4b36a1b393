/*
 * Declares one int constant whose value compiles into each reading class.
 */
package app.resources;

public final class StringIds {
  public static final int STRING_A = 2131755010;
}
