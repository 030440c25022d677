package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class ListBuilder extends g2_2<BarcodeResult, ListBuilder> implements v3_2 {
  private ListBuilder() {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
  public final ListBuilder setItem(int number, ItemEntry item) {
    s();
    BarcodeResult.setItemAt((BarcodeResult)d, number, item);
    return this;
  }
  ListBuilder(BuilderHelper helper) {
    super(BarcodeResult.DEFAULT_INSTANCE);
  }
}
