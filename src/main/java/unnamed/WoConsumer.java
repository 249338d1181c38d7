/*
 * Stateless shared consumer that casts each value to ConnectOptions and hands it to
 * ConnectionManager; andThen chains a further consumer through ConsumerUtils2.
 */
package unnamed;

import java.util.function.Consumer;

public final class WoConsumer implements ValueConsumer {

    public  static final WoConsumer instance = new WoConsumer();

    private WoConsumer() {
    }
    @Override
    public final void accept(Object in) {
        ConnectionManager.access$9000((ConnectOptions) in);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return ConsumerUtils2.andThen(this, consumer);
    }
}
