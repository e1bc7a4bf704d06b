/*
 * Two-way mapping between a form P and a form D.
 */
package converter;

public interface Converter<P, D> {
    P encode(D data);
    D decode(P data);
}
