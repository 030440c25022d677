/*
 * Builder for DetectorOptions, started from DetectorOptions.DEFAULT_INSTANCE; its constructor
 * ignores the helper argument and adds no setters.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetectorOptionsBuilder extends GeneratedMessageLite.Builder<DetectorOptions, DetectorOptionsBuilder> implements MessageLiteOrBuilder {
  DetectorOptionsBuilder(BuilderHelper helper) {
    super(DetectorOptions.DEFAULT_INSTANCE);
  }
}
