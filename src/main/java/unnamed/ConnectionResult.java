/*
 * Has no fields or methods; ConnectionState.handleFailure takes it as a parameter.
 */
package unnamed;

public class ConnectionResult {}
