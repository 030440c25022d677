/*
 * Builder for FormatMessage that starts from FormatMessage's default instance; the BuilderHelper
 * argument is not used.
 */
package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FormatBuilder extends GeneratedMessageLite.Builder<FormatMessage, FormatBuilder> implements MessageLiteOrBuilder {
  FormatBuilder(BuilderHelper helper) {
    super(FormatMessage.DEFAULT_INSTANCE);
  }
}
