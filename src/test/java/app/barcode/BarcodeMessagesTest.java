/*
 * Unit tests for the barcode protobuf-lite messages. They check that BarcodeResult's default
 * instance reports empty or default values for every field and shares the nested default
 * instances, that a builder created through dynamicMethod changes only its own copy of the
 * message, and that the enum verifiers accept 0 but reject numbers outside their range.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import org.junit.Test;

import java.lang.reflect.Field;

public class BarcodeMessagesTest {

    @Test
    public void defaultInstancesAnswerTheirDefaults() {
        BarcodeResult result = BarcodeResult.DEFAULT_INSTANCE;
        assertEquals("", result.getRawData());
        assertEquals(0, result.getItemCount());
        assertTrue(result.getItemList().isEmpty());
        assertFalse(result.hasExtras() || result.hasBoundingBox() || result.hasTimestamp() || result.hasHeader()
                || result.hasConfig() || result.hasPayload() || result.hasMetadata() || result.hasOptions()
                || result.hasSizeInfo());
        // The expected 1 equals what KindConverter and TypeConverter give for wire number 0.
        assertEquals(1, result.getKindNumber());
        assertEquals(1, result.getFormatType());
        // assertSame, not assertEquals: unset fields must hand back the shared default objects
        // rather than new equal copies.
        assertSame(ByteString.EMPTY, result.getEncoding());
        assertSame(w0_2.J(), result.getMetadata());
        assertSame(Timestamp.getDefaultInstance(), result.getTimestamp());
        assertSame(ScanInfo.getDefaultInstance(), result.getScanInfo());
        assertSame(DetectorOptions.getDefaultInstance(), result.getOptions());

        DetectorOptions options = result.getOptions();
        assertEquals("", options.getName());
        assertEquals("", options.getDescription());
        assertEquals(1, options.getFormatType());

        ScanInfo scan = result.getScanInfo();
        assertEquals("", scan.getRawValue());
        assertEquals("", scan.getDisplayValue());
        assertEquals("", scan.getTitle());
        assertEquals(1, scan.getFormatType());
    }

    @Test
    public void setItemWritesToTheBuildersOwnMessageNeverToTheDefaultInstance() throws Exception {
        Internal.ProtobufList<ItemEntry> defaultItems = BarcodeResult.DEFAULT_INSTANCE.items;
        // Obtains the builder the way the runtime does, through NEW_BUILDER, since
        // BarcodeResultBuilder has no public constructor.
        BarcodeResultBuilder builder = (BarcodeResultBuilder) BarcodeResult.DEFAULT_INSTANCE.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null, null);
        // The list is empty, so index 0 is past its end, as List.set has it.
        assertThrows(IndexOutOfBoundsException.class, () -> builder.setItem(0, ItemEntry.DEFAULT_INSTANCE));

        // The failed setItem must not have replaced the default's list or made it modifiable: it
        // is the same object and still frozen.
        assertSame(defaultItems, BarcodeResult.DEFAULT_INSTANCE.items);
        assertFalse(defaultItems.isModifiable());
        // Reads the builder's protected instance field by reflection to inspect the message that
        // copyOnWrite produced.
        Field message = GeneratedMessageLite.Builder.class.getDeclaredField("instance");
        message.setAccessible(true);
        BarcodeResult built = (BarcodeResult) message.get(builder);
        assertNotSame(BarcodeResult.DEFAULT_INSTANCE, built);
        // copyOnWrite ran before setItemAt threw, so the builder already holds its own message,
        // whose list is modifiable.
        assertTrue(built.items.isModifiable());
    }

    @Test
    public void verifiersRejectNumbersTheirEnumDoesNotKnow() {
        for (Internal.EnumVerifier verifier : new Internal.EnumVerifier[]{OptionVerifier.INSTANCE, ModeVerifier.INSTANCE, FormatVerifier.INSTANCE,
                ScanFormatVerifier.INSTANCE}) {
            // 0 is known to every verifier; -1 and 1000 lie outside every range, for example
            // outside FormatConverter's 0 to 13.
            assertTrue(verifier.isInRange(0));
            assertFalse(verifier.isInRange(-1));
            assertFalse(verifier.isInRange(1000));
        }
    }
}
