/*
 * Defines a protobuf-lite message type. Its default instance is created once and registered with
 * GeneratedMessageLite, so the runtime can find it by class, and the nested Builder starts from
 * that same default.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HeaderInfo extends GeneratedMessageLite<HeaderInfo, HeaderInfo.Builder> implements MessageLiteOrBuilder {
  static final HeaderInfo DEFAULT_INSTANCE;
  static {
    HeaderInfo message = new HeaderInfo();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(HeaderInfo.class, message);
  }
  private HeaderInfo() {}
  public static HeaderInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 means the message is already initialized, 2 builds the
    // schema info, 3 a new mutable HeaderInfo, 4 a Builder and 5 the shared default; any other
    // ordinal gets null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new HeaderInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<HeaderInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
