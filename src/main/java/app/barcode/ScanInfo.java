/*
 * Protobuf-lite message with raw, display and title strings, a format enum and a bitmask.
 * getFormatType converts the stored number through FormatConverter, and dynamicMethod answers the
 * runtime, supplying ScanFormatVerifier in the message info.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanInfo extends GeneratedMessageLite<ScanInfo, ScanInfoBuilder> implements MessageLiteOrBuilder {
  private int flags;
  private int formatType;
  private String rawValue = "";
  private String displayValue = "";
  private String title = "";
  static final ScanInfo DEFAULT_INSTANCE;
  static {
    ScanInfo scanInfo = new ScanInfo();
    DEFAULT_INSTANCE = scanInfo;
    GeneratedMessageLite.registerDefaultInstance(ScanInfo.class, scanInfo);
  }
  private ScanInfo() {}
  public static ScanInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public final String getRawValue() {
    return rawValue;
  }
  public final String getTitle() {
    return title;
  }
  public final String getDisplayValue() {
    return displayValue;
  }
  public final int getFormatType() {
    int converted = FormatConverter.convert(formatType);
    // A converter result of 0 is reported as 1, so this getter never returns 0.
    return converted == 0 ? 1 : converted;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        // No memoized state is kept: the runtime is always told the message is initialized, and
        // the default branch returns null without storing anything.
        return (byte) 1;
      case 2:
        Object[] objects = { "", "", ScanFormatVerifier.INSTANCE, "", "", "" };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ScanInfo();
      case 4:
        return new ScanInfoBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
