/*
 * Defines a protobuf-lite message whose builder is the separate FormatBuilder class. The single
 * default instance is registered when the class loads, and dynamicMethod hands it out.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FormatMessage extends GeneratedMessageLite<FormatMessage, FormatBuilder> implements MessageLiteOrBuilder {
  static final FormatMessage DEFAULT_INSTANCE;
  static {
    FormatMessage message = new FormatMessage();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(FormatMessage.class, message);
  }
  private FormatMessage() {}
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 builds the schema, 3
    // a new instance, 4 a FormatBuilder made with a null helper and 5 the default.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new FormatMessage();
      case 4:
        return new FormatBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
