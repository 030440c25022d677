/*
 * Accepts a number only when KindConverter.convert gives nonzero, the same test behind
 * BarcodeResult.getKindNumber's fallback.
 */
package app.barcode;

import com.google.protobuf.Internal;

final class ModeVerifier implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new ModeVerifier();
  private ModeVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    int converted = KindConverter.convert(number);
    return converted != 0;
  }
}
