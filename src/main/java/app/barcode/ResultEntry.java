package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class ResultEntry extends m2_2<ResultEntry, ResultBuilder> implements v3_2 {
  static final ResultEntry DEFAULT_INSTANCE;
  static {
    ResultEntry message = new ResultEntry();
    DEFAULT_INSTANCE = message;
    m2_2.B(ResultEntry.class, message);
  }
  private ResultEntry() {}
  @Override
  protected final Object H(int method, Object arg1, Object arg2) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return m2_2.y(DEFAULT_INSTANCE, "", new Object[0]);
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
