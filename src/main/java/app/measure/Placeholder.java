/*
 * An empty class with no fields or methods.
 */
package app.measure;

public class Placeholder
{
}
