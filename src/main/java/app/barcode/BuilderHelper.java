/*
 * Cannot be instantiated from outside, because its only constructor is private.
 */
package app.barcode;

/**
 * Marks the package-private builder constructors; it is only ever passed as null.
 */
final class BuilderHelper {
  private BuilderHelper() {
  }
}
