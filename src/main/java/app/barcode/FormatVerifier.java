/*
 * Accepts an enum number only when EnumConverter.convert gives a nonzero result; DetectorOptions
 * passes it in its message info.
 */
package app.barcode;

import com.google.protobuf.Internal;

final class FormatVerifier implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new FormatVerifier();
  private FormatVerifier() {
  }
  @Override
  public final boolean isInRange(int number) {
    int converted = EnumConverter.convert(number);
    return converted != 0;
  }
}
