/*
 * Maps result format wire numbers to enum values: convert(5) gives 6, and any number outside 0 to
 * 13 gives 0.
 */
package app.barcode;

/**
 * Wire numbers of the result format enum: it knows 0 to 13. convert gives the enum value, the number
 * plus one, or 0 for a number the enum does not know.
 */
final class TypeConverter {
  private static final int COUNT = 14;
  private TypeConverter() {
  }
  static int convert(int number) {
    return number >= 0 && number < COUNT ? number + 1 : 0;
  }
}
