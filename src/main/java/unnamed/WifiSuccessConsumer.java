package unnamed;

import java.util.function.Consumer;

public final class WifiSuccessConsumer implements ValueConsumer {

    public static final WifiSuccessConsumer INSTANCE = new WifiSuccessConsumer();

    private WifiSuccessConsumer(){}

    @Override
    public final void accept(Object input) {
        final com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.e helper =
                ((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.e) input);
        helper.success();
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerUtils2.combine(this,after);
    }
}
