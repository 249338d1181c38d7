/*
 * Stateless singleton consumer that casts each accepted object to the wifi state type and hands it
 * to a NetworkUtil accessor, with andThen chaining delegated to ConsumerUtils2.
 */
package unnamed;

import java.util.function.Consumer;

public final class WifiStateConsumer2 implements ObjectConsumer {
   public static final WifiStateConsumer2 INSTANCE = new WifiStateConsumer2();

   private WifiStateConsumer2() {
   }

   @Override
   public final void accept(Object state) {
      // An object of any other type throws ClassCastException here.
      NetworkUtil.access$8800((com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.b) state);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return ConsumerUtils2.andThen(this, after);
   }
}
