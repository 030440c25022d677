/*
 * A protobuf-lite message with no declared fields, whose single default instance is made and
 * registered when the class loads; the runtime asks dynamicMethod for each operation it needs.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigInfo extends GeneratedMessageLite<ConfigInfo, ConfigInfo.Builder> implements MessageLiteOrBuilder {
  static final ConfigInfo DEFAULT_INSTANCE;
  static {
    ConfigInfo message = new ConfigInfo();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(ConfigInfo.class, message);
  }
  private ConfigInfo() {}
  public static ConfigInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Cases follow MethodToInvoke's declared order, so reordering them breaks lookups; 0 reports
    // the message as always initialized, while 1, 6 and others answer null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ConfigInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<ConfigInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      // Each builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
