/*
 * A protobuf message with a repeated message field 1 (entries of ProtoListEntry) and a repeated
 * int32 field 5 (values). The parsing constructor reads tags until a 0 tag or a stop from the
 * default branch. b() computes and caches the encoded size and the packed byte count. e() calls
 * b() before writing so that count is ready. c() and d() return EventTypeService builders, either
 * empty or merged from this message.
 */
package app.proto;

import protoio.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.k_2;
import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

public final class ProtoListMessage extends p_2 {

	public static final metadata.DataSource typeDescriptor;
	public static final ProtoListMessage defaultInstance;

	/**
	 * The byte length of the packed values payload. b() sets it and e() writes it as the length
	 * prefix for field 5.
	 */
	public int packedSizeCache = -1;

	public byte memoizedIsInitialized = -1;

	public int memoizedSerializedSize = -1;

	public final kotlin.reflect.jvm.internal.impl.protobuf.d_2 unknownFields;

	public List entries;
	public List values;

	public ProtoListMessage(kotlin.reflect.jvm.internal.impl.protobuf.e_2 input, kotlin.reflect.jvm.internal.impl.protobuf.g_2 extensionRegistry) throws InvalidProtocolBufferException {
		// Both lists start as the shared immutable empty list. Each is replaced by an ArrayList
		// only when its first element arrives.
		this.values = this.entries = Collections.EMPTY_LIST;
		kotlin.reflect.jvm.internal.impl.protobuf.c_2 unknownFieldsOutput = new kotlin.reflect.jvm.internal.impl.protobuf.c_2();
		ProtoWriter writer = ProtoWriter.newInstance(unknownFieldsOutput, 1);
		boolean done = false;
		// Bit 1 marks entries as a fresh mutable list and bit 2 marks values. The finally block
		// wraps only the lists whose bit is set.
		int mutable = 0;
		try {
			while (!done) {
				try {
					int tag = input.q();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 length-delimited, since (1 << 3) | 2 = 10. Likewise,
						// 40 is field 5 as a varint and 42 is field 5 length-delimited.
						case 10:
							if ((mutable & 0x1) != 1) {
								this.entries = new ArrayList<>();
								mutable |= 1;
							}
							this.entries.add(input.j(ProtoListEntry.parser, extensionRegistry));
							break;
						case 40:
							// field 5, one value per tag
							if ((mutable & 0x2) != 2) {
								this.values = new ArrayList<>();
								mutable |= 2;
							}
							this.values.add(Integer.valueOf(input.n()));
							break;
						case 42: {
							// field 5, packed values
							int length = input.n();
							int limit = input.g(length);
							// The list is created only when input.e() is positive, the same test
							// that guards the loop below. A block that adds nothing leaves values
							// as it was.
							if ((mutable & 0x2) != 2 && input.e() > 0) {
								this.values = new ArrayList<>();
								mutable |= 2;
							}
							while (input.e() > 0) {
								this.values.add(Integer.valueOf(input.n()));
							}
							input.f(limit);
							break;
						}
						default:
							if (!input.t(tag, writer)) {
								done = true;
							}
							break;
					}
				} catch (InvalidProtocolBufferException e) {
					e.a = this;
					throw e;
				} catch (IOException e) {
					// Any other IOException is rewrapped with the same message. Both kinds then
					// get this partly built message stored in field a before they leave.
					InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(e.getMessage());
					invalid.a = this;
					throw invalid;
				}
			}
		} finally {
			if ((mutable & 0x1) == 1) {
				this.entries = Collections.unmodifiableList(this.entries);
			}
			if ((mutable & 0x2) == 2) {
				this.values = Collections.unmodifiableList(this.values);
			}
			try {
				writer.flush();
			} catch (IOException e) {
			} finally {
				// This runs even when parsing fails, so unknownFields is always assigned; an error
				// from the flush is ignored.
				this.unknownFields = unknownFieldsOutput.h();
			}
		}
	}

	public ProtoListMessage(EventTypeService builder) {
		this.unknownFields = builder.unknownFields;
	}

	public ProtoListMessage() {
		this.unknownFields = kotlin.reflect.jvm.internal.impl.protobuf.d_2.a;
	}

	static {
		metadata.DataSource dataSource = new metadata.DataSource(28);
		typeDescriptor = dataSource;
		ProtoListMessage protoListMessage = new ProtoListMessage();
		defaultInstance = protoListMessage;
		List listOfEntries = Collections.EMPTY_LIST;
		protoListMessage.entries = listOfEntries;
		protoListMessage.values = listOfEntries;
	}

	@Override
	public final int b() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		int entriesSize = 0;
		for (int i = 0; i < this.entries.size(); i++) {
			entriesSize += ProtoWriter.computeMessageSize(1, (kotlin.reflect.jvm.internal.impl.protobuf.a_2) this.entries.get(i));
		}
		int dataSize = 0;
		for (int i = 0; i < this.values.size(); i++) {
			dataSize += ProtoWriter.computeInt32SizeNoTag((Integer) this.values.get(i));
		}
		size = entriesSize + dataSize;
		// Packed values add one tag byte (42) and a varint length. For values [1, 300], dataSize
		// is 1 + 2 = 3, and this step adds 1 + 1 more bytes.
		if (!this.values.isEmpty()) {
			size++;
			size += ProtoWriter.computeInt32SizeNoTag(dataSize);
		}
		this.packedSizeCache = dataSize;
		return this.memoizedSerializedSize = this.unknownFields.size() + size;
	}

	@Override
	public final k_2 c() {
		EventTypeService builder = new EventTypeService();
		builder.values = builder.entries = Collections.EMPTY_LIST;
		return builder;
	}

	@Override
	public final k_2 d() {
		EventTypeService builder = new EventTypeService();
		builder.values = builder.entries = Collections.EMPTY_LIST;
		builder.mergeFrom(this);
		return builder;
	}

	@Override
	public final void e(ProtoWriter output) throws IOException {
		b();
		for (int i = 0; i < this.entries.size(); i++) {
			output.writeMessage(1, (kotlin.reflect.jvm.internal.impl.protobuf.a_2) this.entries.get(i));
		}
		if (this.values.size() > 0) {
			output.writeRawVarint32(42);
			output.writeRawVarint32(this.packedSizeCache);
		}
		for (int i = 0; i < this.values.size(); i++) {
			output.writeInt32NoTag((Integer) this.values.get(i));
		}
		output.writeRawBytes(this.unknownFields);
	}

	@Override
	public final boolean isInitialized() {
		int i = this.memoizedIsInitialized;
		if (i == 1) {
			return true;
		}
		// The check has no conditions: it caches 1 and returns true.
		this.memoizedIsInitialized = 1;
		return true;
	}
}
