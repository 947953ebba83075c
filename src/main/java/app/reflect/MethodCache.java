/*
 * Holds a public Method slot; the static block runs four decode calls once at class load and keeps
 * none of their results.
 */
package app.reflect;

import java.lang.reflect.Method;

import app.text.bytes.ByteStrings;
import support.text.StringDecoder;

public class MethodCache {

    public Method method;

    static {
        StringDecoder.StringDecryptorUtil(new byte[]{}, 79);
        StringDecoder.StringDecryptorUtil(new byte[]{}, 18);
        ByteStrings.decode(new byte[]{}, 208);
        ByteStrings.decode(new byte[]{}, 247);
    }
}
