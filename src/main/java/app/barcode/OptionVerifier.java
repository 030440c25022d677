package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

final class OptionVerifier implements q2_2 {
  static final q2_2 INSTANCE = new OptionVerifier();
  private OptionVerifier() {
  }
  @Override
  public final boolean a(int number) {
    int converted = TypeConverter.convert(number);
    return converted != 0;
  }
}
