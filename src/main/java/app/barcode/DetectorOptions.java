/*
 * Protobuf-lite message with a format enum, name and description strings, an enabled flag and a
 * bitmask, exposing its strings and converted format through getters. dynamicMethod serves the
 * runtime's requests, and its message info supplies FormatVerifier to check format numbers.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetectorOptions extends GeneratedMessageLite<DetectorOptions, DetectorOptionsBuilder> implements MessageLiteOrBuilder {
  private byte memoizedIsInitialized = 2;
  private int formatType;
  private int flags;
  private String name = "";
  private String description = "";
  private boolean enabled;
  static final DetectorOptions DEFAULT_INSTANCE;
  static {
    DetectorOptions detectorOptions = new DetectorOptions();
    DEFAULT_INSTANCE = detectorOptions;
    GeneratedMessageLite.registerDefaultInstance(DetectorOptions.class, detectorOptions);
  }
  private DetectorOptions() {}
  public static DetectorOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public final String getDescription() {
    return description;
  }
  public final String getName() {
    return name;
  }
  public final int getFormatType() {
    int converted = EnumConverter.convert(formatType);
    // A converter result of 0 is reported as 1, so the getter never returns 0; FormatVerifier
    // rejects exactly the numbers that hit this fallback.
    return converted == 0 ? 1 : converted;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = { "", "", "", FormatVerifier.INSTANCE, "", "" };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new DetectorOptions();
      case 4:
        return new DetectorOptionsBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Stores 0 for a null arg1 and 1 otherwise, which case 0 then returns.
        memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
