// Stands in for a video player library callback that takes a value (kind 23); it keeps the last one.
package unnamed;

import java.util.function.Consumer;

public final class ag implements Consumer<y00> {
    public y00 a;

    @Override
    public void accept(y00 value) {
        this.a = value;
    }
}
