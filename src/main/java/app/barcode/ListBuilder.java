package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListBuilder extends GeneratedMessageLite.Builder<BarcodeResult, ListBuilder> implements MessageLiteOrBuilder {
  private ListBuilder() {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
  public final ListBuilder setItem(int number, ItemEntry item) {
    copyOnWrite();
    BarcodeResult.setItemAt(instance, number, item);
    return this;
  }
  ListBuilder(BuilderHelper helper) {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
}
