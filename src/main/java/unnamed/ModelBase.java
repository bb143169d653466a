/*
 * Empty generic base that pairs a self-typed Message type M with a second type T.
 */
package unnamed;

public class ModelBase<M extends Message<M>, T> {}
