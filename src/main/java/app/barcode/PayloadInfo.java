/*
 * Defines a protobuf-lite message type with a single default instance, which is created and
 * registered in the static block. The nested Builder starts from that default, and dynamicMethod
 * answers the runtime's requests.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PayloadInfo extends GeneratedMessageLite<PayloadInfo, PayloadInfo.Builder> implements MessageLiteOrBuilder {
  static final PayloadInfo DEFAULT_INSTANCE;
  static {
    PayloadInfo message = new PayloadInfo();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(PayloadInfo.class, message);
  }
  private PayloadInfo() {}
  public static PayloadInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 builds the schema
    // info, 3 a new mutable PayloadInfo, 4 a Builder and 5 the shared default; other ordinals
    // answer null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PayloadInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<PayloadInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
