/*
 * Annotation type that only holds three int constants, valued 1, 2 and 3.
 */
package app.annotation;

public @interface ChoiceFlags {

    int CHOICE_ONE = 1;

    int CHOICE_TWO = 2;

    int CHOICE_THREE = 3;

}
