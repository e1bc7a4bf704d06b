/*
 * Source-only annotation type holding four int flag constants, zero to three.
 */
package app.build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOption {
  int FLAG_0 = 0;
  int FLAG_1 = 1;
  int FLAG_2 = 2;
  int FLAG_3 = 3;
}
