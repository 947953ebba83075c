package app.common.support.lookup.registry.core;

/**
 * Looks a class up by its name once and keeps the result: an {@link Entry} whose type is null
 * when no such class can be loaded.
 */
public final class Registry {

    public static final class Entry {
        public final String name;
        public final Class<?> type;

        Entry(String name, Class<?> type) {
            this.name = name;
            this.type = type;
        }

        public boolean isPresent() {
            return type != null;
        }
    }

    private Registry() {
    }

    public static Entry forName(String name) {
        Class<?> type;
        try {
            type = Class.forName(name);
        } catch (Throwable e) {
            type = null;
        }
        return new Entry(name, type);
    }
}
