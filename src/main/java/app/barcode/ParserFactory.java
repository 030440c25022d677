package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class ParserFactory extends g2_2<ScanInfo, ParserFactory> implements v3_2 {
  ParserFactory(BuilderHelper helper) {
    super(ScanInfo.DEFAULT_INSTANCE);
  }
}
