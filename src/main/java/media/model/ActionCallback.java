package media.model;

/**
 * Receives one value: a result, a status or an item handed on by its caller.
 */
public interface ActionCallback<T> {

    void accept(T t);
}
