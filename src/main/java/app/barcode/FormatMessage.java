package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class FormatMessage extends m2_2<FormatMessage, FormatBuilder> implements v3_2 {
  static final FormatMessage DEFAULT_INSTANCE;
  static {
    FormatMessage message = new FormatMessage();
    DEFAULT_INSTANCE = message;
    m2_2.B(FormatMessage.class, message);
  }
  private FormatMessage() {}
  @Override
  protected final Object H(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return m2_2.y(DEFAULT_INSTANCE, "", new Object[0]);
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
