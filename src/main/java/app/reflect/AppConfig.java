/*
 * Holds a registry entry looked up when the class loads, plus a shared int field.
 */
package app.reflect;

import app.common.support.lookup.registry.core.Registry;
import support.text.StringDecoder;

public class AppConfig {
    public static Registry.Entry methodCache = Registry.forName(StringDecoder.StringDecryptorUtil(new byte[]{}, 146));
    public static int flags;
}
