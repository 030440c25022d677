/*
 * Defines a protobuf-lite message type. Its default instance is made and registered once at class
 * load, dynamicMethod answers the runtime's requests, and the Builder starts from that default.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SizeInfo extends GeneratedMessageLite<SizeInfo, SizeInfo.Builder> implements MessageLiteOrBuilder {
  static final SizeInfo DEFAULT_INSTANCE;
  static {
    SizeInfo message = new SizeInfo();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(SizeInfo.class, message);
  }
  private SizeInfo() {}
  public static SizeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 builds the schema
    // info, 3 a new SizeInfo, 4 a Builder and 5 the shared default; other ordinals answer null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SizeInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<SizeInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
