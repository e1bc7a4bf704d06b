/*
 * Annotation type holding three int constants, zero to two.
 */
package app.build;

public @interface Option {
  int OPTION_0 = 0;
  int OPTION_1 = 1;
  int OPTION_2 = 2;
}
