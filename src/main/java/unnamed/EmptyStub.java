/*
 * Declares a memberless public class, constructible only through its implicit no-argument
 * constructor.
 */
package unnamed;

public class EmptyStub {}
