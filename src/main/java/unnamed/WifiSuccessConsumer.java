/*
 * A stateless singleton consumer that calls success() on its input; andThen chains another
 * Consumer through ConsumerUtils2.combine.
 */
package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

import java.util.function.Consumer;

public final class WifiSuccessConsumer implements ValueConsumer {

    public static final WifiSuccessConsumer INSTANCE = new WifiSuccessConsumer();

    private WifiSuccessConsumer(){}

    /**
     * An input that is not a ConnectionSuccessListener fails with ClassCastException, and a null
     * input fails with NullPointerException.
     */
    @Override
    public final void accept(Object input) {
        ((ConnectionSuccessListener) input).success();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerUtils2.combine(this,after);
    }
}
