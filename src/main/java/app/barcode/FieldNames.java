package app.barcode;

import com.google.protobuf.Internal;

final class FieldNames implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new FieldNames();
  private FieldNames() {
  }
  @Override
  public final boolean isInRange(int number) {
    int converted = FormatConverter.convert(number);
    return converted != 0;
  }
}
