package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;

final class ModeVerifier implements q2_2 {
  static final q2_2 INSTANCE = new ModeVerifier();
  private ModeVerifier() {
  }
  @Override
  public final boolean a(int number) {
    int converted = KindConverter.convert(number);
    return converted != 0;
  }
}
