/*
 * A generic interface that declares no methods.
 */
package unnamed;

public interface Message<M> {}
