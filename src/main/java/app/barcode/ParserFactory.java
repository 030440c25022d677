package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ParserFactory extends GeneratedMessageLite.Builder<ScanInfo, ParserFactory> implements MessageLiteOrBuilder {
  ParserFactory(BuilderHelper helper) {
    super(ScanInfo.DEFAULT_INSTANCE);
  }
}
