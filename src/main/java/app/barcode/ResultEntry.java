/*
 * Defines a protobuf-lite message whose builder is the separate ResultBuilder class. Its default
 * instance is registered when the class loads and is handed out by dynamicMethod.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultEntry extends GeneratedMessageLite<ResultEntry, ResultBuilder> implements MessageLiteOrBuilder {
  static final ResultEntry DEFAULT_INSTANCE;
  static {
    ResultEntry message = new ResultEntry();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(ResultEntry.class, message);
  }
  private ResultEntry() {}
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 builds the schema
    // info, 3 a new ResultEntry, 4 a ResultBuilder made with a null helper and 5 the default.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ResultEntry();
      case 4:
        return new ResultBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
