/*
 * Accepts a scan format number exactly when FormatConverter.convert does not answer 0, which means
 * for 0 through 13.
 */
package app.barcode;

import com.google.protobuf.Internal;

final class ScanFormatVerifier implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new ScanFormatVerifier();
  private ScanFormatVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    int converted = FormatConverter.convert(number);
    return converted != 0;
  }
}
