/*
 * Accepts a number only when TypeConverter.convert gives nonzero, the same test
 * BarcodeResult.getFormatType uses before falling back.
 */
package app.barcode;

import com.google.protobuf.Internal;

final class OptionVerifier implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new OptionVerifier();
  private OptionVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    int converted = TypeConverter.convert(number);
    return converted != 0;
  }
}
