package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class ResultBuilder extends g2_2<ResultEntry, ResultBuilder> implements v3_2 {
  ResultBuilder(BuilderHelper helper) {
    super(ResultEntry.DEFAULT_INSTANCE);
  }
}
