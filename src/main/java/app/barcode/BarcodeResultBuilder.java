/*
 * Builds BarcodeResult messages. setItem first calls copyOnWrite, so the builder owns a mutable
 * copy of the message, and then replaces the item at the given index through
 * BarcodeResult.setItemAt.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BarcodeResultBuilder extends GeneratedMessageLite.Builder<BarcodeResult, BarcodeResultBuilder> implements MessageLiteOrBuilder {
  private BarcodeResultBuilder() {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
  public final BarcodeResultBuilder setItem(int number, ItemEntry item) {
    copyOnWrite();
    BarcodeResult.setItemAt(instance, number, item);
    return this;
  }
  BarcodeResultBuilder(BuilderHelper helper) {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
}
