/*
 * Empty callback type that is passed to ISystemCallProvider.call.
 */
package unnamed;

public interface ISystemCallCallback {
}
