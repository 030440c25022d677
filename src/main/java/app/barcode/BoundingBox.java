package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class BoundingBox extends m2_2<BoundingBox, BoundingBox.Builder> implements v3_2 {
  static final BoundingBox DEFAULT_INSTANCE;
  static {
    BoundingBox message = new BoundingBox();
    DEFAULT_INSTANCE = message;
    m2_2.B(BoundingBox.class, message);
  }
  private BoundingBox() {}
  public static BoundingBox getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  @Override
  protected final Object H(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return m2_2.y(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BoundingBox();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
  public static final class Builder extends g2_2<BoundingBox, Builder> implements v3_2 {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
