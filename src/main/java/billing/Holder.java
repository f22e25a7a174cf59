/*
 * A pair of an Object value and an int number that serves several unrelated interfaces, with each
 * method casting value to the type it expects. The constructor decides which methods can work:
 * Holder(int) presets a scratch buffer, an array, a list, a map or JPEG settings, and the other
 * constructors store the caller's values directly. Its roles include a lazily cached codec list, a
 * bitmap-to-bytes converter and a minimal cache entry that exposes only key and hash. Others are a
 * variable-length integer reader that advances number, a bounded array appender, and a binder
 * request to the billing override service that reports failure on the override object.
 */
package billing;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.o2_2;
import com.google.android.gms.internal.play_billing.p2_2;
import com.google.android.gms.internal.play_billing.q2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import state.ParticipantDao;

public class Holder implements ui.ViewCommand, codec.CodecList, com.google.common.cache.n_2, transcode.ResourceConverter {

    /**
     * Its runtime type depends on the constructor, and a method called on a holder built for
     * another role throws ClassCastException at the cast.
     */
    public Object value;
    /**
     * Holds a codec-list kind, quality, code, hash, fill count or running byte position, depending
     * on the role.
     */
    public int number;

    public Holder() {
    }

    public Holder(int number, Object value, boolean flag) {
        this.value = value;
        this.number = number;
    }

    /**
     * Sets value to the default int encoding and leaves number at 0, which is the shape createInfo
     * reads.
     */
    public static Holder createDefault() {
        Holder acc = new Holder();
        acc.value = Protobuf.IntEncoding.DEFAULT;
        return acc;
    }

    @Override
    public boolean perform(View view) {
        // Passes number to the behavior's M method and always reports the view command as handled.
        var P = (BottomSheetBehavior) value;
        P.M(number);
        return true;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // Builds the codec array on first use with number as the MediaCodecList kind;
        // getCodecCount shares the same cache, and an index past the array throws.
        if (value == null) {
            value = new MediaCodecList(number).getCodecInfos();
        }
        return ((MediaCodecInfo[]) value)[index];
    }

    public ParticipantDao putEntry(int i, Float wp) {
        // Creates the entry from wp with default policies, puts it at key i in the map held in
        // value, and returns the same object.
        ParticipantDao index = new ParticipantDao(wp, state.ValuePolicies.DEFAULT);
        ((collection.IndexedMap) value).put(i, index);
        return index;
    }

    public BillingResult toEntry() {
        // Copies number into the response code and value, cast to String, into the debug message.
        BillingResult n = new BillingResult();
        n.responseCode = number;
        n.debugMessage = (String) value;
        return n;
    }

    public encoding.ProtobufField createInfo() {
        return new encoding.ProtobufField(number, (Protobuf.IntEncoding) value);
    }

    @Override
    public com.bumptech.glide.load.engine.x_2 convert(com.bumptech.glide.load.engine.x_2 bitmapResource, loading.LoadOptions loadOptions) {
        // Uses value as the format and number as the quality, so Holder(int) with a flag outside
        // its listed cases gives JPEG at 100.
        var stream = new ByteArrayOutputStream();
        var sourceBitmap = (Bitmap) bitmapResource.get();

        sourceBitmap.compress(((Bitmap.CompressFormat) value), number, stream);
        // The source resource is recycled once its bytes are written, so the bitmap must not be
        // used after this call.
        bitmapResource.recycle();
        return new v4.BytesResource(stream.toByteArray());
    }

    @Override
    public long getAccessTime() {
        // Only key and hash are backed by fields; every timing and queue accessor throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHash() {
        return number;
    }

    @Override
    public Object getKey() {
        return value;
    }

