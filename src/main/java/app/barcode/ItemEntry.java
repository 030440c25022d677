/*
 * Defines the protobuf-lite message stored in BarcodeResult's item list. It has no public
 * getDefaultInstance, so other code reaches the registered default through DEFAULT_INSTANCE or
 * dynamicMethod.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemEntry extends GeneratedMessageLite<ItemEntry, ItemEntry.Builder> implements MessageLiteOrBuilder {
  static final ItemEntry DEFAULT_INSTANCE;
  static {
    ItemEntry message = new ItemEntry();
    DEFAULT_INSTANCE = message;
    GeneratedMessageLite.registerDefaultInstance(ItemEntry.class, message);
  }
  private ItemEntry() {}
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 builds the schema
    // info, 3 a new ItemEntry, 4 a Builder and 5 the shared default; other ordinals answer null.
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ItemEntry();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<ItemEntry, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
