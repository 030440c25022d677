// Stand-in for Flutter's StandardMessageCodec (the host program, not served by any registry).
// The stand-in engine passes values as Java objects, so this codec encodes nothing.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private StandardMessageCodec() {
    }
}
