/*
 * Defines a protobuf-lite message type with one shared default instance, built and registered in
 * the static block before any use. dynamicMethod serves the runtime's requests, and the nested
 * Builder starts from that default.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExtrasInfo extends GeneratedMessageLite<ExtrasInfo, ExtrasInfo.Builder> implements MessageLiteOrBuilder {
  static final ExtrasInfo DEFAULT_INSTANCE;
  static {
    ExtrasInfo message = new ExtrasInfo();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(ExtrasInfo.class, message);
  }
  private ExtrasInfo() {}
  public static ExtrasInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as already initialized, 2 builds the
    // schema info, 3 returns a new mutable ExtrasInfo, 4 a Builder and 5 the shared default; other
    // ordinals answer null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ExtrasInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<ExtrasInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
