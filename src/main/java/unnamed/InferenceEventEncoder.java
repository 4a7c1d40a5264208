/*
 * Implements the Firebase ObjectEncoder interface for zzhj values, reached through one shared
 * INSTANCE. A static block builds three public field descriptors (inferenceCommonLogEvent,
 * options, imageInfo), and encode casts its arguments to zzhj and ObjectEncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzhj;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceEventEncoder implements ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    /**
     * Set once by the static block before any use of the class, and readable by other code as
     * public constants.
     */
    public static final FieldDescriptor inferenceCommonLogEventDescriptor;
    public static final FieldDescriptor optionsDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;

    static {
        // Each field gets its own zzae object, given 1, 2 and 3 in declaration order, whose zzb()
        // result becomes the descriptor's property.
        zzae inferenceCommonLogEventProperty = new zzae();
        inferenceCommonLogEventProperty.zza(1);
        inferenceCommonLogEventDescriptor = FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(inferenceCommonLogEventProperty.zzb()).build();
        zzae optionsProperty = new zzae();
        optionsProperty.zza(2);
        optionsDescriptor = FieldDescriptor.builder("options").withProperty(optionsProperty.zzb()).build();
        zzae imageInfoProperty = new zzae();
        imageInfoProperty.zza(3);
        imageInfoDescriptor = FieldDescriptor.builder("imageInfo").withProperty(imageInfoProperty.zzb()).build();
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value or context of the wrong type fails with ClassCastException.
        zzhj event = (zzhj) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
