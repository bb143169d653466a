/*
 * A generic interface with no methods; BaseRequestOptions stores one for bitmaps.
 */
package unnamed;

public interface Transformation<T> {
}
