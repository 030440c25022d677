/*
 * Builder for ResultEntry that starts from its default instance; the BuilderHelper argument is
 * ignored.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResultBuilder extends GeneratedMessageLite.Builder<ResultEntry, ResultBuilder> implements MessageLiteOrBuilder {
  ResultBuilder(BuilderHelper helper) {
    super(ResultEntry.DEFAULT_INSTANCE);
  }
}
