package media.model;

/**
 * Receives two values at once, such as a fragment and whether it was confirmed.
 */
public interface BiActionCallback<T, U> {

    void accept(T t, U u);
}
