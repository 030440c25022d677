/*
 * Maps barcode kind wire numbers to enum values. This enum is one shorter than the others:
 * convert(12) gives 13, and convert(13) gives 0.
 */
package app.barcode;

/**
 * Wire numbers of the barcode kind (value type) enum: it knows 0 to 12. convert gives the enum value, the number
 * plus one, or 0 for a number the enum does not know.
 */
final class KindConverter {
  private static final int COUNT = 13;
  private KindConverter() {
  }
  static int convert(int number) {
    return number >= 0 && number < COUNT ? number + 1 : 0;
  }
}
