/*
 * Stateless singleton consumer that casts each value to WifiStateInfo and passes it to
 * WifiController.StateHandler.access$4600; chaining through andThen is delegated to
 * ConsumerUtils2.
 */
package unnamed;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateInfo;

import java.util.function.Consumer;

/**
 * 将收到的 WiFi 状态转交给 {@link WifiController.StateHandler} 处理。
 */
public final class WifiStateConsumer implements ValueConsumer {
   public static final WifiStateConsumer INSTANCE = new WifiStateConsumer();

   private WifiStateConsumer() {}

   @Override
   public final void accept(Object value) {
      // A value that is not a WifiStateInfo fails the cast with a ClassCastException.
      WifiController.StateHandler.access$4600((WifiStateInfo) value);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return ConsumerUtils2.andThen(this, after);
   }
}
