package app.reflect;

import java.lang.reflect.Method;

import app.shared.text.codec.bytes.ByteStrings;
import runtime.strings.StringDecoder;

public class MethodCache {

    public Method method;

    static {
        StringDecoder.StringDecryptorUtil(new byte[]{}, 79);
        StringDecoder.StringDecryptorUtil(new byte[]{}, 18);
        ByteStrings.decode(new byte[]{}, 208);
        ByteStrings.decode(new byte[]{}, 247);
    }
}
