/*
 * Maps wire numbers to enum values: convert(13) gives 14, while convert(14) and convert(-1) both
 * give 0, since COUNT bounds the range.
 */
package app.barcode;

/**
 * Wire numbers of the detector format enum: it knows 0 to 13. convert gives the enum value, the number
 * plus one, or 0 for a number the enum does not know.
 */
final class EnumConverter {
  private static final int COUNT = 14;
  private EnumConverter() {
  }
  static int convert(int number) {
    return number >= 0 && number < COUNT ? number + 1 : 0;
  }
}