    @Override
    public com.google.common.cache.n_2 getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.common.cache.n_2 getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.common.cache.n_2 getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.common.cache.n_2 getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // mimeType is not consulted, and the answer comes from the capabilities alone.
        return capabilities.isFeatureSupported(feature);
    }

    // Reads an unsigned variable-length integer; the number of leading zero bits
    // in the first byte gives the count of bytes that follow.
    public long readVarLong(input.PeekableInput extractorInput) {
        // value must be a scratch buffer with room for length + 1 bytes; Holder(2) supplies 8
        // bytes.
        buffers.ScratchBuffer scratch = (buffers.ScratchBuffer) value;
        byte[] data = scratch.data;
        extractorInput.fillBuffer(data, 0, 1, false);
        int first = scratch.data[0] & 255;
        // A zero first byte has no marker bit to give a length, so Long.MIN_VALUE is returned and
        // number is not advanced.
        if (first == 0) {
            return Long.MIN_VALUE;
        }
        // Example: for a first byte of 0x41, the loop shifts the mask once to 0x40, so length is
        // 1.
        int mask = 128;
        int length = 0;
        while ((first & mask) == 0) {
            mask >>= 1;
            length++;
        }
        int inverted = ~mask;
        // Clearing the marker bit leaves the high value bits: 0x41 gives 0x01, and a following
        // byte 0x02 then yields 0x0102, or 258.
        long result = first & inverted;
        extractorInput.fillBuffer(scratch.data, 1, length, false);
        for (int index = 0; index < length; index++) {
            byte next = scratch.data[index + 1];
            result = (result << 8) + (next & 255);
        }
        // number totals the bytes consumed across calls, the first byte included.
        number += length + 1;
        return result;
    }

    public void add(items.Item numberCount) {
        // Stores at index number in the array held in value; once the array is full, which is 256
        // slots with Holder(5), later items are not stored and the count stays put.
        int count = number;
        Object[] items = (Object[]) value;
        if (count < items.length) {
            items[count] = numberCount;
            number = count + 1;
        }
    }

    public void launchOverride(p2_2 override) {
        BillingTesting testing = (BillingTesting) value;
        // number selects the operation name sent to the service, and any code outside 2 to 7 maps
        // to QUERY_SKU_DETAILS_ASYNC.
        int code = number;

        try {
            if (testing.overrideService == null) {
                // Throwing null raises a NullPointerException, so a missing service takes the
                // catch path below.
                throw null;
            }

            com.google.android.gms.internal.play_billing.h_2 serviceInterface = testing.overrideService;
            String packageName = testing.context.getPackageName();
            String flag;

            switch (code) {
                case 2:
                    flag = "LAUNCH_BILLING_FLOW";
                    break;
                case 3:
                    flag = "ACKNOWLEDGE_PURCHASE";
                    break;
                case 4:
                    flag = "CONSUME_ASYNC";
                    break;
                case 5:
                    flag = "IS_FEATURE_SUPPORTED";
                    break;
                case 6:
                    flag = "START_CONNECTION";
                    break;
                case 7:
                    flag = "QUERY_PRODUCT_DETAILS_ASYNC";
                    break;
                default:
                    flag = "QUERY_SKU_DETAILS_ASYNC";
                    break;
            }

            BillingOverrideCallback callback = new BillingOverrideCallback(override);

            binder.BinderProxy service = (com.google.android.gms.internal.play_billing.f_2) serviceInterface;

            // The parcel carries the package name, the operation name and then the callback
            // binder, in that order.
            Parcel sent = service.obtainData();

            sent.writeString(packageName);
            sent.writeString(flag);
            int binderFlag = com.google.android.gms.internal.play_billing.e_2.a;
            sent.writeStrongBinder(callback);

            // One-way call; the override arrives through the callback.
            try {
                service.remote.transact(1, sent, null, 1);
            } finally {
                // Recycled in finally so the parcel is released even when transact throws.
                sent.recycle();
            }

        } catch (Exception e) {
            // On any failure this logs with codes 107 and 28 and sets override.d.
            testing.logError(107, 28, BillingErrors.OVERRIDE_UNAVAILABLE);
            o0_2.h("BillingClientTesting", "An error occurred while retrieving billing override.", (Throwable) e);

            override.d = true;

            r2_2 pending = override.b;
            if (pending != null) {
                q2 future = pending.b;

                // Only when this call on the pending future returns true is o2_2.d run on it and
                // override's a, b and c cleared.
                if (o2_2.f.x(future, (Object) null, 0)) {
                    o2_2.d(future);
                    override.a = null;
                    override.b = null;
                    override.c = null;
                }
            }
        }
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public int getCodecCount() {
        // Shares the lazily built array with getCodecInfoAt, so whichever runs first creates it.
        if (value == null) {
            value = new MediaCodecList(number).getCodecInfos();
        }
        return ((MediaCodecInfo[]) value).length;
    }

    @Override
    public void setAccessTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccessQueue(com.google.common.cache.n_2 entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWriteQueue(com.google.common.cache.n_2 entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(com.google.common.cache.n_2 entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(com.google.common.cache.n_2 entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWriteTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean usesCodecInfos() {
        return true;
    }

    public Holder(nodes.Node root, int size) {
        // A null root is rejected through checkNotNull before anything is stored.
        checks.Checks.checkNotNull(root);
        value = root;
        number = size;
    }

    public Holder(int flag) {
        int size = 2;

        // 2 gives an 8-byte scratch buffer for readVarLong, 5 a 256-slot array for add, 16 a
        // one-element list holding null with number 1, 17 a new indexed map with number 300, and
        // any unlisted flag JPEG at 100 for convert.
        switch (flag) {
            case 2:
                value = new buffers.ScratchBuffer(8);
                break;
            default:
                value = Bitmap.CompressFormat.JPEG;
                number = 100;
                break;
            case 5:
                value = new Object[256];
                break;
            case 10:
                int step;
                // Nine doublings from 2 give 1024 string slots, and number becomes 1023, with all
                // ten low bits set.
                for (step = 1; step < 10; ++step) {
                    size *= 2;
                }
                number = size - 1;
                value = new String[size];
                break;
            case 16:
                number = 1;
                value = Collections.singletonList(null);
                break;
            case 17:
                number = 300;
                collection.IndexedMap defaultMap = collection.IndexedMaps.DEFAULT;
                this.value = new collection.IndexedMap();
                break;
        }
    }

    public Holder(int i, descriptors.Descriptor descriptor) {
        this.number = i;
        // Wraps the single descriptor in a one-element array, so value has the same shape as with
        // the varargs constructor.
        this.value = new descriptors.Descriptor[]{descriptor};
    }

    public Holder(int a, descriptors.Descriptor... descriptors) {
        this.number = a;
        this.value = descriptors;
    }

    public Holder(int type, Object id) {
        int ignored = com.google.common.cache.m_2.a;
        // The id is returned by getKey, and type is returned by getHash.
        this.value = id;
        this.number = type;
    }
}
