/*
 * Builder for ScanInfo, started from ScanInfo.DEFAULT_INSTANCE; the helper argument is ignored and
 * no setters are added.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanInfoBuilder extends GeneratedMessageLite.Builder<ScanInfo, ScanInfoBuilder> implements MessageLiteOrBuilder {
  ScanInfoBuilder(BuilderHelper helper) {
    super(ScanInfo.DEFAULT_INSTANCE);
  }
}
