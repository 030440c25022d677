package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class DetectorOptionsBuilder extends g2_2<DetectorOptions, DetectorOptionsBuilder> implements v3_2 {
  DetectorOptionsBuilder(BuilderHelper helper) {
    super(DetectorOptions.DEFAULT_INSTANCE);
  }
}
