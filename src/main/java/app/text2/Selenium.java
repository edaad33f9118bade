/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package app.text2;

public final class Selenium {}
