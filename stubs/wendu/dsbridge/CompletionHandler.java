// Stand-in for DSBridge (wendu.dsbridge, served on JitPack only): the callback a JS call answers through.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
