/*
 * Chains two consumers so that each value goes to the first one and then to the second, in that
 * order.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public final class ConsumerUtils2 {

    public static Consumer combine(ValueConsumer f, Consumer s) {
        Objects.requireNonNull(s);
        return (q) -> {
            f.accept(q);
            s.accept(q);
        };
    }
}
