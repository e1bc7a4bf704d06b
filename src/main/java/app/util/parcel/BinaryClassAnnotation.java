package app.util.parcel;

/**
 * Marks a bean that writes itself to a Parcel by hand; it carries no members.
 */
public @interface BinaryClassAnnotation {
}
