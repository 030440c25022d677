package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

final class FieldNames implements q2_2 {
  static final q2_2 INSTANCE = new FieldNames();
  private FieldNames() {
  }
  @Override
  public final boolean a(int number) {
    int converted = FormatConverter.convert(number);
    return converted != 0;
  }
}
