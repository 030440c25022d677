package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class FormatBuilder extends g2_2<FormatMessage, FormatBuilder> implements v3_2 {
  FormatBuilder(BuilderHelper helper) {
    super(FormatMessage.DEFAULT_INSTANCE);
  }
}
