/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package app.input;

public final class Erbium {}
