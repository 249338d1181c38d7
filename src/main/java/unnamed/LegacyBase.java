/*
 * Subclasses CodeValue and declares no fields, methods or constructors of its own.
 */
package unnamed;

public class LegacyBase extends CodeValue{
}
