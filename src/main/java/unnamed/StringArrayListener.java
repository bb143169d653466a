/*
 * Callback specialised to deliver a String array result.
 */
package unnamed;

public interface StringArrayListener extends Callback<String[]> {}
