/*
 * Implements the Firebase ObjectEncoder interface for zzsj values, reached through one shared
 * INSTANCE. Its static block builds field descriptors named options, errorCode and durationMs, and
 * encode casts its two arguments to zzsj and ObjectEncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzsj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class BarcodeLogEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so one shared object can serve every caller.
     */
    public static final BarcodeLogEncoder INSTANCE = new BarcodeLogEncoder();

    // The descriptors are built but not kept.
    static {
        // Each descriptor gets a fresh property object, given 1, 2 or 3 in field order, whose
        // zzb() result is attached through withProperty.
        zzfa optionsProperty = new zzfa();
        optionsProperty.zza(1);
        FieldDescriptor.builder("options").withProperty(optionsProperty.zzb()).build();
        zzfa errorCodeProperty = new zzfa();
        errorCodeProperty.zza(2);
        FieldDescriptor.builder("errorCode").withProperty(errorCodeProperty.zzb()).build();
        zzfa durationProperty = new zzfa();
        durationProperty.zza(3);
        FieldDescriptor.builder("durationMs").withProperty(durationProperty.zzb()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a zzsj fails here with ClassCastException.
        zzsj event = (zzsj) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
