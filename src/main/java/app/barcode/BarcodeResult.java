/*
 * Holds one result record as a protobuf-lite message. It has scalar, string and byte-string
 * fields, a repeated ItemEntry list, an int list, and nested messages whose presence is kept as
 * bits in flags. The protobuf runtime creates and reads instances through dynamicMethod and the
 * default instance registered in the static block. Nested getters return defaults for unset
 * fields, the enum getters convert stored numbers and report 1 for 0, and setItemAt copies the
 * item list before its first write.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class BarcodeResult extends GeneratedMessageLite<BarcodeResult, BarcodeResultBuilder> implements MessageLiteOrBuilder {
  private byte memoizedIsInitialized = 2;
  /**
   * Presence bits read by the has methods; for example flags = 80 (16 + 64) makes only
   * hasBoundingBox and hasPayload true.
   */
  private int flags;
  private int kind;
  private int formatType;
  private ByteString encoding = ByteString.EMPTY;
  private String rawData = "";
  Internal.ProtobufList<ItemEntry> items = GeneratedMessageLite.emptyProtobufList();
  private Internal.IntList elements = GeneratedMessageLite.emptyIntList();
  private String label = "";
  private Internal.ProtobufList points = GeneratedMessageLite.emptyProtobufList();
  /**
   * Field initializers run in order, so this starts as the ByteString.EMPTY that encoding was just
   * given.
   */
  private ByteString defaultEncoding = encoding;
  private w0_2 metadata;
  private Timestamp timestamp;
  private BoundingBox boundingBox;
  private SizeInfo sizeInfo;
  private ScanInfo scanInfo;
  private PayloadInfo payload;
  private HeaderInfo header;
  private ConfigInfo config;
  private DetectorOptions options;
  private ExtrasInfo extras;
  private boolean valid = true;
  private double confidence;
  static final BarcodeResult DEFAULT_INSTANCE;
  static {
    BarcodeResult barcodeResult = new BarcodeResult();
    DEFAULT_INSTANCE = barcodeResult;
    GeneratedMessageLite.registerDefaultInstance(BarcodeResult.class, barcodeResult);
  }
  private BarcodeResult() {
  }
  // Copies the item list on first write if it is not mutable, then replaces the entry at the index
  static void setItemAt(BarcodeResult result, int index, ItemEntry item) {
    // Dereferences item first so a null entry throws before the list is copied or changed.
    item.getClass();
    Internal.ProtobufList<ItemEntry> list = result.items;
    if (!list.isModifiable()) {
      result.items = GeneratedMessageLite.mutableCopy(list);
    }
    // After a copy the field points at the new list, so a list taken earlier from getItemList does
    // not see this write.
    result.items.set(index, item);
  }
  public final int getKindNumber() {
    int converted = KindConverter.convert(kind);
    // A converter result of 0 is reported as 1, so this never returns 0.
    return converted == 0 ? 1 : converted;
  }
  public final int getItemCount() {
    return items.size();
  }
  public final w0_2 getMetadata() {
    w0_2 value = metadata;
    return value == null ? w0_2.J() : value;
  }
  public final Timestamp getTimestamp() {
    Timestamp value = timestamp;
    // Like the other nested getters, an unset field reads as its type's default; the has methods,
    // not these getters, tell whether a value was set.
    return value == null ? Timestamp.getDefaultInstance() : value;
  }
  public final BoundingBox getBoundingBox() {
    BoundingBox value = boundingBox;
    return value == null ? BoundingBox.getDefaultInstance() : value;
  }
  public final SizeInfo getSizeInfo() {
    SizeInfo value = sizeInfo;
    return value == null ? SizeInfo.getDefaultInstance() : value;
  }
  public final ScanInfo getScanInfo() {
    ScanInfo value = scanInfo;
    return value == null ? ScanInfo.getDefaultInstance() : value;
  }
  public final PayloadInfo getPayload() {
    PayloadInfo value = payload;
    return value == null ? PayloadInfo.getDefaultInstance() : value;
  }
  public final HeaderInfo getHeader() {
    HeaderInfo value = header;
    return value == null ? HeaderInfo.getDefaultInstance() : value;
  }
  public final ConfigInfo getConfig() {
    ConfigInfo value = config;
    return value == null ? ConfigInfo.getDefaultInstance() : value;
  }
  public final DetectorOptions getOptions() {
    DetectorOptions value = options;
    return value == null ? DetectorOptions.getDefaultInstance() : value;
  }
  public final ByteString getEncoding() {
    return encoding;
  }
  public final String getRawData() {
    return rawData;
  }
  public final List<ItemEntry> getItemList() {
    return items;
  }
  public final boolean hasExtras() {
    return (flags & 2048) != 0;
  }
  public final boolean hasBoundingBox() {
    return (flags & 16) != 0;
  }
  public final boolean hasTimestamp() {
    return (flags & 4096) != 0;
  }
  public final boolean hasHeader() {
    return (flags & 32) != 0;
  }
  public final boolean hasConfig() {
    return (flags & 1024) != 0;
  }
  public final boolean hasPayload() {
    return (flags & 64) != 0;
  }
  public final boolean hasMetadata() {
    return (flags & 128) != 0;
  }
  public final boolean hasOptions() {
    return (flags & 512) != 0;
  }
  public final boolean hasSizeInfo() {
    return (flags & 256) != 0;
  }
  public final int getFormatType() {
    int converted = TypeConverter.convert(formatType);
    // Same 0-to-1 fallback as getKindNumber, through TypeConverter.
    return converted == 0 ? 1 : converted;
  }
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    // Ordinals follow the runtime's MethodToInvoke order: 0 reads the memoized state, 2 builds
    // message info, 3 makes a new instance, 4 a new builder and 5 returns the default instance.
    switch (method.ordinal()) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = { "", "", OptionVerifier.INSTANCE, "", "", "", ModeVerifier.INSTANCE, "", "", "", "", "", "", "", ItemEntry.class, "", "", ItemEntry.class, "", "", "", "", "", "", "", "" };
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BarcodeResult();
      case 4:
        return new BarcodeResultBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Records the initialization result for later case 0 reads: a null arg1 stores 0 and
        // anything else stores 1.
        memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
}
