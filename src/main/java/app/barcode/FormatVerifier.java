package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

final class FormatVerifier implements q2_2 {
  static final q2_2 INSTANCE = new FormatVerifier();
  private FormatVerifier() {
  }
  @Override
  public final boolean a(int number) {
    int converted = EnumConverter.convert(number);
    return converted != 0;
  }
}
