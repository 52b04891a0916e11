package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function on strings as an RxJava function.
 */
public final class FunctionAdapter implements Function<Object, Object> {
    private final Function1<String, ?> function;

    public FunctionAdapter(Function1<String, ?> function) {
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke((String) value);
    }
}
